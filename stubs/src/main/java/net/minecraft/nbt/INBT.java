// Stand-in for Minecraft's net.minecraft.nbt.INBT: a saved value.
package net.minecraft.nbt;

public interface INBT {
}
