// Stand-in for Minecraft's net.minecraft.client.gui.screen.inventory.ContainerScreen: nothing is drawn here; each draw is listed in drawn.
package net.minecraft.client.gui.screen.inventory;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> {
    protected final T container;
    protected final ITextComponent title;
    protected Minecraft field_230706_i_;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    public final List<String> drawn = new ArrayList<>();

    public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
        this.container = container;
        this.title = title;
    }

    public T getContainer() {
        return container;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.field_147003_i = (width - field_146999_f) / 2;
        this.field_147009_r = (height - field_147000_g) / 2;
    }

    protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

    /** The background layer, then the title. */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
        // The real screen also draws slots, items and the inventory label; here only the
        // background layer and the title text are recorded.
        drawn.add("text " + title.getString());
    }

    public void func_230446_a_(MatrixStack matrixStack) {
        drawn.add("dim background");
    }

    protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
        for (Slot slot : container.field_75151_b) {
            int x = field_147003_i + slot.xPos;
            int y = field_147009_r + slot.yPos;
            // The hit area is exactly 16 by 16, without the real screen's one-pixel margin, and
            // the item's registry name is recorded instead of its tooltip lines.
            if (slot.func_75216_d() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                drawn.add("tooltip " + slot.func_75211_c().func_77973_b().getRegistryName());
            }
        }
    }

    public void func_238474_b_(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit " + field_230706_i_.func_110434_K().getBound() + " at " + x + "," + y + " size " + width + "x" + height);
    }
}
