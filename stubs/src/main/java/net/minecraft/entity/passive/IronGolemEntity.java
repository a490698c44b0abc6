// Stand-in for Minecraft's net.minecraft.entity.passive.IronGolemEntity: 100 max health.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class IronGolemEntity extends MobEntity {
    private boolean playerCreated;

    public IronGolemEntity(World world) {
        super(EntityType.field_200757_aw, world);
        // Only health is set here; attack damage, speed and knockback resistance stay at their
        // defaults.
        func_110148_a(Attributes.MAX_HEALTH).setBaseValue(100.0);
        setHealth(100.0F);
    }

    public void func_70849_f(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }

    public boolean isPlayerCreated() {
        return playerCreated;
    }
}
