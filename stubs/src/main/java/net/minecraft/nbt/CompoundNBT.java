// Stand-in for Minecraft's net.minecraft.nbt.CompoundNBT: named values, absent ones read as 0, false or "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundNBT implements INBT {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Only the exact stored class counts here, so a long read with func_74762_e gives 0. Minecraft
     * instead converts between number tags.
     */
    private <T> T get(String key, Class<T> type, T missing) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : missing;
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        return get(key, Integer.class, 0);
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public long func_74763_f(String key) {
        return get(key, Long.class, 0L);
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return get(key, Boolean.class, false);
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        return get(key, String.class, "");
    }

    public void func_186854_a(String key, UUID value) {
        values.put(key, value);
    }

    public UUID func_186857_a(String key) {
        return get(key, UUID.class, null);
    }

    public void put(String key, INBT value) {
        values.put(key, value);
    }

    public CompoundNBT getCompound(String key) {
        return get(key, CompoundNBT.class, new CompoundNBT());
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public void func_82580_o(String key) {
        values.remove(key);
    }
}
