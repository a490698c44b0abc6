// Stand-in for Minecraft's net.minecraft.entity.Entity: id, position, saved data and capabilities.
package net.minecraft.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    private static int nextEntityId;

    public World field_70170_p;
    public int field_70173_aa;
    public float field_70177_z;
    private final EntityType<?> type;
    private int entityId = nextEntityId++;
    private final UUID uniqueId = UUID.randomUUID();
    private double posX;
    private double posY;
    private double posZ;
    private boolean removed;
    private boolean sneaking;
    private CompoundNBT persistentData = new CompoundNBT();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
    }

    public EntityType<?> getType() {
        return type;
    }

    public int func_145782_y() {
        return entityId;
    }

    public void setEntityId(int id) {
        this.entityId = id;
    }

    public UUID func_110124_au() {
        return uniqueId;
    }

    public boolean func_70089_S() {
        return !removed;
    }

    public void func_70106_y() {
        removed = true;
        // The entity leaves the world's list at once, while the game only flags it as removed and
        // takes it out on a later world tick.
        field_70170_p.removeEntity(this);
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = type.width / 2.0;
        return new AxisAlignedBB(posX - half, posY, posZ - half, posX + half, posY + type.height, posZ + half);
    }

    public double func_226277_ct_() {
        return posX;
    }

    public double func_226278_cu_() {
        return posY;
    }

    public double func_226281_cx_() {
        return posZ;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ));
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        // Pitch is ignored, and no previous position is kept.
        field_70177_z = yaw;
    }

    public double func_70068_e(Entity other) {
        double dx = posX - other.posX;
        double dy = posY - other.posY;
        double dz = posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    /** Heard by whoever is near: here, kept in the world's list of sounds. */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // Volume and pitch are not stored, so the sound is only recorded as having played.
        field_70170_p.sounds.add(sound);
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public boolean func_213453_ef() {
        return sneaking;
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(capability, null);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** Saves each serializable capability under its name, and the persistent data. */
    public CompoundNBT save() {
        CompoundNBT caps = new CompoundNBT();
        capabilities.forEach((name, provider) -> {
            if (provider instanceof ICapabilitySerializable) caps.put(name.toString(), ((ICapabilitySerializable<?>) provider).serializeNBT());
        });
        // Only the Forge capability data and persistent data are saved, and load restores only
        // these; the game also writes the position, UUID and other entity fields.
        CompoundNBT nbt = new CompoundNBT();
        nbt.put("ForgeCaps", caps);
        nbt.put("ForgeData", persistentData);
        return nbt;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(CompoundNBT nbt) {
        CompoundNBT caps = nbt.getCompound("ForgeCaps");
        capabilities.forEach((name, provider) -> {
            if (provider instanceof ICapabilitySerializable && caps.func_74764_b(name.toString())) {
                ((ICapabilitySerializable) provider).deserializeNBT(caps.getCompound(name.toString()));
            }
        });
        persistentData = nbt.getCompound("ForgeData");
    }

    public void tick() {
        // Only the age count grows; none of the game's base tick work is done.
        field_70173_aa++;
    }
}
