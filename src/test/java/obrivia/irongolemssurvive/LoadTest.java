/*
 * Checks that one ModLoader.load in a fresh folder registers each part under main.MODID. These are
 * the wand item as a GolemCommandWandItem equal to ModItems.GOLEM_COMMAND_WAND, the container
 * type, the capability, SyncGolemArmorPacket on the channel, the screen factory, and
 * IronGolemArmorRenderer for entities made from EntityType.field_200757_aw. The written config
 * must hold four sections and cooldownTicks = 2400.
 */
package obrivia.irongolemssurvive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import obrivia.irongolemssurvive.armors.IronGolemArmorCapability;
import obrivia.irongolemssurvive.armors.IronGolemArmorContainer;
import obrivia.irongolemssurvive.armors.IronGolemArmorRenderer;
import obrivia.irongolemssurvive.events.ModItems;
import obrivia.irongolemssurvive.item.GolemCommandWandItem;
import obrivia.irongolemssurvive.network.NetworkHandler;
import obrivia.irongolemssurvive.network.SyncGolemArmorPacket;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void startRegistersEveryPartAndWritesTheConfig() throws Exception {
        Game.start();

        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation(main.MODID, "golem_command_wand")) instanceof GolemCommandWandItem);
        // The registry entry must be the same object as the static field, not merely of the same
        // class.
        assertEquals(ModItems.GOLEM_COMMAND_WAND, ForgeRegistries.ITEMS.getValue(new ResourceLocation(main.MODID, "golem_command_wand")));
        assertEquals(IronGolemArmorContainer.TYPE, ForgeRegistries.CONTAINERS.getValue(new ResourceLocation(main.MODID, "iron_golem_armor")));
        assertNotNull(IronGolemArmorCapability.IRON_GOLEM_ARMOR);
        assertTrue(NetworkHandler.INSTANCE.getMessageTypes().contains(SyncGolemArmorPacket.class));
        assertNotNull(ScreenManager.getFactory(IronGolemArmorContainer.TYPE));
        Minecraft client = Minecraft.func_71410_x();
        // Creates a client-world entity only to look up its renderer.
        assertTrue(client.func_175598_ae().getRenderer(EntityType.field_200757_aw.func_200721_a(client.field_71441_e)) instanceof IronGolemArmorRenderer);

        String written = new String(Files.readAllBytes(Game.configFile), "UTF-8");
        for (String section : new String[] {"[regeneration]", "[armor]", "[armorer]", "[golem_wand]"}) assertTrue(written.contains(section), section);
        assertTrue(written.contains("cooldownTicks = 2400"));
    }
}
