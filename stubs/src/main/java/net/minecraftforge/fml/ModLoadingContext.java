// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext: the mod being loaded and its config files.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    String modId;
    Path gameDir;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Loads config/<modid>-<type>.toml under the game folder, writing it when absent. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
