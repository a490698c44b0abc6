// Stand-in for Minecraft's net.minecraft.world.World: its entities by id, time, and the particles and sounds made in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;

public class World {
    public final boolean field_72995_K;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected long gameTime;
    protected long dayTime;
    public final List<BasicParticleType> particles = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    /**
     * Day is the first half of each 24000-tick cycle here, unlike Minecraft, which judges it by
     * sky light.
     */
    public boolean func_72935_r() {
        return dayTime % 24000 < 12000;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public long func_82737_E() {
        return gameTime;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, entity -> true);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (!type.isInstance(entity) || !entity.func_174813_aQ().intersects(box)) continue;
            T candidate = type.cast(entity);
            if (filter.test(candidate)) found.add(candidate);
        }
        return found;
    }

    /** Posts EntityJoinWorldEvent; the entity is added unless a handler cancelled it. */
    public boolean func_217376_c(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entities.put(entity.func_145782_y(), entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity.func_145782_y()) != null) MinecraftForge.EVENT_BUS.post(new EntityLeaveWorldEvent(entity, this));
    }

    public Entity func_73045_a(int id) {
        return entities.get(id);
    }

    public List<PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (entity instanceof PlayerEntity) players.add((PlayerEntity) entity);
        }
        return players;
    }

    public PlayerEntity func_217371_b(UUID id) {
        for (PlayerEntity player : func_217369_A()) {
            if (player.func_110124_au().equals(id)) return player;
        }
        return null;
    }
}
