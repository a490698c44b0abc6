// Stand-in for Minecraft's net.minecraft.entity.merchant.villager.VillagerEntity: a profession and an 8-slot inventory.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.world.World;

public class VillagerEntity extends MobEntity {
    private final Inventory villagerInventory = new Inventory(8);
    /**
     * The data holds only the profession, while the game's villager data also holds a type and a
     * level.
     */
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE);

    public VillagerEntity(World world) {
        super(EntityType.VILLAGER, world);
    }

    public VillagerData func_213700_eh() {
        return villagerData;
    }

    public void setVillagerData(VillagerData data) {
        this.villagerData = data;
    }

    public Inventory func_213715_ed() {
        return villagerInventory;
    }
}
