/*
 * Chooses an iron golem's texture from the armor type held in the client cache, keyed by entity
 * id. The look therefore follows the sync packets rather than reading the capability. Five named
 * types map to the mod's own textures, and any other value, including "none", falls back to the
 * vanilla golem texture.
 */
package obrivia.irongolemssurvive.armors;

import obrivia.irongolemssurvive.client.ClientGolemArmorCache;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.util.ResourceLocation;

public class IronGolemArmorRenderer extends IronGolemRenderer {

    /**
     * Points into the vanilla asset namespace. The five textures below live under the mod's
     * namespace and must exist in its resources.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("textures/entity/iron_golem/iron_golem.png");
    private static final ResourceLocation IRON_TEXTURE = new ResourceLocation("dreamcraftnetworksirongolemssurvive", "textures/entity/iron_golem/iron_golem_iron.png");
    private static final ResourceLocation GOLD_TEXTURE = new ResourceLocation("dreamcraftnetworksirongolemssurvive", "textures/entity/iron_golem/iron_golem_gold.png");
    private static final ResourceLocation DIAMOND_TEXTURE = new ResourceLocation("dreamcraftnetworksirongolemssurvive", "textures/entity/iron_golem/iron_golem_diamond.png");
    private static final ResourceLocation NETHERITE_TEXTURE = new ResourceLocation("dreamcraftnetworksirongolemssurvive", "textures/entity/iron_golem/iron_golem_netherite.png");
    private static final ResourceLocation EMERALD_TEXTURE = new ResourceLocation("dreamcraftnetworksirongolemssurvive", "textures/entity/iron_golem/iron_golem_emerald.png");

    public IronGolemArmorRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation func_110775_a(IronGolemEntity golem) {
        // A String switch throws on null, so this relies on the cache returning a string even for
        // golems it has no entry for.
        String armorType = ClientGolemArmorCache.getArmorType(golem.func_145782_y());
        switch (armorType) {
            case "iron": return IRON_TEXTURE;
            case "gold": return GOLD_TEXTURE;
            case "diamond": return DIAMOND_TEXTURE;
            case "netherite": return NETHERITE_TEXTURE;
            case "emerald": return EMERALD_TEXTURE;
            default: return DEFAULT_TEXTURE;
        }
    }
}
