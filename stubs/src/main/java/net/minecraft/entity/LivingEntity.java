// Stand-in for Minecraft's net.minecraft.entity.LivingEntity: health, attributes and held items.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new LinkedHashMap<>();
    private final Random rand = new Random();
    private ItemStack mainHand = ItemStack.field_190927_a;
    private ItemStack offHand = ItemStack.field_190927_a;
    private float health;

    public LivingEntity(EntityType<?> type, World world) {
        super(type, world);
        for (Attribute attribute : new Attribute[] {Attributes.MAX_HEALTH, Attributes.field_233826_i_, Attributes.field_233827_j_}) {
            attributes.put(attribute, new ModifiableAttributeInstance(attribute));
        }
        health = func_110138_aP();
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public float func_110138_aP() {
        return (float) func_110148_a(Attributes.MAX_HEALTH).getValue();
    }

    public void func_70691_i(float amount) {
        // No heal event is posted, so nothing can change or cancel the amount the way Forge's
        // LivingHealEvent can.
        if (health > 0.0F) setHealth(health + amount);
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? mainHand : offHand;
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }

    public void setHeldItem(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public Random func_70681_au() {
        return rand;
    }

    @Override
    public void tick() {
        super.tick();
        // The update event is posted after the age count and a cancel has no effect; Forge posts
        // it first and skips the rest of the tick when it is canceled.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
    }
}
