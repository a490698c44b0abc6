// Stand-in for Minecraft's net.minecraft.inventory.container.Slot: one slot of an inventory, placed in a menu.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;

public class Slot {
    private final Inventory inventory;
    private final int slotIndex;
    public final int xPos;
    public final int yPos;

    public Slot(Inventory inventory, int index, int xPosition, int yPosition) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xPos = xPosition;
        this.yPos = yPosition;
    }

    public ItemStack func_75211_c() {
        return inventory.func_70301_a(slotIndex);
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    /** Hook: the slot's stack changed in place; nothing here keeps a copy to refresh. */
    public void func_75218_e() {
    }

    public int func_75219_a() {
        return 64;
    }

    /** Hook for crafting slots, which count what was taken; a plain slot has nothing to count. */
    public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
    }

    public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
        func_75218_e();
        return stack;
    }
}
