// Stand-in for Minecraft's net.minecraft.world.server.ServerWorld: ticks its entities, and mirrors them into the client's world.
package net.minecraft.world.server;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerWorld extends World {
    public ServerWorld() {
        super(false);
    }

    /** Sent to the clients; a count of 0 is one particle moving along the offsets at the speed. */
    public int func_195598_a(BasicParticleType particle, double x, double y, double z, int count,
                             double xOffset, double yOffset, double zOffset, double speed) {
        for (int i = 0; i < Math.max(count, 1); i++) particles.add(particle);
        return count;
    }

    /** Also adds a copy with the same id to the client's world, as the game's spawn packet does. */
    @Override
    public boolean func_217376_c(Entity entity) {
        if (!super.func_217376_c(entity)) return false;
        ClientWorld client = Minecraft.func_71410_x().field_71441_e;
        Entity copy = entity.getType().func_200721_a(client);
        copy.setEntityId(entity.func_145782_y());
        copy.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, 0.0F);
        client.func_217376_c(copy);
        return true;
    }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        ClientWorld client = Minecraft.func_71410_x().field_71441_e;
        Entity copy = client.func_73045_a(entity.func_145782_y());
        if (copy != null) client.removeEntity(copy);
    }

    /** One server tick: time, each entity still in the world, then WorldTickEvent END. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities.values())) {
            if (entities.get(entity.func_145782_y()) == entity) entity.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, this));
    }
}
