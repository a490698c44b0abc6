// Stand-in for Minecraft's net.minecraft.entity.merchant.villager.VillagerProfession.
package net.minecraft.entity.merchant.villager;

public class VillagerProfession {
    public static final VillagerProfession NONE = new VillagerProfession("none");
    public static final VillagerProfession field_221152_b = new VillagerProfession("armorer");

    private final String name;

    /**
     * Holds only a name, with no workstation or sounds.
     */
    private VillagerProfession(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
