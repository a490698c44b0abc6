/*
 * Menu with one armor slot for a golem, plus the player's 27 inventory slots and 9 hotbar slots.
 * Placing one of five accepted items in the armor slot maps it to a type string, stores that in
 * the golem's capability, re-applies the attribute bonuses and sends the type to tracking clients.
 * Texture and stats therefore follow the slot. On construction, the slot is filled from the stored
 * type, and players viewing the same golem share one handler. func_82846_b moves stacks between
 * the armor slot and the player slots using a merge that checks slot validity, and func_75134_a
 * writes the slot's type back to the capability.
 */
package obrivia.irongolemssurvive.armors;

import obrivia.irongolemssurvive.network.NetworkHandler;
import obrivia.irongolemssurvive.network.SyncGolemArmorPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class IronGolemArmorContainer extends Container implements Supplier<Map<Integer, Slot>> {

    /**
     * Must be set before any container is built, because the constructor passes it to super.
     */
    public static ContainerType<IronGolemArmorContainer> TYPE;

    private final IronGolemEntity golem;
    private final ItemStackHandler inventory;
    /**
     * Holds only index 0, the armor slot, and is exposed through get().
     */
    private final Map<Integer, Slot> customSlots = new HashMap<>();

    /**
     * Used by the client: reads the entity id written by the open-menu call. The cast throws if
     * that id names something other than an iron golem.
     */
    public IronGolemArmorContainer(int id, PlayerInventory playerInv, PacketBuffer buffer) {
        this(id, playerInv, (IronGolemEntity) playerInv.field_70458_d.field_70170_p.func_73045_a(buffer.readInt()));
    }

    public IronGolemArmorContainer(int id, PlayerInventory playerInv, IronGolemEntity golem) {
        super(TYPE, id);
        this.golem = golem;

        // A single slot that holds one of the five items mapped in getTypeFromBlock. A menu already
        // open on this golem lends its slot, so every viewer sees the same block. Every change
        // re-applies the stats and syncs the type.
        this.inventory = golem.field_70170_p.func_217369_A().stream()
                .filter(p -> p.field_71070_bA instanceof IronGolemArmorContainer && ((IronGolemArmorContainer) p.field_71070_bA).golem == golem)
                .map(p -> ((IronGolemArmorContainer) p.field_71070_bA).inventory)
                .findFirst().orElseGet(() -> new ItemStackHandler(1) {
            @Override
            public int getSlotLimit(int slot) {
                // A limit of 1 means a single item sets the type; the rest of a stack stays with
                // the player.
                return 1;
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                // Must list the same five items as getTypeFromBlock and getBlockFromType, or an
                // accepted item would map to "none".
                return stack.func_77973_b() == Items.field_221698_bk ||
                        stack.func_77973_b() == Items.field_221696_bj ||
                        stack.func_77973_b() == Items.field_221732_cb ||
                        stack.func_77973_b() == Items.field_234794_rw_ ||
                        stack.func_77973_b() == Items.field_221739_dF;
            }

            @Override
            protected void onContentsChanged(int slot) {
                // Runs on every write to the slot, including the setStackInSlot call in this
                // constructor that restores the stored type.
                updateGolemArmor();
            }
        });

        // Refills the slot from the saved type when the menu is built. For "none" the slot is left
        // alone, so a shared handler keeps its current stack.
        golem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).ifPresent(armor -> {
            String type = armor.getArmorType();
            if (!type.equals("none")) {
                inventory.setStackInSlot(0, getBlockFromType(type));
            }
        });

        // Added first so that it takes container index 0, which func_82846_b uses to tell the
        // armor slot from the player slots.
        this.customSlots.put(0, this.func_75146_a(new SlotItemHandler(this.inventory, 0, 79, 35) {
            @Override
            public boolean func_75214_a(@Nonnull ItemStack stack) {
                // Defers to the handler's isItemValid, so the slot and the handler agree on the
                // five items.
                return IronGolemArmorContainer.this.inventory.isItemValid(0, stack);
            }
        }));

        // Main inventory starts at inventory index 9 through col + (row + 1) * 9 and takes
        // container indices 1 to 27. Example: row 2, col 4 is inventory slot 31, drawn at x 80, y
        // 120.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(playerInv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Hotbar inventory slots 0 to 8 become container indices 28 to 36, all drawn at y 142.
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInv, col, 8 + col * 18, 142));
        }
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }

    /**
     * Reads the slot, turns it into a type, stores that in the capability, recomputes the
     * modifiers and sends the type out. An empty slot gives "none", which removes the bonuses.
     */
    private void updateGolemArmor() {
        ItemStack stack = inventory.getStackInSlot(0);
        String armorType = getTypeFromBlock(stack);

        System.out.println("SERVER: Updating golem armor to: " + armorType);

        golem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).ifPresent(armor -> {
            armor.setArmorType(armorType);
            GolemArmorHelper.updateGolemStats(golem, armorType);

            if (!golem.field_70170_p.field_72995_K) {
                System.out.println("SERVER: Sending packet for armor type: " + armorType + " to entity ID: " + golem.func_145782_y());
                // Unlike the join-time sync, this uses TRACKING_ENTITY_AND_SELF.
                NetworkHandler.INSTANCE.send(
                        PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> golem),
                        new SyncGolemArmorPacket(golem.func_145782_y(), armorType)
                );
            }
        });
    }

    private String getTypeFromBlock(ItemStack stack) {
        // An empty slot and any item not listed below both map to "none".
        if (stack.func_190926_b()) return "none";
        if (stack.func_77973_b() == Items.field_221698_bk) return "iron";
        if (stack.func_77973_b() == Items.field_221696_bj) return "gold";
        if (stack.func_77973_b() == Items.field_221732_cb) return "diamond";
        if (stack.func_77973_b() == Items.field_234794_rw_) return "netherite";
        if (stack.func_77973_b() == Items.field_221739_dF) return "emerald";
        return "none";
    }

    private ItemStack getBlockFromType(String type) {
        switch (type) {
            case "iron": return new ItemStack(Items.field_221698_bk);
            case "gold": return new ItemStack(Items.field_221696_bj);
            case "diamond": return new ItemStack(Items.field_221732_cb);
            case "netherite": return new ItemStack(Items.field_234794_rw_);
            case "emerald": return new ItemStack(Items.field_221739_dF);
            // Unknown types give the empty stack, so the slot stays empty.
            default: return ItemStack.field_190927_a;
        }
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        // The menu stays valid only while both conditions hold: the golem passes its own check,
        // and the value between player and golem stays under 8.0F.
        return golem.func_70089_S() && player.func_70032_d(golem) < 8.0F;
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        ItemStack original = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            // The copy keeps the count from before the move, so the two counts can be compared
            // later and the copy returned.
            original = slotStack.func_77946_l();

            if (index < 1) {
                if (!this.func_75135_a(slotStack, 1, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
                slot.func_75220_a(slotStack, original);
            } else {
                if (!this.func_75135_a(slotStack, 0, 1, false)) {
                    if (index < 28) {
                        if (!this.func_75135_a(slotStack, 28, this.field_75151_b.size(), true)) {
                            return ItemStack.field_190927_a;
                        }
                    } else if (!this.func_75135_a(slotStack, 1, 28, false)) {
                        return ItemStack.field_190927_a;
                    }
                    return ItemStack.field_190927_a;
                }
            }

            // A stack drained to 0 is replaced in the slot by the empty stack.
            if (slotStack.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved, so the empty stack is returned.
            if (slotStack.func_190916_E() == original.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(playerIn, slotStack);
        }

        return original;
    }

    /**
     * Unlike a plain merge, slot validity is checked before topping up a stack. endIndex is
     * exclusive. Example: 40 items onto a stack of 30 with limit 64 gives combined = 70. The target
     * becomes 64 and 6 remain.
     */
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean merged = false;
        int i = startIndex;

        if (reverseDirection) {
            i = endIndex - 1;
        }

        // The first pass tops up matching non-empty slots within the range. The second pass places
        // whatever is left.
        if (stack.func_77985_e()) {
            while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = this.field_75151_b.get(i);
                ItemStack slotStack = slot.func_75211_c();

                if (slot.func_75214_a(slotStack) && !slotStack.func_190926_b() && stack.func_77969_a(slotStack) && ItemStack.func_77970_a(stack, slotStack)) {
                    int combined = slotStack.func_190916_E() + stack.func_190916_E();
                    int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());

                    if (combined <= maxSize) {
                        stack.func_190920_e(0);
                        slotStack.func_190920_e(combined);
                        slot.func_75215_d(slotStack);
                        merged = true;
                    } else if (slotStack.func_190916_E() < maxSize) {
                        stack.func_190918_g(maxSize - slotStack.func_190916_E());
                        slotStack.func_190920_e(maxSize);
                        slot.func_75215_d(slotStack);
                        merged = true;
                    }
                }

                if (reverseDirection) {
                    --i;
                } else {
                    ++i;
                }
            }
        }

        // The break means only one empty slot is filled per call, and anything over the split size
        // stays in stack. Example: 3 items against a slot value of 1 put 1 item in the slot and
        // leave 2.
        if (!stack.func_190926_b()) {
            if (reverseDirection) {
                i = endIndex - 1;
            } else {
                i = startIndex;
            }

            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = this.field_75151_b.get(i);
                ItemStack slotStack = slot.func_75211_c();

                if (slotStack.func_190926_b() && slot.func_75214_a(stack)) {
                    if (stack.func_190916_E() > slot.func_75219_a()) {
                        slot.func_75215_d(stack.func_77979_a(slot.func_75219_a()));
                    } else {
                        slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
                    }

                    slot.func_75218_e();
                    merged = true;
                    break;
                }

                if (reverseDirection) {
                    --i;
                } else {
                    ++i;
                }
            }
        }

        return merged;
    }

    @Override
    public void func_75134_a(PlayerEntity playerIn) {
        super.func_75134_a(playerIn);
        // Stores the slot's type in the capability again without recomputing the modifiers;
        // updateGolemArmor already applied them on each change.
        if (!playerIn.field_70170_p.field_72995_K) {
            ItemStack stack = inventory.getStackInSlot(0);
            String armorType = getTypeFromBlock(stack);
            golem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).ifPresent(armor ->
                    armor.setArmorType(armorType));
        }
    }

    public IronGolemEntity getGolem() {
        return this.golem;
    }
}
