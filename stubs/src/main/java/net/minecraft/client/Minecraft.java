// Stand-in for Minecraft's net.minecraft.client.Minecraft: the one client, with its world, screen, renderers and language.
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    private static Minecraft instance;

    public ClientWorld field_71441_e = new ClientWorld();
    public ContainerScreen<?> currentScreen;
    public final Map<String, String> language = new HashMap<>();
    private final EntityRendererManager renderManager = new EntityRendererManager();
    private final TextureManager textureManager = new TextureManager();

    /** Starts the client, reading the mod's en_us language file. */
    public Minecraft(String modId) throws IOException {
        instance = this;
        // Only this mod's en_us language file is read, and a missing file leaves the map empty;
        // the real client loads language files from every resource pack.
        InputStream lang = Minecraft.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        if (lang == null) return;
        try (Reader reader = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
            language.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
        }
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public EntityRendererManager func_175598_ae() {
        return renderManager;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }
}
