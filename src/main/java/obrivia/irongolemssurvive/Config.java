/*
 * Builds one ForgeConfigSpec in a static initializer and groups its values into four sections:
 * regeneration, armor, armorer and golem_wand. Each public field is a handle, and its get()
 * returns the currently loaded value. Callers such as IronGolemRegenHandler therefore read each
 * value when they use it instead of caching it. The constructor in main registers SPEC as a COMMON
 * config. Every handle has to be defined on the builder before build() is called, or it is not
 * part of the spec.
 */
package obrivia.irongolemssurvive;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    /**
     * Assigned last in the static block because build() takes only the values defined so far;
     * every other field here must be defined before it.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Both intervals are tick counts used as a modulus against the golem's tick counter, and their
     * lower bound of 20 means that modulus is never zero. Nothing here requires fastInterval to be
     * smaller than baseInterval.
     */
    public static final ForgeConfigSpec.IntValue BASE_INTERVAL;
    public static final ForgeConfigSpec.IntValue FAST_INTERVAL;
    /**
     * Base heal for each regen pulse, multiplied by the armor type's heal multiplier before it is
     * applied; for example, 4.0 with a multiplier of 1.5 heals 6.0.
     */
    public static final ForgeConfigSpec.DoubleValue HEAL_AMOUNT;
    /**
     * Used together with MIN_VILLAGERS_FOR_FAST_REGEN: with the defaults 16 and 3, three or more
     * villagers found by the query sized by this value switch a golem to FAST_INTERVAL.
     */
    public static final ForgeConfigSpec.IntValue VILLAGER_RADIUS;
    public static final ForgeConfigSpec.IntValue MIN_VILLAGERS_FOR_FAST_REGEN;

    /**
     * Each of the five materials has an armor, toughness and heal multiplier triple. Armor is
     * bounded 0 to 30, toughness 0 to 20 and the multiplier 0.1 to 5.0, so a multiplier can shrink
     * a heal but never to zero.
     */
    public static final ForgeConfigSpec.DoubleValue IRON_ARMOR;
    public static final ForgeConfigSpec.DoubleValue IRON_TOUGHNESS;
    public static final ForgeConfigSpec.DoubleValue IRON_HEAL_MULT;

    public static final ForgeConfigSpec.DoubleValue GOLD_ARMOR;
    public static final ForgeConfigSpec.DoubleValue GOLD_TOUGHNESS;
    public static final ForgeConfigSpec.DoubleValue GOLD_HEAL_MULT;

    public static final ForgeConfigSpec.DoubleValue DIAMOND_ARMOR;
    public static final ForgeConfigSpec.DoubleValue DIAMOND_TOUGHNESS;
    public static final ForgeConfigSpec.DoubleValue DIAMOND_HEAL_MULT;

    public static final ForgeConfigSpec.DoubleValue NETHERITE_ARMOR;
    public static final ForgeConfigSpec.DoubleValue NETHERITE_TOUGHNESS;
    public static final ForgeConfigSpec.DoubleValue NETHERITE_HEAL_MULT;

    public static final ForgeConfigSpec.DoubleValue EMERALD_ARMOR;
    public static final ForgeConfigSpec.DoubleValue EMERALD_TOUGHNESS;
    public static final ForgeConfigSpec.DoubleValue EMERALD_HEAL_MULT;

    /**
     * The search radius is a double in blocks, and the check interval is a tick count with a floor
     * of 20.
     */
    public static final ForgeConfigSpec.BooleanValue ARMORER_EQUIPS_GOLEMS;
    public static final ForgeConfigSpec.DoubleValue ARMORER_SEARCH_RADIUS;
    public static final ForgeConfigSpec.IntValue ARMORER_CHECK_INTERVAL;

    /**
     * The cooldown default of 2400 ticks is 120 seconds at 20 ticks per second, and the allowed
     * range runs from 1 to 1800 seconds.
     */
    public static final ForgeConfigSpec.IntValue GOLEM_WAND_COOLDOWN;
    public static final ForgeConfigSpec.IntValue GOLEM_WAND_DEFENSE_RADIUS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Each push opens a named section in the config file and must be closed by a matching pop;
        // without it, later values would nest inside this section.
        builder.comment("Iron Golem Regeneration Settings").push("regeneration");

        BASE_INTERVAL = builder
                .comment("Base regen interval in ticks (20 ticks = 1 second)")
                .defineInRange("baseInterval", 600, 20, 12000);

        FAST_INTERVAL = builder
                .comment("Fast regen interval when villagers are nearby")
                .defineInRange("fastInterval", 200, 20, 1200);

        HEAL_AMOUNT = builder
                .comment("Health restored per regen (2.0 = 1 heart)")
                .defineInRange("healAmount", 4.0, 0.5, 100.0);

        VILLAGER_RADIUS = builder
                .comment("Radius to scan for villagers")
                .defineInRange("villagerRadius", 16, 1, 64);

        MIN_VILLAGERS_FOR_FAST_REGEN = builder
                .comment("Villagers required to trigger fast regen")
                .defineInRange("villagersForFastRegen", 3, 1, 20);

        builder.pop();

        // Default armor rises from gold 12 through iron 15, emerald 18 and diamond 20 to netherite
        // 24, and emerald's heal multiplier of 2.0 is the highest default.
        builder.comment("Iron Golem Armor System Settings").push("armor");

        IRON_ARMOR = builder
                .comment("Armor points for iron block")
                .defineInRange("ironArmor", 15.0, 0.0, 30.0);

        IRON_TOUGHNESS = builder
                .comment("Armor toughness for iron block")
                .defineInRange("ironToughness", 0.0, 0.0, 20.0);

        IRON_HEAL_MULT = builder
                .comment("Healing multiplier for iron")
                .defineInRange("ironHealMultiplier", 1.0, 0.1, 5.0);


        GOLD_ARMOR = builder
                .comment("Armor points for gold block")
                .defineInRange("goldArmor", 12.0, 0.0, 30.0);

        GOLD_TOUGHNESS = builder
                .comment("Armor toughness for gold block")
                .defineInRange("goldToughness", 0.0, 0.0, 20.0);

        GOLD_HEAL_MULT = builder
                .comment("Healing multiplier for gold")
                .defineInRange("goldHealMultiplier", 1.5, 0.1, 5.0);


        DIAMOND_ARMOR = builder
                .comment("Armor points for diamond block")
                .defineInRange("diamondArmor", 20.0, 0.0, 30.0);

        DIAMOND_TOUGHNESS = builder
                .comment("Armor toughness for diamond block")
                .defineInRange("diamondToughness", 2.0, 0.0, 20.0);

        DIAMOND_HEAL_MULT = builder
                .comment("Healing multiplier for diamond")
                .defineInRange("diamondHealMultiplier", 1.25, 0.1, 5.0);


        NETHERITE_ARMOR = builder
                .comment("Armor points for netherite block")
                .defineInRange("netheriteArmor", 24.0, 0.0, 30.0);

        NETHERITE_TOUGHNESS = builder
                .comment("Armor toughness for netherite block")
                .defineInRange("netheriteToughness", 3.0, 0.0, 20.0);

        NETHERITE_HEAL_MULT = builder
                .comment("Healing multiplier for netherite")
                .defineInRange("netheriteHealMultiplier", 1.5, 0.1, 5.0);

        EMERALD_ARMOR = builder
                .comment("Armor points for emerald block")
                .defineInRange("emeraldArmor", 18.0, 0.0, 30.0);

        EMERALD_TOUGHNESS = builder
                .comment("Armor toughness for emerald block")
                .defineInRange("emeraldToughness", 1.0, 0.0, 20.0);

        EMERALD_HEAL_MULT = builder
                .comment("Healing multiplier for emerald")
                .defineInRange("emeraldHealMultiplier", 2.0, 0.1, 5.0);

        builder.pop();

        builder.comment("Armorer Villager Settings").push("armorer");

        ARMORER_EQUIPS_GOLEMS = builder
                .comment("Allow armorer villagers to automatically equip nearby golems with iron blocks")
                .define("armorerEquipsGolems", true);

        ARMORER_SEARCH_RADIUS = builder
                .comment("How far armorers will search for unequipped golems (in blocks)")
                .defineInRange("armorerSearchRadius", 16.0, 1.0, 64.0);

        ARMORER_CHECK_INTERVAL = builder
                .comment("How often armorers check for golems to equip (in ticks, 20 = 1 second)")
                .defineInRange("armorerCheckInterval", 200, 20, 6000);

        builder.pop();

        builder.comment("Golem Command Wand Settings").push("golem_wand");

        GOLEM_WAND_COOLDOWN = builder
                .comment("Cooldown in ticks for Golem Command Wand (20 ticks = 1 second)")
                .defineInRange("cooldownTicks", 2400, 20, 36000);

        GOLEM_WAND_DEFENSE_RADIUS = builder
                .comment("Defense radius (in blocks) around selected block")
                .defineInRange("defenseRadius", 5, 1, 50);

        builder.pop();

        SPEC = builder.build();
    }
}
