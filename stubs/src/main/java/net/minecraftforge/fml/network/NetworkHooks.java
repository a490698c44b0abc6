// Stand-in for Forge's net.minecraftforge.fml.network.NetworkHooks: opens a menu on the server and on the one client.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;

public class NetworkHooks {
    private static int nextWindowId = 1;

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, Consumer<PacketBuffer> extraDataWriter) {
        // Window ids come from one global counter; Forge uses each player's counter, cycling 1 to
        // 100.
        int windowId = nextWindowId++;
        player.closeScreen();
        Container server = provider.createMenu(windowId, player.inventory, player);
        player.field_71070_bA = server;

        // No size check here; Forge rejects extra data over 32600 bytes.
        PacketBuffer extraData = new PacketBuffer();
        extraDataWriter.accept(extraData);
        Minecraft client = Minecraft.func_71410_x();
        PlayerEntity clientPlayer = (PlayerEntity) client.field_71441_e.func_73045_a(player.func_145782_y());
        Container clientContainer = server.getType().create(windowId, clientPlayer.inventory, extraData);
        clientPlayer.field_71070_bA = clientContainer;
        client.currentScreen = ScreenManager.create(clientContainer, clientPlayer.inventory, provider.func_145748_c_());
    }
}
