// Stand-in for Minecraft's net.minecraft.util.text.TranslationTextComponent: a key read through the client's language.
package net.minecraft.util.text;

import net.minecraft.client.Minecraft;

public class TranslationTextComponent implements ITextComponent {
    private final String key;

    public TranslationTextComponent(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        return Minecraft.func_71410_x().language.getOrDefault(key, key);
    }
}
