// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity, with the actions a player's clicks start on the server.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory inventory = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    public Container field_71070_bA;

    public PlayerEntity(World world) {
        super(EntityType.PLAYER, world);
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    /** A right-click with the held item. */
    public ActionResult<ItemStack> useItem(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b()) return new ActionResult<>(ActionResultType.PASS, stack);
        return stack.func_77973_b().func_77659_a(field_70170_p, this, hand);
    }

    /** A right-click on an entity; false when a handler cancelled it. */
    public boolean interactOn(Entity target, Hand hand) {
        return !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
    }

    /** A left-click on a block; false when a handler cancelled it. */
    public boolean leftClickBlock(BlockPos pos) {
        return !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(this, pos));
    }

    /** A hit on an entity: unless cancelled, a living target loses 1 health. */
    public boolean attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return false;
        if (target instanceof LivingEntity) ((LivingEntity) target).setHealth(((LivingEntity) target).func_110143_aJ() - 1.0F);
        return true;
    }

    public void closeScreen() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
    }

    @Override
    public void tick() {
        super.tick();
        cooldownTracker.tick();
        if (!field_70170_p.field_72995_K && field_71070_bA != null && !field_71070_bA.func_75145_c(this)) closeScreen();
    }
}
