/*
 * Turns wand clicks into orders for the golems a player summoned, and carries those orders out on
 * every world tick. Left-clicking a block with the wand either flips EscortMode on each of the
 * player's golems or records the block as DefendX/Y/Z and paths the golems there. Hitting a living
 * entity with the wand gives that entity to each golem through func_70624_b. onWorldTick walks
 * every owner's set from GolemSummonManager and drops dead or expired golems. It then paths escort
 * golems near their owner, or aims defending golems at a nearby IMob. All order state lives in
 * each golem's persistent data, under the same keys the wand item writes.
 */
package obrivia.irongolemssurvive.events;

import obrivia.irongolemssurvive.Config;
import obrivia.irongolemssurvive.item.GolemCommandWandItem;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GolemCommandEvents {

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if(event.getWorld().func_201670_d()) return;
        PlayerEntity player = event.getPlayer();
        if (!(player.func_184614_ca().func_77973_b() instanceof GolemCommandWandItem)) return;

        // When func_213453_ef holds, the click toggles escort instead of setting a defend point.
        // Only this branch cancels the event; the defend branch lets the click go on as usual.
        if (player.func_213453_ef()) {
            // Toggle escort mode
            toggleEscortMode(player.func_110124_au());
            event.setCanceled(true);
            return;
        }

        // Assign golems to defend position
        assignGolemsToPosition(player.field_70170_p, player.func_110124_au(), event.getPos());
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        PlayerEntity player = event.getPlayer();
        if (player.field_70170_p.field_72995_K) return;
        if (!(player.func_184614_ca().func_77973_b() instanceof GolemCommandWandItem)) return;
        if (!(event.getTarget() instanceof LivingEntity)) return;

        assignGolemsToAttack(player.field_70170_p, player.func_110124_au(), (LivingEntity) event.getTarget());
        // Cancelling means the wand hit only redirects the golems and does not go ahead as a
        // normal attack.
        event.setCanceled(true);
    }

    private static void toggleEscortMode(UUID owner) {
        Set<IronGolemEntity> golems = GolemSummonManager.get(owner);
        for (IronGolemEntity golem : golems) {
            if (golem != null && golem.func_70089_S()) {
                // Each golem flips its own flag, so golems whose flags differ before a toggle
                // still differ after it.
                boolean escort = golem.getPersistentData().func_74767_n("EscortMode");
                golem.getPersistentData().func_74757_a("EscortMode", !escort);
                // Clearing the defend point means a golem leaving escort mode has neither order,
                // so onWorldTick gives it no move or target.
                golem.getPersistentData().func_82580_o("DefendX");
                golem.getPersistentData().func_82580_o("DefendY");
                golem.getPersistentData().func_82580_o("DefendZ");
                golem.func_70624_b(null);
            }
        }
    }

    private static void assignGolemsToPosition(World world, UUID owner, BlockPos pos) {
        Set<IronGolemEntity> golems = GolemSummonManager.get(owner);
        for (IronGolemEntity golem : golems) {
            if (golem != null && golem.func_70089_S()) {
                // Escort must be off here because onWorldTick checks EscortMode before DefendX, so
                // a flag left on would hide the new defend point.
                golem.getPersistentData().func_74757_a("EscortMode", false);
                golem.func_70624_b(null);
                golem.func_70661_as().func_75492_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1.0);
                // Coordinates are stored as whole block ints. onWorldTick rebuilds the BlockPos
                // from them and treats DefendX alone as the marker that a defend point exists.
                golem.getPersistentData().func_74768_a("DefendX", pos.func_177958_n());
                golem.getPersistentData().func_74768_a("DefendY", pos.func_177956_o());
                golem.getPersistentData().func_74768_a("DefendZ", pos.func_177952_p());
            }
        }
    }

    private static void assignGolemsToAttack(World world, UUID owner, LivingEntity target) {
        Set<IronGolemEntity> golems = GolemSummonManager.get(owner);
        for (IronGolemEntity golem : golems) {
            if (golem != null && golem.func_70089_S()) {
                // No stored order changes here, so on a later tick the defend scan may replace
                // this target for golems that have a defend point.
                golem.func_70624_b(target);
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // The loop does not compare a golem's world with event.world, so each world's tick
        // processes every registered golem, and the despawn check reads event.world's time.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.world.field_72995_K) return;

        for (Set<IronGolemEntity> ownerSet : GolemSummonManager.all()) {
            Iterator<IronGolemEntity> iterator = ownerSet.iterator();
            while (iterator.hasNext()) {
                IronGolemEntity golem = iterator.next();
                if (golem == null || !golem.func_70089_S()) {
                    // all() returns the live map values, so removing through the iterator prunes
                    // GolemSummonManager itself without a ConcurrentModificationException. Owners
                    // whose sets empty keep their map entry.
                    iterator.remove();
                    continue;
                }

                // Despawn check
                long despawnTime = golem.getPersistentData().func_74763_f("WandDespawnTime");
                // Example: a golem summoned at time 1000 with a cooldown of 600 has
                // WandDespawnTime 1600, so it is removed on the first tick whose time is 1600 or
                // more.
                if (event.world.func_82737_E() >= despawnTime) {
                    golem.func_70106_y();
                    iterator.remove();
                    continue;
                }

                // Escort mode logic
                if (golem.getPersistentData().func_74767_n("EscortMode")) {
                    UUID ownerUUID = golem.getPersistentData().func_186857_a("WandOwner");
                    PlayerEntity owner = golem.field_70170_p.func_217371_b(ownerUUID);
                    // If no player is found for WandOwner in the golem's world, the golem gets no
                    // move order this tick.
                    if (owner != null) {
                        // Index 0 aims 2 blocks from the owner along (-sin yaw, cos yaw), and any
                        // other index aims at the reverse. With yaw 0, index 0 gets offset (0, +2)
                        // and index 1 gets (0, -2); with yaw 90, index 0 gets (-2, 0).
                        int index = golem.getPersistentData().func_74762_e("EscortIndex");
                        double sideOffset = 2.0;
                        double yawRad = Math.toRadians(owner.field_70177_z);
                        double offsetX, offsetZ;
                        if (index == 0) {
                            offsetX = -Math.sin(yawRad) * sideOffset;
                            offsetZ = Math.cos(yawRad) * sideOffset;
                        } else {
                            offsetX = Math.sin(yawRad) * sideOffset;
                            offsetZ = -Math.cos(yawRad) * sideOffset;
                        }
                        double targetX = owner.func_226277_ct_() + offsetX;
                        double targetZ = owner.func_226281_cx_() + offsetZ;
                        // Pathing is reissued every tick, so the target point tracks the owner's
                        // latest position and yaw.
                        golem.func_70661_as().func_75492_a(targetX, owner.func_226278_cu_(), targetZ, 1.2);
                    }
                } else if (golem.getPersistentData().func_74764_b("DefendX")) {
                    BlockPos defendPos = new BlockPos(
                            golem.getPersistentData().func_74762_e("DefendX"),
                            golem.getPersistentData().func_74762_e("DefendY"),
                            golem.getPersistentData().func_74762_e("DefendZ")
                    );
                    // Scan for enemies within radius and set them as target
                    List<LivingEntity> enemies = golem.field_70170_p.func_175647_a(
                            LivingEntity.class,
                            new AxisAlignedBB(defendPos).func_186662_g(Config.GOLEM_WAND_DEFENSE_RADIUS.get()),
                            e -> e instanceof IMob
                    );
                    // The target is whichever IMob comes first in the returned list, with no
                    // distance comparison. When none is found, any earlier target stays.
                    if (!enemies.isEmpty()) {
                        golem.func_70624_b(enemies.get(0));
                    }
                }
            }
        }
    }
}
