// Stand-in for Minecraft's net.minecraft.inventory.Inventory: a fixed number of item slots.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class Inventory {
    private final ItemStack[] slots;

    public Inventory(int size) {
        slots = new ItemStack[size];
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        slots[index] = stack;
    }

    /** Splits up to count items off the slot. */
    public ItemStack func_70298_a(int index, int count) {
        ItemStack taken = slots[index].func_77979_a(count);
        if (slots[index].func_190926_b()) slots[index] = ItemStack.field_190927_a;
        return taken;
    }
}
