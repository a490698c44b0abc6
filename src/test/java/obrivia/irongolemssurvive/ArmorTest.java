/*
 * Tests golem armor end to end in one started game. Sneaking and using a golem opens
 * IronGolemArmorContainer on the server and its screen on the client. Filling slot 0 sets the
 * golem's armor type and attributes and mirrors the type to the client cache, the client entity
 * and its texture. Further tests check that the type survives closing, reopening, saving and
 * loading, that two players share one slot, which items the slot accepts, each type's armor and
 * toughness pair, and shift-click moves.
 */
package obrivia.irongolemssurvive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import obrivia.irongolemssurvive.armors.GolemArmorHelper;
import obrivia.irongolemssurvive.armors.IronGolemArmorContainer;
import obrivia.irongolemssurvive.armors.IronGolemArmorScreen;
import obrivia.irongolemssurvive.client.ClientGolemArmorCache;
import obrivia.irongolemssurvive.events.ModItems;
import obrivia.irongolemssurvive.network.NetworkHandler;
import obrivia.irongolemssurvive.network.SyncGolemArmorPacket;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArmorTest {
    /**
     * The game starts once for the whole class, while each test builds its own ServerWorld, so
     * tests share registries and config but no entities.
     */
    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    /**
     * Returns the current value of Attributes.field_233826_i_, which the tests compare against 15,
     * 12, 20, 24 and 18 per type.
     */
    private static double armor(IronGolemEntity golem) {
        return golem.func_110148_a(Attributes.field_233826_i_).getValue();
    }

    private static double toughness(IronGolemEntity golem) {
        return golem.func_110148_a(Attributes.field_233827_j_).getValue();
    }

    /**
     * Looks up the client-world entity with the server golem's id and asks its renderer for the
     * texture, so the result shows what the client sees after syncing.
     */
    private static ResourceLocation texture(IronGolemEntity golem) {
        Minecraft mc = Minecraft.func_71410_x();
        return mc.func_175598_ae().getRenderer(golem).func_110775_a((IronGolemEntity) mc.field_71441_e.func_73045_a(golem.func_145782_y()));
    }

    /**
     * Sneaking changes what interactOn does. The test expects it to return false, and the open
     * menu is then read from field_71070_bA, so the cast fails if no armor menu opened.
     */
    private static IronGolemArmorContainer openMenu(ServerPlayerEntity player, IronGolemEntity golem) {
        player.setSneaking(true);
        assertFalse(player.interactOn(golem, Hand.MAIN_HAND));
        return (IronGolemArmorContainer) player.field_71070_bA;
    }

    @Test
    void sneakRightClickOpensTheMenuWhoseSlotArmorsTheGolemOnServerAndClient() {
        ServerWorld world = new ServerWorld();
        IronGolemEntity golem = Game.spawn(world, new IronGolemEntity(world), 0, 0);
        ServerPlayerEntity player = Game.spawn(world, new ServerPlayerEntity(world), 2, 0);
        Minecraft mc = Minecraft.func_71410_x();
        Entity clientGolem = mc.field_71441_e.func_73045_a(golem.func_145782_y());

        IronGolemArmorContainer menu = openMenu(player, golem);
        assertSame(golem, menu.getGolem());
        // The client holds its own container, bound to the client world's golem with the same
        // entity id rather than to the server object.
        IronGolemArmorScreen screen = (IronGolemArmorScreen) mc.currentScreen;
        assertSame(clientGolem, screen.getContainer().getGolem());
        // There are 37 slots: the golem slot at index 0, then the player's 36. The shift-click
        // test shows that indexes 1 to 27 map to inventory slots 9 to 35, and 28 to 36 map to
        // hotbar slots 0 to 8.
        assertEquals(37, menu.field_75151_b.size());

        // Setting the slot directly, with no click, is enough to update the type, both attributes,
        // the client cache, the client entity and the texture, so the change is driven from the
        // slot itself.
        menu.field_75151_b.get(0).func_75215_d(new ItemStack(Items.field_221732_cb));
        assertEquals("diamond", Game.armorType(golem));
        assertEquals(20.0, armor(golem));
        assertEquals(2.0, toughness(golem));
        assertEquals("diamond", ClientGolemArmorCache.getArmorType(golem.func_145782_y()));
        assertEquals("diamond", Game.armorType(clientGolem));
        assertEquals(new ResourceLocation(main.MODID, "textures/entity/iron_golem/iron_golem_diamond.png"), texture(golem));
        assertTrue(TextureManager.exists(texture(golem)));
        // A sync packet sent toward the server must leave the client cache at diamond.
        NetworkHandler.INSTANCE.sendToServer(new SyncGolemArmorPacket(golem.func_145782_y(), "gold"));
        assertEquals("diamond", ClientGolemArmorCache.getArmorType(golem.func_145782_y()), "a message sent to the server is not applied");

        screen.func_230430_a_(new MatrixStack(), 0, 0, 0.0F);
        // drawn is the screen's draw log. Entry 1 is the background blit and entry 2 the title
        // text, so entry 0 is written before the background pass.
        assertEquals("blit " + main.MODID + ":textures/gui/iron_golem_armor.png at 125,37 size 176x166", screen.drawn.get(1));
        assertEquals("text Iron Golem Armor", screen.drawn.get(2));

        // An empty stack resets the type to none and the armor to 0. The texture falls back to the
        // vanilla path, which has no mod namespace.
        menu.field_75151_b.get(0).func_75215_d(ItemStack.field_190927_a);
        assertEquals("none", Game.armorType(golem));
        assertEquals(0.0, armor(golem));
        assertEquals(new ResourceLocation("textures/entity/iron_golem/iron_golem.png"), texture(golem));
    }

    @Test
    void theTypeStaysWithTheGolemThroughClosingReopeningAndSavingAndLeaving() {
        ServerWorld world = new ServerWorld();
        IronGolemEntity golem = Game.spawn(world, new IronGolemEntity(world), 0, 0);
        ServerPlayerEntity player = Game.spawn(world, new ServerPlayerEntity(world), 2, 0);
        openMenu(player, golem).field_75151_b.get(0).func_75215_d(new ItemStack(Items.field_221696_bj));
        // Moving 6 blocks farther away and ticking once closes both the server menu and the client
        // screen, while the type stays because it is held by the golem's capability and not by the
        // container.
        player.setPosition(8, 64, 0);
        world.tick();
        assertNull(player.field_71070_bA);
        assertNull(Minecraft.func_71410_x().currentScreen);
        assertEquals("gold", Game.armorType(golem));
        player.setPosition(2, 64, 0);
        assertEquals(Items.field_221696_bj, openMenu(player, golem).field_75151_b.get(0).func_75211_c().func_77973_b());

        CompoundNBT saved = golem.save();
        ServerWorld newWorld = new ServerWorld();
        IronGolemEntity loaded = new IronGolemEntity(newWorld);
        // A golem loaded from saved data reports armor 0 until func_217376_c adds it to a world.
        // Adding it restores the attribute from the saved type (gold gives 12) and fills the
        // client cache for its new id.
        loaded.load(saved);
        assertEquals(0.0, armor(loaded));
        newWorld.func_217376_c(loaded);
        assertEquals("gold", Game.armorType(loaded));
        assertEquals(12.0, armor(loaded));
        assertEquals("gold", ClientGolemArmorCache.getArmorType(loaded.func_145782_y()));

        // After func_70106_y the cache answers none for that id instead of keeping the stale type.
        loaded.func_70106_y();
        assertEquals("none", ClientGolemArmorCache.getArmorType(loaded.func_145782_y()));
    }

    @Test
    void twoPlayersWithTheMenuOpenShareTheGolemsOneBlock() {
        ServerWorld world = new ServerWorld();
        IronGolemEntity golem = Game.spawn(world, new IronGolemEntity(world), 0, 0);
        ServerPlayerEntity first = Game.spawn(world, new ServerPlayerEntity(world), 2, 0);
        ServerPlayerEntity second = Game.spawn(world, new ServerPlayerEntity(world), 0, 2);
        IronGolemArmorContainer firstMenu = openMenu(first, golem);
        firstMenu.field_75151_b.get(0).func_75215_d(new ItemStack(Items.field_221698_bk));
        IronGolemArmorContainer secondMenu = openMenu(second, golem);

        // Both menus show the golem's single slot. The first shift-click moves the block to hotbar
        // slot 8, so the second finds the slot already empty and gives the second player nothing.
        firstMenu.func_82846_b(first, 0);
        secondMenu.func_82846_b(second, 0);
        assertEquals(Items.field_221698_bk, first.inventory.func_70301_a(8).func_77973_b());
        assertTrue(second.inventory.func_70301_a(8).func_190926_b());
        second.closeScreen();
        // Closing the second player's screen does not bring the block back, and the golem stays at
        // none.
        assertEquals("none", Game.armorType(golem));
    }

    @Test
    void theSlotTakesOnlyTheFiveBlocksAndEachTypeReplacesTheBonus() {
        ServerWorld world = new ServerWorld();
        IronGolemEntity golem = Game.spawn(world, new IronGolemEntity(world), 0, 0);
        ServerPlayerEntity player = Game.spawn(world, new ServerPlayerEntity(world), 2, 0);
        IronGolemArmorContainer menu = openMenu(player, golem);
        Item[] blocks = {Items.field_221698_bk, Items.field_221696_bj, Items.field_221732_cb, Items.field_234794_rw_, Items.field_221739_dF};
        // Slot 0 accepts each of these five blocks and rejects the wand and a plain new Item.
        for (Item block : blocks) assertTrue(menu.field_75151_b.get(0).func_75214_a(new ItemStack(block)));
        assertFalse(menu.field_75151_b.get(0).func_75214_a(new ItemStack(ModItems.GOLEM_COMMAND_WAND)));
        assertFalse(menu.field_75151_b.get(0).func_75214_a(new ItemStack(new Item(new Item.Properties()))));

        // Each update replaces the bonus rather than adding to it. Diamond after netherite's 24/3
        // and emerald's 18/1 reads 20 and 2 again, not a sum.
        String[] types = {"iron", "gold", "diamond", "netherite", "emerald", "diamond"};
        double[][] expected = {{15, 0}, {12, 0}, {20, 2}, {24, 3}, {18, 1}, {20, 2}};
        for (int i = 0; i < types.length; i++) {
            GolemArmorHelper.updateGolemStats(golem, types[i]);
            assertEquals(expected[i][0], armor(golem), types[i]);
            assertEquals(expected[i][1], toughness(golem), types[i]);
        }
        GolemArmorHelper.updateGolemStats(golem, "none");
        assertEquals(0.0, armor(golem));
    }

    @Test
    void shiftClickMovesStacksBetweenTheSlotTheInventoryAndTheHotbar() {
        ServerWorld world = new ServerWorld();
        IronGolemEntity golem = Game.spawn(world, new IronGolemEntity(world), 0, 0);
        ServerPlayerEntity player = Game.spawn(world, new ServerPlayerEntity(world), 2, 0);
        Item other = new Item(new Item.Properties());
        // Setup: inventory slot 9 holds 3 accepted blocks, slot 10 holds 5 of an item the golem
        // slot rejects, and hotbar slot 0 holds 7 of another rejected item.
        player.inventory.func_70299_a(9, new ItemStack(Items.field_221698_bk, 3));
        player.inventory.func_70299_a(10, new ItemStack(other, 5));
        player.inventory.func_70299_a(0, new ItemStack(new Item(new Item.Properties()), 7));
        IronGolemArmorContainer menu = openMenu(player, golem);

        // Menu index 1 is inventory slot 9. Shift-clicking 3 blocks moves only 1 into the golem
        // slot and leaves 2 behind.
        menu.func_82846_b(player, 1);
        assertEquals(1, menu.field_75151_b.get(0).func_75211_c().func_190916_E(), "the slot holds one block");
        assertEquals("iron", Game.armorType(golem));
        assertEquals(2, player.inventory.func_70301_a(9).func_190916_E());

        // Menu index 2 is inventory slot 10. Its item cannot go into the golem slot, so it goes to
        // the hotbar and lands in slot 8.
        menu.func_82846_b(player, 2);
        assertTrue(player.inventory.func_70301_a(10).func_190926_b());
        assertEquals(5, player.inventory.func_70301_a(8).func_190916_E(), "inventory to the hotbar's last free slot");

        // Menu index 28 is hotbar slot 0. The stack goes to slot 10, the first free main-inventory
        // slot, because slot 9 still holds 2 blocks.
        menu.func_82846_b(player, 28);
        assertTrue(player.inventory.func_70301_a(0).func_190926_b());
        assertEquals(7, player.inventory.func_70301_a(10).func_190916_E(), "hotbar to the inventory's first free slot");

        // Index 0 sends the single block back, where it merges onto slot 9's 2 to make 3, and the
        // type returns to none.
        menu.func_82846_b(player, 0);
        assertTrue(menu.field_75151_b.get(0).func_75211_c().func_190926_b());
        assertEquals("none", Game.armorType(golem));
        assertEquals(3, player.inventory.func_70301_a(9).func_190916_E(), "slot back onto the player's blocks");
    }
}
