// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: entries by registry name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(V value) {
        if (value.getRegistryName() == null) throw new IllegalStateException("Can't register an entry with no registry name: " + value);
        if (entries.putIfAbsent(value.getRegistryName(), value) != null) throw new IllegalStateException("Registered twice: " + value.getRegistryName());
    }

    /**
     * Unknown names give null here, while Forge's item registry returns air.
     */
    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }

    public Map<ResourceLocation, V> getEntries() {
        return entries;
    }
}
