/*
 * Runs an armorer villager's task of walking to a nearby iron golem whose armor type is absent or
 * "none", spending one iron block from the villager's inventory and setting the golem's armor to
 * "iron". The start check passes only if the config flag is on, the cooldown has run out, the
 * villager is an armorer, it holds an iron block and a golem is found; that golem is cached in
 * targetGolem. Each update faces the golem and paths toward it until it is within 2.5 blocks, then
 * equips it. Equipping and the stop hook both clear the target and reset the cooldown, so the next
 * start must find a golem again.
 */
package obrivia.irongolemssurvive.ai;

import obrivia.irongolemssurvive.Config;
import obrivia.irongolemssurvive.armors.GolemArmorHelper;
import obrivia.irongolemssurvive.armors.IronGolemArmorCapability;
import obrivia.irongolemssurvive.network.NetworkHandler;
import obrivia.irongolemssurvive.network.SyncGolemArmorPacket;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.PacketDistributor;

public class ArmorerEquipGolemGoal extends Goal {
    private final VillagerEntity villager;
    private IronGolemEntity targetGolem;
    /**
     * Drops by one per start check while positive, and while above zero every start check fails
     * before the profession, inventory and entity searches.
     */
    private int cooldown = 0;
    /**
     * Only throttles debug output: every 10th start check prints, every 100th prints the disabled
     * notice.
     */
    private int debugCounter = 0;

    public ArmorerEquipGolemGoal(VillagerEntity villager) {
        this.villager = villager;
        this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
        System.out.println("ArmorerEquipGolemGoal created for villager");
    }

    @Override
    public boolean func_75250_a() {
        debugCounter++;
        if (debugCounter % 10 == 0) {
            System.out.println("ARMORER GOAL: canUse check #" + debugCounter);
        }

        // Check if feature is enabled in config
        if (!Config.ARMORER_EQUIPS_GOLEMS.get()) {
            if (debugCounter % 100 == 0) {
                System.out.println("ARMORER GOAL: Feature disabled in config");
            }
            return false;
        }

        // The cooldown is consumed only while the feature is on. With an interval of 100, the next
        // 100 start checks return false before any searching.
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        System.out.println("ARMORER GOAL: Checking conditions...");

        // Check if villager is an armorer
        if (villager.func_213700_eh().func_221130_b() != VillagerProfession.field_221152_b) {
            System.out.println("ARMORER GOAL: Not an armorer profession");
            return false;
        }
        System.out.println("ARMORER GOAL: Is armorer, checking for iron block...");

        // Check if villager has an iron block
        if (!this.hasIronBlock()) {
            System.out.println("ARMORER GOAL: No iron block found");
            // With no iron block there is nothing to spend, so the golem search is skipped and the
            // check backs off.
            cooldown = Config.ARMORER_CHECK_INTERVAL.get();
            return false;
        }
        System.out.println("ARMORER GOAL: Has iron block! Searching for golem...");

        // Find an unequipped iron golem nearby
        this.targetGolem = this.findUnequippedGolem();
        if (this.targetGolem != null) {
            System.out.println("ARMORER GOAL: Found unequipped golem! Starting task.");
            return true;
        }

        System.out.println("ARMORER GOAL: No unequipped golems found nearby");
        cooldown = Config.ARMORER_CHECK_INTERVAL.get();
        return false;
    }

    @Override
    public boolean func_75253_b() {
        double searchRadius = Config.ARMORER_SEARCH_RADIUS.get();
        // Keeps running while the target lives, the villager still holds a block and the squared
        // distance is under radius² × 4, which is twice the search radius. With radius 16 the
        // cut-off is 1024, a distance of 32 blocks.
        return this.targetGolem != null &&
                this.targetGolem.func_70089_S() &&
                this.hasIronBlock() &&
                this.villager.func_70068_e(this.targetGolem) < searchRadius * searchRadius * 4;
    }

    @Override
    public void func_75249_e() {
        System.out.println("ARMORER GOAL: Starting to equip golem!");
    }

    @Override
    public void func_75246_d() {
        if (this.targetGolem == null) return;

        // Look at the golem
        this.villager.func_70671_ap().func_75651_a(this.targetGolem, 30.0F, 30.0F);

        // Move to the golem
        double distanceSq = this.villager.func_70068_e(this.targetGolem);
        double interactionDistance = 2.5;

        System.out.println("ARMORER GOAL: Distance to golem: " + Math.sqrt(distanceSq));

        // Squared distances are compared, so 2.5 blocks becomes 6.25. Beyond that the villager
        // re-paths each update at speed 0.5; otherwise it equips on this update.
        if (distanceSq > interactionDistance * interactionDistance) {
            this.villager.func_70661_as().func_75497_a(this.targetGolem, 0.5D);
        } else {
            // Close enough, equip the golem
            System.out.println("ARMORER GOAL: Close enough! Equipping armor...");
            this.equipGolemWithArmor();
        }
    }

    @Override
    public void func_75251_c() {
        System.out.println("ARMORER GOAL: Stopped");
        this.targetGolem = null;
        // Clears the path so the villager stops walking toward a golem it no longer targets.
        this.villager.func_70661_as().func_75499_g();
        cooldown = Config.ARMORER_CHECK_INTERVAL.get();
    }

    private boolean hasIronBlock() {
        Inventory inventory = this.villager.func_213715_ed();
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack.func_77973_b() == Items.field_221698_bk) {
                System.out.println("ARMORER GOAL: Found iron block in slot " + i);
                return true;
            }
        }
        return false;
    }

    private ItemStack removeIronBlock() {
        Inventory inventory = this.villager.func_213715_ed();
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack.func_77973_b() == Items.field_221698_bk) {
                System.out.println("ARMORER GOAL: Removing iron block from slot " + i);
                // Splits one item off the first matching slot and leaves the rest in place. With
                // no match the empty stack is returned, which the caller treats as failure.
                return inventory.func_70298_a(i, 1);
            }
        }
        return ItemStack.field_190927_a;
    }

    private IronGolemEntity findUnequippedGolem() {
        double searchRadius = Config.ARMORER_SEARCH_RADIUS.get();
        System.out.println("ARMORER GOAL: Searching for golems in radius: " + searchRadius);

        // Takes entities whose boxes meet the villager's bounding box grown by searchRadius on
        // every side, so reach is measured from the box edges.
        List<IronGolemEntity> golems = this.villager.field_70170_p.func_217357_a(
                IronGolemEntity.class,
                this.villager.func_174813_aQ().func_186662_g(searchRadius)
        );

        System.out.println("ARMORER GOAL: Found " + golems.size() + " golems nearby");

        for (IronGolemEntity golem : golems) {
            if (!golem.func_70089_S()) {
                System.out.println("ARMORER GOAL: Golem " + golem.func_145782_y() + " is dead, skipping");
                continue;
            }

            // A golem without the capability yields false here, so it counts as unequipped just
            // like type "none". The first living match in list order is returned.
            boolean hasArmor = golem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).map(cap -> {
                String armorType = cap.getArmorType();
                System.out.println("ARMORER GOAL: Golem " + golem.func_145782_y() + " has armor: " + armorType);
                return !armorType.equals("none");
            }).orElse(false);

            if (!hasArmor) {
                System.out.println("ARMORER GOAL: Golem " + golem.func_145782_y() + " has no armor!");
                return golem;
            }
        }
        return null;
    }

    private void equipGolemWithArmor() {
        if (this.targetGolem == null || this.villager.field_70170_p.field_72995_K) return;

        System.out.println("ARMORER GOAL: Attempting to equip golem...");

        // Remove iron block from villager
        ItemStack ironBlock = removeIronBlock();
        if (ironBlock.func_190926_b()) {
            System.out.println("ARMORER GOAL: Failed to remove iron block!");
            this.func_75251_c();
            return;
        }

        System.out.println("ARMORER GOAL: Removed iron block, equipping golem...");

        // Apply iron armor capability
        this.targetGolem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).ifPresent(cap -> {
            // After this the golem no longer matches findUnequippedGolem's test, and the helper
            // applies the stats for the "iron" type.
            cap.setArmorType("iron");
            GolemArmorHelper.updateGolemStats(this.targetGolem, "iron");

            // Sync to clients
            NetworkHandler.INSTANCE.send(
                    PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> this.targetGolem),
                    new SyncGolemArmorPacket(this.targetGolem.func_145782_y(), "iron")
            );

            // Effects
            if (!villager.field_70170_p.field_72995_K) {
                // Ten particles scattered within ±0.5 of the golem's centre, 1.5 above its
                // position, sent to clients; a count of 0 sends one with speed (0, 0.1, 0).
                for (int i = 0; i < 10; i++) {
                    ((ServerWorld) villager.field_70170_p).func_195598_a(
                            ParticleTypes.field_197632_y,
                            targetGolem.func_226277_ct_() + (villager.func_70681_au().nextDouble() - 0.5),
                            targetGolem.func_226278_cu_() + 1.5,
                            targetGolem.func_226281_cx_() + (villager.func_70681_au().nextDouble() - 0.5),
                            0, 0, 0.1, 0, 1.0
                    );
                }
                targetGolem.func_184185_a(SoundEvents.field_187725_r, 1.0f, 1.0f);
                villager.func_184185_a(SoundEvents.field_187915_go, 1.0f, 1.0f);
            }

            System.out.println("=== ARMORER GOAL: Successfully equipped golem with iron armor! ===");
        });

        // This call must come after the lambda, because stopping nulls targetGolem, which the
        // callback reads. It also resets the cooldown before the next search.
        this.func_75251_c();
    }
}
