// Stand-in for Minecraft's net.minecraft.entity.item.ItemEntity: an item stack lying on the ground.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    /**
     * The stack is fixed when the entity is made, while the game's ItemEntity can have its stack
     * replaced.
     */
    private final ItemStack item;

    public ItemEntity(World world) {
        this(world, ItemStack.field_190927_a);
    }

    public ItemEntity(World world, ItemStack item) {
        super(EntityType.ITEM, world);
        this.item = item;
    }

    public ItemStack func_92059_d() {
        return item;
    }
}
