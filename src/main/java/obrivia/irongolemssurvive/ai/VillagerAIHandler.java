/*
 * Attaches the armorer goal to armorer villagers on the server in two ways: when a villager joins
 * the world, and from the living-update event for villagers that take the profession later. The
 * update path first checks the villager's goal set for an existing instance; the spawn path adds
 * one without that check. Both go through addArmorerGoal, which adds nothing while the config flag
 * is off, so the periodic check keeps retrying until the flag is on.
 */
package obrivia.irongolemssurvive.ai;

import obrivia.irongolemssurvive.Config;

import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dreamcraftnetworksirongolemssurvive")
public class VillagerAIHandler {

    @SubscribeEvent
    public static void onVillagerSpawn(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof VillagerEntity) {
            VillagerEntity villager = (VillagerEntity) event.getEntity();

            // Only on server side
            if (villager.field_70170_p.field_72995_K) return;

            System.out.println("SERVER: Villager spawned with profession: " + villager.func_213700_eh().func_221130_b());

            // Check if it's an armorer (any level)
            if (villager.func_213700_eh().func_221130_b() == VillagerProfession.field_221152_b) {
                addArmorerGoal(villager);
            }
        }
    }

    // Also catch villagers that became armorers after spawning
    @SubscribeEvent
    public static void onVillagerUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof VillagerEntity)) return;

        // Check occasionally (every 100 ticks = 5 seconds)
        if (event.getEntityLiving().field_70173_aa % 100 == 0) {
            VillagerEntity villager = (VillagerEntity) event.getEntityLiving();

            if (villager.func_213700_eh().func_221130_b() == VillagerProfession.field_221152_b) {
                // Check if goal is already added
                boolean hasGoal = villager.field_70714_bg.func_220888_c()
                        .anyMatch(goal -> goal.func_220772_j() instanceof ArmorerEquipGolemGoal);

                // The client test comes after the goal scan, so client-side villagers scan but
                // never add a goal.
                if (!hasGoal && !villager.field_70170_p.field_72995_K) {
                    System.out.println("SERVER: Adding goal to existing armorer");
                    addArmorerGoal(villager);
                }
            }
        }
    }

    private static void addArmorerGoal(VillagerEntity villager) {
        // Check if feature is enabled in config
        if (!Config.ARMORER_EQUIPS_GOLEMS.get()) {
            System.out.println("Armorer equip feature is disabled in config");
            return;
        }

        // Add goal at priority 5
        villager.field_70714_bg.func_75776_a(5, new ArmorerEquipGolemGoal(villager));
        System.out.println("=== Added ArmorerEquipGolemGoal to armorer villager ===");
    }
}
