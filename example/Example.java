/*
 * Loads the mod from the run folder and prints what loading left behind: the registered item and
 * container keys, and whether the armor capability and the armor screen factory are set. It also
 * prints the message types on the network channel, the renderer class chosen for a new client
 * entity, and the wand cooldown read from the written config file.
 */
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import obrivia.irongolemssurvive.Config;
import obrivia.irongolemssurvive.armors.IronGolemArmorCapability;
import obrivia.irongolemssurvive.armors.IronGolemArmorContainer;
import obrivia.irongolemssurvive.network.NetworkHandler;

/** Does the game's part: loads the mod through the stand-in's start in run/, and prints what the mod registered. */
public class Example {
    public static void main(String[] args) throws Exception {
        // This call must come first, because every later line reads registries, static fields or
        // config values that the load fills in.
        ModLoader.load(Paths.get("run"));
        System.out.println("items:             " + ForgeRegistries.ITEMS.getEntries().keySet());
        System.out.println("container types:   " + ForgeRegistries.CONTAINERS.getEntries().keySet());
        System.out.println("capability set:    " + (IronGolemArmorCapability.IRON_GOLEM_ARMOR != null));
        System.out.println("channel messages:  " + NetworkHandler.INSTANCE.getMessageTypes());
        System.out.println("armor screen set:  " + (ScreenManager.getFactory(IronGolemArmorContainer.TYPE) != null));
        Minecraft client = Minecraft.func_71410_x();
        // The entity is made from EntityType.field_200757_aw in the client world only so that the
        // render manager can be asked which renderer it would use.
        System.out.println("golem renderer:    " + client.func_175598_ae().getRenderer(EntityType.field_200757_aw.func_200721_a(client.field_71441_e)).getClass().getName());
        System.out.println("config:            run/config/dreamcraftnetworksirongolemssurvive-common.toml, cooldownTicks = " + Config.GOLEM_WAND_COOLDOWN.get());
    }
}
