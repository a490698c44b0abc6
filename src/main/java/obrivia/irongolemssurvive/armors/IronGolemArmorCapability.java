/*
 * Defines the per-golem armor capability. It has an interface holding a type string, a default
 * implementation that starts at "none", an NBT storage that saves the type under ArmorType, and a
 * serializable Provider attached to each golem. The Provider sends saving and loading through the
 * Storage registered on IRON_GOLEM_ARMOR. register() must therefore run before any golem is saved
 * or loaded, and the injected field stays null until then.
 */
package obrivia.irongolemssurvive.armors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class IronGolemArmorCapability {

    /**
     * Forge fills this by injection once the interface is registered; any use before that meets a
     * null.
     */
    @CapabilityInject(IIronGolemArmor.class)
    public static Capability<IIronGolemArmor> IRON_GOLEM_ARMOR = null;

    public interface IIronGolemArmor {
        String getArmorType();
        void setArmorType(String type);
    }

    public static class DefaultImpl implements IIronGolemArmor {
        /**
         * "none" is the value that the helper, container and renderer treat as no armor.
         */
        private String armorType = "none";

        @Override
        public String getArmorType() {
            return armorType;
        }

        @Override
        public void setArmorType(String type) {
            System.out.println("Setting armor type from " + armorType + " to " + type);
            this.armorType = type;
        }
    }

    public static class Storage implements Capability.IStorage<IIronGolemArmor> {
        @Nullable
        @Override
        public INBT writeNBT(Capability<IIronGolemArmor> capability, IIronGolemArmor instance, Direction side) {
            CompoundNBT tag = new CompoundNBT();
            // writeNBT and readNBT must use the same ArmorType key, or existing saves stop loading
            // their type.
            tag.func_74778_a("ArmorType", instance.getArmorType());
            return tag;
        }

        @Override
        public void readNBT(Capability<IIronGolemArmor> capability, IIronGolemArmor instance, Direction side, INBT nbt) {
            // The cast assumes nbt is a compound like the one writeNBT writes; any other tag type
            // throws ClassCastException.
            CompoundNBT tag = (CompoundNBT) nbt;
            instance.setArmorType(tag.func_74779_i("ArmorType"));
        }
    }

    public static class Provider implements ICapabilitySerializable<CompoundNBT> {
        /**
         * Each Provider owns one instance, and the LazyOptional hands out that same object.
         * Changes made through getCapability are therefore what serializeNBT saves.
         */
        private final DefaultImpl instance = new DefaultImpl();
        private final LazyOptional<IIronGolemArmor> holder = LazyOptional.of(() -> instance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Returns an empty optional for any capability other than IRON_GOLEM_ARMOR.
            return IRON_GOLEM_ARMOR.orEmpty(cap, holder);
        }

        @Override
        public CompoundNBT serializeNBT() {
            // The side argument is null because this capability has no per-side variants.
            return (CompoundNBT) IRON_GOLEM_ARMOR.getStorage().writeNBT(IRON_GOLEM_ARMOR, instance, null);
        }

        @Override
        public void deserializeNBT(CompoundNBT nbt) {
            IRON_GOLEM_ARMOR.getStorage().readNBT(IRON_GOLEM_ARMOR, instance, null, nbt);
        }
    }

    public static void register() {
        CapabilityManager.INSTANCE.register(IIronGolemArmor.class,
                new Storage(), DefaultImpl::new);
    }
}
