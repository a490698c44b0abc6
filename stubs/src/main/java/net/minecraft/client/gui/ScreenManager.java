// Stand-in for Minecraft's net.minecraft.client.gui.ScreenManager: the screen factory of each container type.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
    public interface IScreenFactory<T extends Container, U extends ContainerScreen<T>> {
        U create(T container, PlayerInventory inventory, ITextComponent title);
    }

    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends Container, U extends ContainerScreen<M>> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        FACTORIES.put(type, factory);
    }

    public static IScreenFactory<?, ?> getFactory(ContainerType<?> type) {
        return FACTORIES.get(type);
    }

    /** Makes the screen registered for the container's type, sized to the client's window. */
    @SuppressWarnings("unchecked")
    public static <T extends Container> ContainerScreen<T> create(T container, PlayerInventory inventory, ITextComponent title) {
        IScreenFactory<T, ?> factory = (IScreenFactory<T, ?>) FACTORIES.get(container.getType());
        // A container type with no registered factory throws here, while the real manager logs a
        // warning and opens no screen.
        if (factory == null) throw new IllegalStateException("No screen registered for " + container.getType().getRegistryName());
        ContainerScreen<T> screen = factory.create(container, inventory, title);
        // The screen gets a fixed 427 by 240 size instead of the client's scaled window, and it is
        // returned without becoming the current screen.
        screen.init(Minecraft.func_71410_x(), 427, 240);
        return screen;
    }
}
