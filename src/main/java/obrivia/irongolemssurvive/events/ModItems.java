/*
 * Builds the single wand item when the item registry event fires on the mod bus, and registers it
 * under the mod id with path golem_command_wand. It also keeps the item in GOLEM_COMMAND_WAND,
 * which stays null until then.
 */
package obrivia.irongolemssurvive.events;

import obrivia.irongolemssurvive.item.GolemCommandWandItem;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dreamcraftnetworksirongolemssurvive", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    public static Item GOLEM_COMMAND_WAND;

    @SubscribeEvent
    public static void onItemsRegistry(RegistryEvent.Register<Item> event) {
        GOLEM_COMMAND_WAND = new GolemCommandWandItem();
        GOLEM_COMMAND_WAND.setRegistryName("dreamcraftnetworksirongolemssurvive", "golem_command_wand");
        event.getRegistry().register(GOLEM_COMMAND_WAND);
        System.out.println("GOLEM WAND REGISTERING");
    }
}
