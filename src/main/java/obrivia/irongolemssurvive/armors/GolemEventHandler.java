/*
 * Forge event listeners that tie the armor capability to iron golems over their lifetime. Each
 * golem gets the capability when it is created. When a golem joins the world on the server, its
 * stored type is re-applied as attribute bonuses and sent to tracking clients, and wand golems are
 * put back in their owner's set. A sneaking right-click opens the armor menu and writes the
 * golem's entity id into the open packet, so the client container can find the same golem. When a
 * golem leaves the world on the client, its entry is dropped from the client cache that the
 * renderer reads.
 */
package obrivia.irongolemssurvive.armors;

import obrivia.irongolemssurvive.client.ClientGolemArmorCache;
import obrivia.irongolemssurvive.events.GolemSummonManager;
import obrivia.irongolemssurvive.network.NetworkHandler;
import obrivia.irongolemssurvive.network.SyncGolemArmorPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "dreamcraftnetworksirongolemssurvive")
public class GolemEventHandler {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Every IronGolemEntity gets a fresh Provider whose type starts as "none". The key must
        // stay the same for saved capability data to load back.
        if (event.getObject() instanceof IronGolemEntity) {
            event.addCapability(new ResourceLocation("dreamcraftnetworksirongolemssurvive", "golem_armor"),
                    new IronGolemArmorCapability.Provider());
        }
    }

    /**
     * Rebuilds the attribute bonuses from the stored type when a golem joins a world. It also
     * tells the clients tracking the golem, so the renderer can pick the matching texture, and
     * puts a wand golem loaded from a save back in its owner's set.
     */
    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof IronGolemEntity) {
            IronGolemEntity golem = (IronGolemEntity) event.getEntity();

            // Only run on server side
            if (!event.getWorld().func_201670_d()) {
                // The owner is read from persistent data as a UUID. Golems without the WandOwner
                // key are skipped, so only wand golems rejoin a GolemSummonManager set.
                if (golem.getPersistentData().func_74764_b("WandOwner")) GolemSummonManager.add(golem.getPersistentData().func_186857_a("WandOwner"), golem);
                // The saved type is restored from NBT, but this call recomputes the attribute
                // modifiers from it. ifPresent does nothing for a golem without the capability.
                golem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).ifPresent(armor -> {
                    String armorType = armor.getArmorType();
                    GolemArmorHelper.updateGolemStats(golem, armorType);

                    // Sync to clients
                    NetworkHandler.INSTANCE.send(
                            PacketDistributor.TRACKING_ENTITY.with(() -> golem),
                            new SyncGolemArmorPacket(golem.func_145782_y(), armorType)
                    );
                });
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof IronGolemEntity && !event.getWorld().field_72995_K) {
            IronGolemEntity golem = (IronGolemEntity) event.getTarget();
            PlayerEntity player = event.getPlayer();

            // Check if player is sneaking (shift right-click)
            if (player.func_225608_bj_() && player instanceof ServerPlayerEntity) {
                // The buffer writer runs on the server, and the container's PacketBuffer
                // constructor reads the same int back, so the two must keep the same order and
                // type.
                NetworkHooks.openGui((ServerPlayerEntity) player,
                        new SimpleNamedContainerProvider(
                                (id, playerInv, p) -> new IronGolemArmorContainer(id, playerInv, golem),
                                new TranslationTextComponent("container.dreamcraftnetworksirongolemssurvive.iron_golem_armor")
                        ),
                        buf -> buf.writeInt(golem.func_145782_y())
                );

                // Canceling keeps the click from going on to other handling once the menu is open.
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityLeaveWorld(EntityLeaveWorldEvent event) {
        if (event.getEntity() instanceof IronGolemEntity && event.getWorld().func_201670_d()) {
            // Without this, the cache would keep one entry for every golem the client has ever
            // seen.
            ClientGolemArmorCache.removeEntity(event.getEntity().func_145782_y());
        }
    }
}
