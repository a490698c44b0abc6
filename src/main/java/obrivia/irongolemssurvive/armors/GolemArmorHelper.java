/*
 * Turns an armor type string into attribute bonuses and a heal multiplier for an iron golem.
 * updateGolemStats first strips any modifiers it added before, found by two fixed UUIDs. It then
 * looks up the per-type amounts in Config and adds fresh ADDITION modifiers, so calling it again
 * with a new type replaces the bonus rather than stacking it. getHealMultiplier maps the same five
 * type names to Config multipliers, and both methods treat any other string, such as "none", as no
 * armor.
 */
package obrivia.irongolemssurvive.armors;

import obrivia.irongolemssurvive.Config;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.passive.IronGolemEntity;

public class GolemArmorHelper {

    /**
     * Fixed identities let each later call find and remove the modifier this class added; changing
     * either value would stop later calls from finding modifiers added under the old one.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("d4f7e8c2-1234-5678-9abc-def012345678");
    private static final UUID TOUGHNESS_MODIFIER_UUID = UUID.fromString("a1b2c3d4-5678-90ab-cdef-123456789abc");

    /**
     * Called when a golem joins a world and on every armor slot change. Unknown types and "none"
     * leave both bonuses at 0, so the golem ends with no modifier at all. Example: going from
     * "iron" to "none" removes the iron modifiers and adds nothing.
     */
    public static void updateGolemStats(IronGolemEntity golem, String armorType) {
        ModifiableAttributeInstance armorAttr = golem.func_110148_a(Attributes.field_233826_i_);
        ModifiableAttributeInstance toughnessAttr = golem.func_110148_a(Attributes.field_233827_j_);

        // Remove existing armor modifiers
        if (armorAttr != null) {
            // Removal must come before adding: skipping it would keep the old type's bonus, and a
            // new modifier under the same UUID would clash with the old one.
            AttributeModifier oldArmor = armorAttr.func_111127_a(ARMOR_MODIFIER_UUID);
            if (oldArmor != null) {
                armorAttr.func_111124_b(oldArmor);
            }
        }
        if (toughnessAttr != null) {
            AttributeModifier oldToughness = toughnessAttr.func_111127_a(TOUGHNESS_MODIFIER_UUID);
            if (oldToughness != null) {
                toughnessAttr.func_111124_b(oldToughness);
            }
        }

        // Add new armor modifiers based on type
        double armorBonus = 0;
        double toughnessBonus = 0;

        // A switch on a String throws NullPointerException for a null armorType; unmatched names
        // fall through with both bonuses still 0.
        switch (armorType) {
            case "iron":
                armorBonus = Config.IRON_ARMOR.get();
                toughnessBonus = Config.IRON_TOUGHNESS.get();
                break;
            case "gold":
                armorBonus = Config.GOLD_ARMOR.get();
                toughnessBonus = Config.GOLD_TOUGHNESS.get();
                break;
            case "diamond":
                armorBonus = Config.DIAMOND_ARMOR.get();
                toughnessBonus = Config.DIAMOND_TOUGHNESS.get();
                break;
            case "netherite":
                armorBonus = Config.NETHERITE_ARMOR.get();
                toughnessBonus = Config.NETHERITE_TOUGHNESS.get();
                break;
            case "emerald":
                armorBonus = Config.EMERALD_ARMOR.get();
                toughnessBonus = Config.EMERALD_TOUGHNESS.get();
                break;
        }

        // Only positive amounts are added, so a Config value of 0 or less means no modifier rather
        // than a penalty. Example: "gold" with an armor setting of 0 and a toughness setting of 2
        // adds only the toughness modifier.
        if (armorBonus > 0 && armorAttr != null) {
            armorAttr.func_233769_c_(new AttributeModifier(ARMOR_MODIFIER_UUID,
                    "Golem armor bonus", armorBonus, AttributeModifier.Operation.ADDITION));
        }

        if (toughnessBonus > 0 && toughnessAttr != null) {
            toughnessAttr.func_233769_c_(new AttributeModifier(TOUGHNESS_MODIFIER_UUID,
                    "Golem toughness bonus", toughnessBonus, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * Returns 1.0 for "none" and unknown types, so a caller that multiplies healing by it leaves
     * the healing unchanged. As above, a null argument throws.
     */
    public static double getHealMultiplier(String armorType) {
        switch (armorType) {
            case "iron":
                return Config.IRON_HEAL_MULT.get();
            case "gold":
                return Config.GOLD_HEAL_MULT.get();
            case "diamond":
                return Config.DIAMOND_HEAL_MULT.get();
            case "netherite":
                return Config.NETHERITE_HEAL_MULT.get();
            case "emerald":
                return Config.EMERALD_HEAL_MULT.get();
            default:
                return 1.0;
        }
    }
}
