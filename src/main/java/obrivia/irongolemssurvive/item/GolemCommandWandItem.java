/*
 * Item that, on use, replaces the user's summoned iron golems with two new ones and starts a
 * cooldown. The work runs only when world.field_72995_K is false and the cooldown tracker, later
 * set with GOLEM_WAND_COOLDOWN, does not report this item. Old golems registered to the player get
 * func_70106_y. The new ones are tagged with owner, despawn time, escort flag and index, then
 * spawned and added to GolemSummonManager, where GolemCommandEvents acts on those tags.
 */
package obrivia.irongolemssurvive.item;

import obrivia.irongolemssurvive.Config;
import obrivia.irongolemssurvive.events.GolemSummonManager;

import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GolemCommandWandItem extends Item {

    public GolemCommandWandItem() {
        super(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_200917_a(1));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);

        if (!world.field_72995_K) {
            if (player.func_184811_cZ().func_185141_a(this)) return ActionResult.func_226251_d_(stack);

            UUID ownerUUID = player.func_110124_au();
            Set<IronGolemEntity> existing = GolemSummonManager.get(ownerUUID);

            // Remove old golems before summoning new ones
            for (IronGolemEntity old : existing) {
                // Old golems are not taken out of the set here, so the new golems join the same
                // set as them and pruning is left to onWorldTick.
                if (old != null && old.func_70089_S()) old.func_70106_y();
            }

            // Lifetime equals the Config cooldown length, measured on the same func_82737_E time
            // that onWorldTick compares against.
            long despawnTime = world.func_82737_E() + Config.GOLEM_WAND_COOLDOWN.get();

            // New summoning: 2 golems per wand
            for (int i = 0; i < 2; i++) {
                IronGolemEntity golem = EntityType.field_200757_aw.func_200721_a(world);
                if (golem != null) {
                    // Offset golems slightly
                    BlockPos spawnPos = player.func_233580_cy_().func_177982_a(player.func_70681_au().nextInt(3) - 1, 0, player.func_70681_au().nextInt(3) - 1);
                    golem.func_70012_b(spawnPos.func_177958_n() + 0.5, spawnPos.func_177956_o(), spawnPos.func_177952_p() + 0.5, 0.0f, 0.0f);
                    golem.func_70849_f(true);
                    golem.getPersistentData().func_186854_a("WandOwner", ownerUUID);
                    golem.getPersistentData().func_74772_a("WandDespawnTime", despawnTime);
                    golem.getPersistentData().func_74757_a("EscortMode", false);
                    golem.getPersistentData().func_74768_a("EscortIndex", i); // index for side offset

                    world.func_217376_c(golem);
                    // Registering after func_217376_c means the set only ever receives golems that
                    // were passed to the world.
                    GolemSummonManager.add(ownerUUID, golem);
                }
            }

            // Set cooldown in ticks
            player.func_184811_cZ().func_185145_a(this, Config.GOLEM_WAND_COOLDOWN.get());
        }

        return ActionResult.func_226248_a_(stack);
    }
}
