// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistryEntry.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public V setRegistryName(String namespace, String path) {
        // Overwrites any earlier name; Forge's version throws.
        this.registryName = new ResourceLocation(namespace, path);
        return (V) this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
