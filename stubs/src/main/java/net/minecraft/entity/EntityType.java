// Stand-in for Minecraft's net.minecraft.entity.EntityType: makes an entity of one kind, and gives its size.
package net.minecraft.entity;

import java.util.function.Function;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    public static final EntityType<IronGolemEntity> field_200757_aw = new EntityType<>(IronGolemEntity::new, 1.4F, 2.7F);
    public static final EntityType<VillagerEntity> VILLAGER = new EntityType<>(VillagerEntity::new, 0.6F, 1.95F);
    public static final EntityType<ZombieEntity> ZOMBIE = new EntityType<>(ZombieEntity::new, 0.6F, 1.95F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<PlayerEntity> PLAYER = new EntityType<>(PlayerEntity::new, 0.6F, 1.8F);

    /**
     * The factory here gets only the world, while the game's entity factory is also passed the
     * EntityType it makes.
     */
    private final Function<World, T> factory;
    final float width;
    final float height;

    private EntityType(Function<World, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T func_200721_a(World world) {
        return factory.apply(world);
    }
}
