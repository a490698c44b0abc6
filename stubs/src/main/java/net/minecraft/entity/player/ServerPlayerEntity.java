// Stand-in for Minecraft's net.minecraft.entity.player.ServerPlayerEntity: the server's player, whose menus the client mirrors.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(ServerWorld world) {
        super(world);
    }

    /** Closes the menu here and on the client. */
    @Override
    public void closeScreen() {
        super.closeScreen();
        Minecraft client = Minecraft.func_71410_x();
        PlayerEntity clientPlayer = (PlayerEntity) client.field_71441_e.func_73045_a(func_145782_y());
        if (clientPlayer != null && clientPlayer.field_71070_bA != null) {
            clientPlayer.closeScreen();
            client.currentScreen = null;
        }
    }
}
