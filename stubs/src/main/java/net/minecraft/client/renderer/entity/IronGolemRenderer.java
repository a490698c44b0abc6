// Stand-in for Minecraft's net.minecraft.client.renderer.entity.IronGolemRenderer: the game's golem texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws no model and only names the texture, which is the same path the game uses.
 */
public class IronGolemRenderer extends EntityRenderer<IronGolemEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/iron_golem/iron_golem.png");

    public IronGolemRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation func_110775_a(IronGolemEntity entity) {
        return TEXTURE;
    }
}
