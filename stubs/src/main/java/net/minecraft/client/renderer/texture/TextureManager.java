// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager: which texture is bound, read from the class path.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public static final ResourceLocation MISSING = new ResourceLocation("missingno");

    private ResourceLocation bound;

    /** Binds the texture, or the missing texture when no such file is on the class path. */
    public void func_110577_a(ResourceLocation location) {
        bound = exists(location) ? location : MISSING;
    }

    public ResourceLocation getBound() {
        return bound;
    }

    public static boolean exists(ResourceLocation location) {
        return TextureManager.class.getResource("/assets/" + location.getNamespace() + "/" + location.getPath()) != null;
    }
}
