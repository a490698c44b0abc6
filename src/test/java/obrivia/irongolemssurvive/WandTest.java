/*
 * Tests the golem command wand with the cooldown set to 100 ticks. Each use summons two
 * player-created golems within 2 blocks, tagged under WandOwner with the player's func_110124_au
 * value. They despawn when the cooldown ends, even if reloaded from a save, and a later summon
 * replaces the pair. Clicking a block sends both to defend it and target the nearest zombie in
 * that world, sneak-clicking returns them to escort the owner, and hitting an entity with the wand
 * sets it as their target without harm.
 */
package obrivia.irongolemssurvive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import obrivia.irongolemssurvive.events.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WandTest {
    @BeforeAll
    static void start() throws Exception {
        // cooldownTicks = 100 sets the timings below: no summon at tick 50, and the despawn at
        // tick 100.
        Game.start("[golem_wand]", "cooldownTicks = 100");
    }

    private static ServerPlayerEntity wandHolder(ServerWorld world) {
        // The player stands at 0.5, 0.5, the point the escort positions are measured from.
        ServerPlayerEntity player = Game.spawn(world, new ServerPlayerEntity(world), 0.5, 0.5);
        player.setHeldItem(Hand.MAIN_HAND, new ItemStack(ModItems.GOLEM_COMMAND_WAND));
        return player;
    }

    private static List<IronGolemEntity> golems(ServerWorld world) {
        // Covers all golems within 100 blocks on x and z and heights 0 to 200.
        return world.func_217357_a(IronGolemEntity.class, new AxisAlignedBB(-100, 0, -100, 100, 200, 100));
    }

    /** Summons a pair and returns it. */
    private static List<IronGolemEntity> summon(ServerWorld world, ServerPlayerEntity player) {
        List<IronGolemEntity> before = golems(world);
        player.useItem(Hand.MAIN_HAND);
        List<IronGolemEntity> summoned = new ArrayList<>(golems(world));
        summoned.removeAll(before);
        return summoned;
    }

    @Test
    void theWandSummonsTwoGolemsThatDespawnWhenItsCooldownEnds() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = wandHolder(world);

        List<IronGolemEntity> first = summon(world, player);
        assertEquals(2, first.size());
        for (IronGolemEntity golem : first) {
            assertTrue(golem.isPlayerCreated());
            assertTrue(golem.func_70032_d(player) <= 2.0F);
            assertEquals(player.func_110124_au(), golem.getPersistentData().func_186857_a("WandOwner"));
        }
        // At tick 50 a second use summons nothing. Both golems are alive at tick 99, and at tick
        // 100 both are gone and no golem remains.
        Game.tick(world, 50);
        assertTrue(summon(world, player).isEmpty(), "on cooldown");
        Game.tick(world, 49);
        assertTrue(first.get(0).func_70089_S() && first.get(1).func_70089_S());
        Game.tick(world, 1);
        assertFalse(first.get(0).func_70089_S() || first.get(1).func_70089_S());
        assertTrue(golems(world).isEmpty());
        List<IronGolemEntity> second = summon(world, player);
        assertEquals(2, second.size());

        // The copy is loaded from saved data and added after the live pair is killed, and it still
        // dies within 100 ticks, so the despawn does not depend on the original instances.
        IronGolemEntity loaded = new IronGolemEntity(world);
        loaded.load(second.get(0).save());
        second.get(0).func_70106_y();
        second.get(1).func_70106_y();
        world.func_217376_c(loaded);
        Game.tick(world, 100);
        assertFalse(loaded.func_70089_S(), "a golem loaded from a save despawns too");
    }

    @Test
    void aSecondSummonReplacesTheFirstPair() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = wandHolder(world);
        List<IronGolemEntity> first = summon(world, player);
        // Only the player is ticked, which ends the cooldown while the world is not ticked, so the
        // first pair's removal comes from the second use.
        for (int i = 0; i < 100; i++) player.tick();

        List<IronGolemEntity> second = summon(world, player);
        assertEquals(2, second.size());
        assertFalse(first.get(0).func_70089_S() || first.get(1).func_70089_S());
        assertEquals(2, golems(world).size());
    }

    @Test
    void ordersDefendABlockEscortTheOwnerAndAttackWhatTheWandHits() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = wandHolder(world);
        List<IronGolemEntity> golems = summon(world, player);
        // near is 3.5 blocks from the clicked block (8, 64, 0) and the other zombie 9.5, so both
        // golems choose near.
        ZombieEntity near = Game.spawn(world, new ZombieEntity(world), 8.5, 3.5);
        Game.spawn(world, new ZombieEntity(world), 8.5, 9.5);

        player.leftClickBlock(new BlockPos(8, 64, 0));
        Game.tick(world, 40);
        for (IronGolemEntity golem : golems) {
            assertEquals(8.0, golem.func_226277_ct_(), 0.01);
            assertEquals(0.0, golem.func_226281_cx_(), 0.01);
            assertSame(near, golem.getAttackTarget());
        }
        // A zombie in another world, ticked beside the golems, must not replace their target.
        ServerWorld nether = new ServerWorld();
        Game.spawn(nether, new ZombieEntity(nether), 8.5, 0.5);
        nether.tick();
        for (IronGolemEntity golem : golems) assertSame(near, golem.getAttackTarget(), "no target from another world");

        player.setSneaking(true);
        // Sneak-clicking returns false, removes DefendX and clears the target, after which the
        // golems escort the owner.
        assertFalse(player.leftClickBlock(new BlockPos(8, 64, 0)));
        player.setSneaking(false);
        Game.tick(world, 40);
        for (IronGolemEntity golem : golems) {
            assertFalse(golem.getPersistentData().func_74764_b("DefendX"));
            assertNull(golem.getAttackTarget());
            // Escorting keeps x at 0.5 and puts each golem 2 from the owner's z of 0.5, one at 2.5
            // and one at -1.5, which sum to 1.0.
            assertEquals(0.5, golem.func_226277_ct_(), 0.01);
            assertEquals(2.0, Math.abs(golem.func_226281_cx_() - 0.5), 0.01);
        }
        assertEquals(1.0, golems.get(0).func_226281_cx_() + golems.get(1).func_226281_cx_(), 0.01, "one on each side");

        VillagerEntity villager = Game.spawn(world, new VillagerEntity(world), 3, 3);
        // With the wand held, attack returns false, the villager stays at 20 and both golems
        // target it. Bare-handed, attack returns true and the villager drops to 19.
        assertFalse(player.attack(villager));
        assertEquals(20.0F, villager.func_110143_aJ());
        for (IronGolemEntity golem : golems) assertSame(villager, golem.getAttackTarget());
        player.setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
        assertTrue(player.attack(villager));
        assertEquals(19.0F, villager.func_110143_aJ());
    }
}
