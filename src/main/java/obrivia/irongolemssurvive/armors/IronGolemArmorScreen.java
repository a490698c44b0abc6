/*
 * Client screen for IronGolemArmorContainer. Its background pass binds one texture and blits it at
 * the screen's offsets. Its render pass runs the inherited render between func_230446_a_ and
 * func_230459_a_.
 */
package obrivia.irongolemssurvive.armors;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The client screen of IronGolemArmorContainer, registered for its TYPE in main's client setup.
 */
@OnlyIn(Dist.CLIENT)
public class IronGolemArmorScreen extends ContainerScreen<IronGolemArmorContainer> {

    /**
     * ArmorTest expects this texture drawn at 125,37 with size 176x166 by the blit below.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("dreamcraftnetworksirongolemssurvive", "textures/gui/iron_golem_armor.png");

    public IronGolemArmorScreen(IronGolemArmorContainer container, PlayerInventory playerInv, ITextComponent title) {
        super(container, playerInv, title);
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        // The texture must be bound before the blit, which copies from 0,0 of the bound texture at
        // size field_146999_f by field_147000_g, placed at field_147003_i, field_147009_r.
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
        this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // The three calls draw in this order within one frame, so whatever the superclass renders
        // comes after func_230446_a_ and before func_230459_a_.
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }
}
