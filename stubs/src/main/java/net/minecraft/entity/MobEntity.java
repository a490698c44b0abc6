// Stand-in for Minecraft's net.minecraft.entity.MobEntity: goals, navigation, look and attack target.
package net.minecraft.entity;

import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    private final PathNavigator navigator = new PathNavigator(this);
    private final LookController lookController = new LookController(this);
    private LivingEntity attackTarget;

    public MobEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    public PathNavigator func_70661_as() {
        return navigator;
    }

    public LookController func_70671_ap() {
        return lookController;
    }

    public void func_70624_b(LivingEntity target) {
        this.attackTarget = target;
    }

    public LivingEntity getAttackTarget() {
        return attackTarget;
    }

    @Override
    public void tick() {
        super.tick();
        // Goals, navigation and look are ticked directly, with no target selector, sensing or move
        // controller as in the game.
        field_70714_bg.tick();
        navigator.tick();
        lookController.tick();
    }
}
