// Stand-in for Minecraft's net.minecraft.item.Items: the blocks the mod takes as armor.
package net.minecraft.item;

public class Items {
    public static final Item field_221698_bk = block("iron_block");
    public static final Item field_221696_bj = block("gold_block");
    public static final Item field_221732_cb = block("diamond_block");
    public static final Item field_234794_rw_ = block("netherite_block");
    public static final Item field_221739_dF = block("emerald_block");

    private static Item block(String name) {
        // These are plain items here, unlike Minecraft, where they are block items.
        return new Item(new Item.Properties()).setRegistryName("minecraft", name);
    }
}
