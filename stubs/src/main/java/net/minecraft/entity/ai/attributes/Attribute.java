// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.Attribute.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    final double defaultValue;

    /**
     * Only a default value is kept, unlike the game's Attribute, which also has a name.
     */
    Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
