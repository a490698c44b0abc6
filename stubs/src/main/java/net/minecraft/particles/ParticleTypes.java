// Stand-in for Minecraft's net.minecraft.particles.ParticleTypes: the particles the mod spawns.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197633_z = new BasicParticleType();
    public static final BasicParticleType field_197632_y = new BasicParticleType();
}
