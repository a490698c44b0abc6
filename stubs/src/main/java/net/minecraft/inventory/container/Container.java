// Stand-in for Minecraft's net.minecraft.inventory.container.Container: a menu's slots, on the server or on the client.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    private final ContainerType<?> containerType;
    public final int windowId;

    protected Container(ContainerType<?> type, int id) {
        this.containerType = type;
        this.windowId = id;
    }

    public ContainerType<?> getType() {
        return containerType;
    }

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public abstract ItemStack func_82846_b(PlayerEntity player, int index);

    /** The player no longer has this menu open. */
    public void func_75134_a(PlayerEntity player) {
        if (player.field_71070_bA == this) player.field_71070_bA = null;
    }
}
