// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.Attributes.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute(20.0);
    public static final Attribute field_233826_i_ = new Attribute(0.0);
    public static final Attribute field_233827_j_ = new Attribute(0.0);
}
