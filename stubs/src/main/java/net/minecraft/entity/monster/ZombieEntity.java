// Stand-in for Minecraft's net.minecraft.entity.monster.ZombieEntity: a monster.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class ZombieEntity extends MobEntity implements IMob {
    public ZombieEntity(World world) {
        super(EntityType.ZOMBIE, world);
    }
}
