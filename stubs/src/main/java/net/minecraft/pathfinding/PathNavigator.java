// Stand-in for Minecraft's net.minecraft.pathfinding.PathNavigator: no terrain here, so the mob steps straight toward its target.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class PathNavigator {
    /** Blocks a tick at speed 1. */
    private static final double BLOCKS_PER_TICK = 0.25;

    private final MobEntity mob;
    private Entity targetEntity;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private boolean hasPath;

    public PathNavigator(MobEntity mob) {
        this.mob = mob;
    }

    /**
     * Always true here, unlike Minecraft, which returns false when it finds no path.
     */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        targetEntity = null;
        targetX = x;
        targetY = y;
        targetZ = z;
        this.speed = speed;
        hasPath = true;
        return true;
    }

    public boolean func_75497_a(Entity entity, double speed) {
        func_75492_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), speed);
        targetEntity = entity;
        return true;
    }

    public void func_75499_g() {
        hasPath = false;
        targetEntity = null;
    }

    public void tick() {
        if (!hasPath) return;
        // Follows the entity's current position each tick, unlike Minecraft, whose path leads
        // where the entity stood when set.
        if (targetEntity != null) {
            targetX = targetEntity.func_226277_ct_();
            targetY = targetEntity.func_226278_cu_();
            targetZ = targetEntity.func_226281_cx_();
        }
        double dx = targetX - mob.func_226277_ct_();
        double dy = targetY - mob.func_226278_cu_();
        double dz = targetZ - mob.func_226281_cx_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = speed * BLOCKS_PER_TICK;
        if (distance <= step) {
            mob.setPosition(targetX, targetY, targetZ);
            func_75499_g();
        } else {
            mob.setPosition(mob.func_226277_ct_() + dx / distance * step, mob.func_226278_cu_() + dy / distance * step,
                    mob.func_226281_cx_() + dz / distance * step);
        }
    }
}
