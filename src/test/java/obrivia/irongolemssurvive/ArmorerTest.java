/*
 * Tests the armorer behavior on ServerWorlds from Game. An armorer takes one Items.field_221698_bk
 * from a player, or picks one up from the ground while it holds none. It then walks to a golem and
 * arms it as iron, consuming the block while its ArmorerEquipGolemGoal stays on the goal selector.
 * Other tests cover non-armorers, empty hands, a failed search's cooldown, the config switch, the
 * delay before the goal appears after a profession change, and the hand-over and pickup limits.
 */
package obrivia.irongolemssurvive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerData;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import obrivia.irongolemssurvive.ai.ArmorerEquipGolemGoal;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArmorerTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    /**
     * Sums Items.field_221698_bk over every slot of the inventory from func_213715_ed, so several
     * stacks add up.
     */
    private static int ironBlocks(VillagerEntity villager) {
        Inventory inventory = villager.func_213715_ed();
        int count = 0;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            if (inventory.func_70301_a(i).func_77973_b() == Items.field_221698_bk) count += inventory.func_70301_a(i).func_190916_E();
        }
        return count;
    }

    /**
     * Counts goal-selector entries whose wrapped goal is an ArmorerEquipGolemGoal; the tests
     * expect 0 or 1.
     */
    private static long goals(VillagerEntity villager) {
        return villager.field_70714_bg.func_220888_c().filter(g -> g.func_220772_j() instanceof ArmorerEquipGolemGoal).count();
    }

    /**
     * Spawns the player at (0, 1), one block from an armorer placed at the origin.
     */
    private static ServerPlayerEntity playerHolding(ServerWorld world, int ironBlocks) {
        ServerPlayerEntity player = Game.spawn(world, new ServerPlayerEntity(world), 0, 1);
        player.setHeldItem(Hand.MAIN_HAND, new ItemStack(Items.field_221698_bk, ironBlocks));
        return player;
    }

    @Test
    void anArmorerGivenAnIronBlockWalksToAGolemAndArmorsIt() {
        ServerWorld world = new ServerWorld();
        VillagerEntity armorer = Game.armorer(world, 0, 0);
        IronGolemEntity golem = Game.spawn(world, new IronGolemEntity(world), 10, 0);
        ServerPlayerEntity player = playerHolding(world, 2);

        // Hand-over takes exactly one block: the player's 2 become 1 and the armorer holds 1,
        // while interactOn returns false.
        assertFalse(player.interactOn(armorer, Hand.MAIN_HAND));
        assertEquals(1, ironBlocks(armorer));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        // The golem is 10 blocks away. After 20 ticks the armorer's func_226277_ct_ value has
        // passed 1.0 but the golem is still unarmed, and by 80 ticks in total it is iron.
        Game.tick(world, 20);
        assertTrue(armorer.func_226277_ct_() > 1.0, "walking to the golem");
        assertEquals("none", Game.armorType(golem));
        Game.tick(world, 60);
        assertEquals("iron", Game.armorType(golem));
        assertEquals(15.0, golem.func_110148_a(Attributes.field_233826_i_).getValue());
        assertEquals(0, ironBlocks(armorer));
        // The goal stays on the villager after arming, still counted once.
        assertEquals(1, goals(armorer));
        assertTrue(world.particles.contains(ParticleTypes.field_197632_y));
        assertTrue(world.sounds.containsAll(Arrays.asList(SoundEvents.field_187725_r, SoundEvents.field_187915_go)));
    }

    @Test
    void anArmorerPicksUpAnIronBlockFromTheGroundOnlyWhileItHoldsNone() {
        ServerWorld world = new ServerWorld();
        VillagerEntity armorer = Game.armorer(world, 0, 0);
        ItemEntity first = Game.spawn(world, new ItemEntity(world, new ItemStack(Items.field_221698_bk)), 2, 0);

        // The first block, 2 blocks away, is gone within 20 ticks. A second block dropped once the
        // armorer holds one is still there 40 ticks later.
        Game.tick(world, 20);
        assertFalse(first.func_70089_S());
        assertEquals(1, ironBlocks(armorer));
        ItemEntity second = Game.spawn(world, new ItemEntity(world, new ItemStack(Items.field_221698_bk)), 0, 2);
        Game.tick(world, 40);
        assertTrue(second.func_70089_S());
        assertEquals(1, ironBlocks(armorer));
    }

    @Test
    void onlyAnArmorerHoldingABlockWithTheFeatureOnAndNoCooldownEquips() throws Exception {
        ServerWorld world = new ServerWorld();
        // A villager spawned without the profession that Game.armorer sets is given a block too,
        // yet it never gets the goal.
        VillagerEntity farmer = Game.spawn(world, new VillagerEntity(world), 0, 0);
        farmer.func_213715_ed().func_70299_a(0, new ItemStack(Items.field_221698_bk));
        VillagerEntity emptyHanded = Game.armorer(world, 0, 40);
        IronGolemEntity golemByFarmer = Game.spawn(world, new IronGolemEntity(world), 2, 0);
        IronGolemEntity golemByEmptyHanded = Game.spawn(world, new IronGolemEntity(world), 2, 40);
        VillagerEntity late = Game.armorer(world, 0, 80);
        late.func_213715_ed().func_70299_a(0, new ItemStack(Items.field_221698_bk));

        // One tick lets the late armorer search before its golem exists. That failed search sets a
        // cooldown, so the golem spawned afterward is still none 150 ticks later and iron within
        // 60 more.
        Game.tick(world, 1);
        IronGolemEntity golemAfterSearch = Game.spawn(world, new IronGolemEntity(world), 2, 80);
        Game.tick(world, 150);
        assertEquals(0, goals(farmer));
        assertEquals("none", Game.armorType(golemByFarmer));
        assertEquals("none", Game.armorType(golemByEmptyHanded));
        assertEquals("none", Game.armorType(golemAfterSearch), "the failed search put the armorer on cooldown");
        Game.tick(world, 60);
        assertEquals("iron", Game.armorType(golemAfterSearch));

        Path off = Files.createTempFile("off", ".toml");
        Files.write(off, Arrays.asList("[armorer]", "armorerEquipsGolems = false"));
        // Loads a config with the feature off. The finally block reloads Game.configFile so the
        // rest of the shared game sees the normal values again.
        Config.SPEC.load(off);
        try {
            ServerWorld offWorld = new ServerWorld();
            VillagerEntity switchedOff = Game.armorer(offWorld, 0, 0);
            switchedOff.func_213715_ed().func_70299_a(0, new ItemStack(Items.field_221698_bk));
            IronGolemEntity golem = Game.spawn(offWorld, new IronGolemEntity(offWorld), 2, 0);
            ItemEntity onGround = Game.spawn(offWorld, new ItemEntity(offWorld, new ItemStack(Items.field_221698_bk)), 0, 2);
            // With the switch off, over 300 ticks the armorer gets no goal, arms nothing and
            // leaves the ground block alone.
            Game.tick(offWorld, 300);
            assertEquals(0, goals(switchedOff));
            assertEquals("none", Game.armorType(golem));
            assertTrue(onGround.func_70089_S());
        } finally {
            Config.SPEC.load(Game.configFile);
        }
    }

    @Test
    void aVillagerThatBecomesAnArmorerGetsTheGoalOnce() {
        ServerWorld world = new ServerWorld();
        VillagerEntity villager = Game.spawn(world, new VillagerEntity(world), 0, 0);
        Game.tick(world, 10);
        // The profession is set at tick 10. The goal is absent 89 ticks later and present at 90,
        // and another 300 ticks add no second copy.
        villager.setVillagerData(new VillagerData(VillagerProfession.field_221152_b));

        Game.tick(world, 89);
        assertEquals(0, goals(villager));
        Game.tick(world, 1);
        assertEquals(1, goals(villager));
        Game.tick(world, 300);
        assertEquals(1, goals(villager));
    }

    @Test
    void handingOverAndPickingUpRespectHeldBlocksFullInventoriesAndCreativeMode() {
        ServerWorld world = new ServerWorld();
        VillagerEntity holding = Game.armorer(world, 0, 0);
        holding.func_213715_ed().func_70299_a(0, new ItemStack(Items.field_221698_bk));
        ServerPlayerEntity player = playerHolding(world, 2);
        // An armorer already holding a block refuses another, and interactOn returns true with the
        // player keeping both.
        assertTrue(player.interactOn(holding, Hand.MAIN_HAND));
        assertEquals(2, player.func_184614_ca().func_190916_E());

        VillagerEntity full = Game.armorer(world, 0, 40);
        // Eight stacks of 64 are expected to fill the inventory, so the ground block is not picked
        // up.
        for (int i = 0; i < 8; i++) full.func_213715_ed().func_70299_a(i, new ItemStack(Items.field_221732_cb, 64));
        ItemEntity onGround = Game.spawn(world, new ItemEntity(world, new ItemStack(Items.field_221698_bk)), 2, 40);
        Game.tick(world, 40);
        assertTrue(onGround.func_70089_S());

        VillagerEntity given = Game.armorer(world, 0, 80);
        ServerPlayerEntity creative = playerHolding(world, 1);
        creative.field_71075_bZ.field_75098_d = true;
        // In creative mode the armorer still receives 1 block, but the player's stack stays at 1.
        assertFalse(creative.interactOn(given, Hand.MAIN_HAND));
        assertEquals(1, ironBlocks(given));
        assertEquals(1, creative.func_184614_ca().func_190916_E());
    }
}
