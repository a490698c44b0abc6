/*
 * Supplies armorer villagers with the iron block that ArmorerEquipGolemGoal spends. There are two
 * server-side routes, and both require the armorer profession, the config flag and no iron block
 * already held. Every 20 ticks of its own counter, an armorer picks up the first iron-block item
 * entity lying near it. A player can also hand it one by interacting while holding an iron block.
 */
package obrivia.irongolemssurvive.ai;

import obrivia.irongolemssurvive.Config;

import java.util.List;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dreamcraftnetworksirongolemssurvive")
public class VillagerPickupHandler {

    @SubscribeEvent
    public static void onVillagerTick(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof VillagerEntity)) return;

        VillagerEntity villager = (VillagerEntity) event.getEntityLiving();

        // Only on server
        if (villager.field_70170_p.field_72995_K) return;

        // Only check every second
        if (villager.field_70173_aa % 20 != 0) return;

        // Check if it's an armorer
        if (villager.func_213700_eh().func_221130_b() != VillagerProfession.field_221152_b) return;

        // Check if feature is enabled
        if (!Config.ARMORER_EQUIPS_GOLEMS.get()) return;

        // Check if villager already has an iron block
        if (hasIronBlock(villager)) return;

        // Look for items on the ground nearby
        List<ItemEntity> items = villager.field_70170_p.func_217357_a(
                ItemEntity.class,
                villager.func_174813_aQ().func_186662_g(3.0D)
        );

        // The scan covers item entities whose boxes meet the villager's bounding box grown by 3
        // blocks each way.
        for (ItemEntity itemEntity : items) {
            if (itemEntity.func_92059_d().func_77973_b() == Items.field_221698_bk) {
                // A copy is stored, and the ground entity is removed only if storing succeeded.
                ItemStack stack = itemEntity.func_92059_d().func_77946_l();

                // On success a sound plays at volume 0.2 with pitch ((a − b) × 0.7 + 1) × 2 from
                // two random floats in [0, 1). For example, a = b = 0.5 gives 2.0.
                if (addItemToVillager(villager, stack)) {
                    System.out.println("ARMORER: Picking up iron block!");

                    // Remove the item entity
                    itemEntity.func_70106_y();

                    // Sound effect
                    villager.func_184185_a(SoundEvents.field_187638_cR,
                            0.2F, ((villager.func_70681_au().nextFloat() - villager.func_70681_au().nextFloat()) * 0.7F + 1.0F) * 2.0F);

                    break; // Only pick up one at a time
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerInteractWithVillager(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof VillagerEntity)) return;

        VillagerEntity villager = (VillagerEntity) event.getTarget();

        // Only on server
        if (villager.field_70170_p.field_72995_K) return;

        // Check if it's an armorer
        if (villager.func_213700_eh().func_221130_b() != VillagerProfession.field_221152_b) return;

        // Check if feature is enabled
        if (!Config.ARMORER_EQUIPS_GOLEMS.get()) return;

        // The hand that triggered the event decides which held stack is tested and shrunk.
        ItemStack heldItem = event.getPlayer().func_184586_b(event.getHand());

        // Check if player is giving iron block
        if (heldItem.func_77973_b() == Items.field_221698_bk) {
            if (!hasIronBlock(villager)) {
                // Give one iron block to villager
                if (addItemToVillager(villager, new ItemStack(Items.field_221698_bk, 1))) {
                    System.out.println("ARMORER: Player gave iron block to armorer!");

                    // Take one from player
                    if (!event.getPlayer().field_71075_bZ.field_75098_d) {
                        // The player loses the block only when the field_75098_d ability flag is
                        // false; the villager gets a fresh one-block stack either way.
                        heldItem.func_190918_g(1);
                    }

                    // Sound effect
                    villager.func_184185_a(SoundEvents.field_187915_go, 1.0F, 1.0F);

                    // The event is cancelled only after a successful hand-over, so a click while
                    // the villager already holds a block proceeds as usual.
                    event.setCanceled(true);
                }
            } else {
                System.out.println("ARMORER: Already has iron block");
            }
        }
    }

    private static boolean hasIronBlock(VillagerEntity villager) {
        Inventory inventory = villager.func_213715_ed();
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack.func_77973_b() == Items.field_221698_bk) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the slots in order and stops at the first that can take the item. An empty slot gets a
     * copy of the whole stack, and a matching slot below its max size grows by at most its free
     * room. For example, with slot 0 empty and slot 1 holding 3 iron blocks, the block lands in
     * slot 0. Returns false when every slot is full or holds another item.
     */
    private static boolean addItemToVillager(VillagerEntity villager, ItemStack stack) {
        Inventory inventory = villager.func_213715_ed();

        // Try to add to existing stack or empty slot
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack slotStack = inventory.func_70301_a(i);
            if (slotStack.func_190926_b()) {
                inventory.func_70299_a(i, stack.func_77946_l());
                return true;
            } else if (slotStack.func_77973_b() == stack.func_77973_b() &&
                    slotStack.func_190916_E() < slotStack.func_77976_d()) {
                int amountToAdd = Math.min(stack.func_190916_E(), slotStack.func_77976_d() - slotStack.func_190916_E());
                slotStack.func_190917_f(amountToAdd);
                return true;
            }
        }
        return false;
    }
}
