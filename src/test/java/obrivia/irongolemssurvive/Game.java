/*
 * Shared test helper. start writes the given config lines into a fresh temporary game folder,
 * loads the mod there and remembers the config path. spawn, armorer, tick and armorType then
 * place, tick and query entities in a ServerWorld.
 */
package obrivia.irongolemssurvive;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.VillagerData;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import obrivia.irongolemssurvive.armors.IronGolemArmorCapability;

/** Test helper: the game's part, as the stand-in's start and a server world run it. */
final class Game {
    /**
     * Overwritten by each start call; ArmorerTest reloads Config.SPEC from it to undo a
     * switched-off config.
     */
    static Path configFile;

    /** Starts the mod in a new game folder, its config file holding these lines first. */
    static void start(String... configLines) throws Exception {
        Path dir = Files.createTempDirectory("game");
        configFile = dir.resolve("config/" + main.MODID + "-common.toml");
        Files.createDirectories(configFile.getParent());
        // With no lines no file is written beforehand, yet LoadTest finds one afterward holding
        // the defaults, so loading creates it.
        if (configLines.length > 0) Files.write(configFile, Arrays.asList(configLines));
        ModLoader.load(dir);
    }

    static <T extends Entity> T spawn(ServerWorld world, T entity, double x, double z) {
        // Every entity is placed at height 64, and only x and z vary.
        entity.setPosition(x, 64, z);
        world.func_217376_c(entity);
        return entity;
    }

    static String armorType(Entity golem) {
        // Returns null when the entity has no armor capability. A golem with no armor reports
        // none.
        return golem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).map(IronGolemArmorCapability.IIronGolemArmor::getArmorType).orElse(null);
    }

    static VillagerEntity armorer(ServerWorld world, double x, double z) {
        VillagerEntity villager = new VillagerEntity(world);
        villager.setVillagerData(new VillagerData(VillagerProfession.field_221152_b));
        return spawn(world, villager, x, z);
    }

    static void tick(ServerWorld world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }
}
