/*
 * Starts a game whose config file holds edited values and checks what Config reads. The
 * out-of-range baseInterval 5 falls back to 600, while fastInterval 300, goldArmor 7.5 and the
 * armorer switch are kept. The unset cooldownTicks reads 2400, and the rewritten file holds the
 * corrected and default entries.
 */
package obrivia.irongolemssurvive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void editedValuesAreReadAndOutOfRangeOnesFallBackToTheirDefault() throws Exception {
        Game.start("[regeneration]", "baseInterval = 5", "fastInterval = 300", "[armor]", "goldArmor = 7.5", "[armorer]", "armorerEquipsGolems = false");

        assertEquals(600, Config.BASE_INTERVAL.get());
        assertEquals(300, Config.FAST_INTERVAL.get());
        assertEquals(7.5, Config.GOLD_ARMOR.get());
        assertEquals(false, Config.ARMORER_EQUIPS_GOLEMS.get());
        assertEquals(2400, Config.GOLEM_WAND_COOLDOWN.get());
        String written = new String(Files.readAllBytes(Game.configFile), "UTF-8");
        assertTrue(written.contains("baseInterval = 600"));
        assertTrue(written.contains("defenseRadius = 5"));
    }
}
