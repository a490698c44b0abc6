package obrivia.irongolemssurvive.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientGolemArmorCache {

    /**
     * Keyed by entity ID; an entry stays until removeEntity is called for that ID.
     */
    private static final Map<Integer, String> armorCache = new HashMap<>();

    /**
     * Sets the armor type for a specific entity ID on the client
     */
    public static void setArmorType(int entityId, String armorType) {
        System.out.println("CLIENT CACHE: Setting armor type for entity " + entityId + " to " + armorType);
        armorCache.put(entityId, armorType);
    }

    /**
     * Gets the armor type for a specific entity ID on the client
     */
    public static String getArmorType(int entityId) {
        // IDs never set, or already removed, read as "none" rather than null.
        return armorCache.getOrDefault(entityId, "none");
    }

    /**
     * Removes armor data for an entity
     */
    public static void removeEntity(int entityId) {
        armorCache.remove(entityId);
    }
}
