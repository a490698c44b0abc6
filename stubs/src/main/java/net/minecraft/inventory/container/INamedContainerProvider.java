// Stand-in for Minecraft's net.minecraft.inventory.container.INamedContainerProvider: a menu maker and the menu's title.
package net.minecraft.inventory.container;

import net.minecraft.util.text.ITextComponent;

public interface INamedContainerProvider extends IContainerProvider {
    ITextComponent func_145748_c_();
}
