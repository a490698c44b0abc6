// Stand-in for Minecraft's net.minecraft.inventory.container.SimpleNamedContainerProvider.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public class SimpleNamedContainerProvider implements INamedContainerProvider {
    private final IContainerProvider inner;
    private final ITextComponent name;

    public SimpleNamedContainerProvider(IContainerProvider inner, ITextComponent name) {
        this.inner = inner;
        this.name = name;
    }

    @Override
    public Container createMenu(int windowId, PlayerInventory inventory, PlayerEntity player) {
        return inner.createMenu(windowId, inventory, player);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return name;
    }
}
