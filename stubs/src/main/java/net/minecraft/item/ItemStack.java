// Stand-in for Minecraft's net.minecraft.item.ItemStack: an item and a count; stacks carry no tags here.
package net.minecraft.item;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    /** No item for an empty stack. */
    public Item func_77973_b() {
        return func_190926_b() ? null : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int amount) {
        count += amount;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public ItemStack func_77946_l() {
        return func_190926_b() ? field_190927_a : new ItemStack(item, count);
    }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, func_190916_E());
        ItemStack split = new ItemStack(item, taken);
        func_190918_g(taken);
        return split;
    }

    public int func_77976_d() {
        return func_190926_b() ? 64 : item.maxStackSize;
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && other.item == item;
    }

    /** Tags are equal when both stacks are empty or both hold items: no stack carries a tag here. */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a.func_190926_b() == b.func_190926_b();
    }
}
