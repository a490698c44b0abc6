/*
 * Mod entry point whose constructor registers the COMMON config and two mod-bus listeners. Common
 * setup registers the armor capability and the network channel. Client setup queues screen
 * registration and a renderer swap to run on the main thread. The nested RegistryEvents class
 * creates IronGolemArmorContainer.TYPE during container registration, and the screen registration
 * later reads that same field.
 */
package obrivia.irongolemssurvive;

import obrivia.irongolemssurvive.armors.IronGolemArmorCapability;
import obrivia.irongolemssurvive.armors.IronGolemArmorContainer;
import obrivia.irongolemssurvive.armors.IronGolemArmorRenderer;
import obrivia.irongolemssurvive.armors.IronGolemArmorScreen;
import obrivia.irongolemssurvive.network.NetworkHandler;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("dreamcraftnetworksirongolemssurvive")
public class main {

    public static final String MODID = "dreamcraftnetworksirongolemssurvive";

    public main() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
    }

    private void setup(final FMLCommonSetupEvent event) {
        IronGolemArmorCapability.register();
        NetworkHandler.register();

    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // enqueueWork defers the lambda to the main thread because setup events run in parallel
        // across mods.
        event.enqueueWork(() -> {
            System.out.println("CLIENT SETUP: Registering screen");
            ScreenManager.func_216911_a(IronGolemArmorContainer.TYPE, IronGolemArmorScreen::new);

            // Replace the iron golem renderer
            replaceIronGolemRenderer();
        });
    }

    @OnlyIn(Dist.CLIENT)
    private static void replaceIronGolemRenderer() {
        // Any failure here, including a missing field named renderers, is caught and printed, so
        // the game keeps its existing renderer instead of failing setup.
        try {
            System.out.println("ATTEMPTING TO REPLACE IRON GOLEM RENDERER");

            Minecraft mc = Minecraft.func_71410_x();
            EntityRendererManager manager = mc.func_175598_ae();

            // Use reflection to access the renderers map
            Field renderersField = EntityRendererManager.class.getDeclaredField("renderers");
            // setAccessible lets the reflective read work even when the field is not public.
            renderersField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<EntityType<?>, EntityRenderer<?>> renderers = (Map<EntityType<?>, EntityRenderer<?>>) renderersField.get(manager);

            // Replace the iron golem renderer
            renderers.put(EntityType.field_200757_aw, new IronGolemArmorRenderer(manager));

            System.out.println("SUCCESSFULLY REPLACED IRON GOLEM RENDERER");
        } catch (Exception e) {
            System.err.println("FAILED TO REPLACE IRON GOLEM RENDERER:");
            e.printStackTrace();
        }
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
        @SubscribeEvent
        public static void onContainerRegistry(RegistryEvent.Register<ContainerType<?>> event) {
            // Creates and stores TYPE before registering it; clientSetup passes this same object
            // to ScreenManager, so it depends on this handler having run first.
            IronGolemArmorContainer.TYPE = IForgeContainerType.create(IronGolemArmorContainer::new);
            event.getRegistry().register(
                    IronGolemArmorContainer.TYPE.setRegistryName(MODID, "iron_golem_armor")
            );
        }
    }
}
