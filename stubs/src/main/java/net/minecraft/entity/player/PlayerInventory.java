// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory: slots 0-8 the hotbar, 9-35 the main inventory.
package net.minecraft.entity.player;

import net.minecraft.inventory.Inventory;

public class PlayerInventory extends Inventory {
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) {
        super(36);
        this.field_70458_d = player;
    }
}
