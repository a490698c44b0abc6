// Stand-in for Minecraft's net.minecraft.util.SoundEvents: the sounds the mod plays.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187725_r = new SoundEvent();
    public static final SoundEvent field_187915_go = new SoundEvent();
    public static final SoundEvent field_187638_cR = new SoundEvent();
}
