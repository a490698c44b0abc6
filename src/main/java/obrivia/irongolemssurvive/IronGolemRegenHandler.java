/*
 * Heals iron golems periodically on the server through the Forge LivingUpdateEvent, using the
 * regeneration values from Config. A golem regenerates only when it is below max health and a
 * villager lies inside a fixed 32.0 query. Its tick counter must also be a multiple of an
 * interval, which depends on how many villagers the VILLAGER_RADIUS query finds.
 */
package obrivia.irongolemssurvive;

import obrivia.irongolemssurvive.armors.GolemArmorHelper;
import obrivia.irongolemssurvive.armors.IronGolemArmorCapability;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dreamcraftnetworksirongolemssurvive")
public class IronGolemRegenHandler {

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();

        // Only entities that pass this check reach the ServerWorld cast below.
        if (entity.field_70170_p.field_72995_K) return;
        if (!(entity instanceof IronGolemEntity)) return;

        IronGolemEntity golem = (IronGolemEntity) entity;
        ServerWorld level = (ServerWorld) entity.field_70170_p;

        if (!level.func_72935_r()) return;

        List<VillagerEntity> nearbyVillagers = level.func_217357_a(
                VillagerEntity.class,
                golem.func_174813_aQ().func_186662_g(32.0)
        );

        // This fixed 32.0 query acts as a gate: with no villager in it, nothing heals, whatever
        // VILLAGER_RADIUS is set to.
        if (nearbyVillagers.isEmpty()) return;

        List<VillagerEntity> villagers = level.func_217357_a(
                VillagerEntity.class,
                golem.func_174813_aQ().func_186662_g(Config.VILLAGER_RADIUS.get())
        );

        int interval = (villagers.size() >= Config.MIN_VILLAGERS_FOR_FAST_REGEN.get()) ?
                Config.FAST_INTERVAL.get() : Config.BASE_INTERVAL.get();

        // With interval 200, a counter of 400 heals and 401 does not. The heal itself happens only
        // when the armor capability is present, but the particles below are spawned either way.
        if (golem.field_70173_aa % interval == 0 && golem.func_110143_aJ() < golem.func_110138_aP()) {
            double healAmount = Config.HEAL_AMOUNT.get();

            golem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).ifPresent(armor -> {
                double multiplier = GolemArmorHelper.getHealMultiplier(armor.getArmorType());
                double finalHeal = healAmount * multiplier;
                golem.func_70691_i((float) finalHeal);
            });

            level.func_195598_a(ParticleTypes.field_197633_z,
                    golem.func_226277_ct_(), golem.func_226278_cu_() + 2.0, golem.func_226281_cx_(),
                    4, 0.3, 0.3, 0.3, 0.0);
        }
    }
}
