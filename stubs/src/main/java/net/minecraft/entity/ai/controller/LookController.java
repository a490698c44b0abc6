// Stand-in for Minecraft's net.minecraft.entity.ai.controller.LookController: turns the mob toward what it looks at.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class LookController {
    private final MobEntity mob;
    private Entity lookAt;

    public LookController(MobEntity mob) {
        this.mob = mob;
    }

    public void func_75651_a(Entity entity, float deltaYaw, float deltaPitch) {
        this.lookAt = entity;
    }

    public void tick() {
        if (lookAt == null) return;
        double dx = lookAt.func_226277_ct_() - mob.func_226277_ct_();
        double dz = lookAt.func_226281_cx_() - mob.func_226281_cx_();
        // The yaw jumps straight to face the target and ignores the turn limits; the game turns
        // the head gradually.
        mob.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
        lookAt = null;
    }
}
