/*
 * Carries a golem's entity id and armor type string from the server to the client. encode and
 * decode fix the wire layout, and handle then stores the type in a client cache keyed by entity
 * id. If the golem is loaded, handle also sets the type on the golem's armor capability. The cache
 * keeps the value even when the entity cannot be found yet.
 */
package obrivia.irongolemssurvive.network;

import obrivia.irongolemssurvive.armors.IronGolemArmorCapability;
import obrivia.irongolemssurvive.client.ClientGolemArmorCache;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class SyncGolemArmorPacket {
    private final int entityId;
    private final String armorType;
    
    public SyncGolemArmorPacket(int entityId, String armorType) {
        this.entityId = entityId;
        this.armorType = armorType;
    }
    
    public static void encode(SyncGolemArmorPacket msg, PacketBuffer buf) {
        buf.writeInt(msg.entityId);
        buf.func_180714_a(msg.armorType);
    }
    
    /**
     * Reads the fields in the order encode writes them, the int id first and then the string;
     * swapping them would break decoding.
     */
    public static SyncGolemArmorPacket decode(PacketBuffer buf) {
        return new SyncGolemArmorPacket(buf.readInt(), buf.func_218666_n());
    }
    
    public static void handle(SyncGolemArmorPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Client code follows; a copy that a client sent to the server is dropped.
        if (ctx.get().getDirection() != NetworkDirection.PLAY_TO_CLIENT) return;
    	// The work is queued to run on the main thread, and the packet is marked handled as soon
    	// as the work is queued, not after it runs.
    	ctx.get().enqueueWork(() -> {
            System.out.println("CLIENT: Received packet for entity " + msg.entityId + " with armor: " + msg.armorType);
            
            // Armazena no cache
            ClientGolemArmorCache.setArmorType(msg.entityId, msg.armorType);
            
            // Tenta aplicar na entidade
            Minecraft mc = Minecraft.func_71410_x();
            // If this field is null, only the cache update above takes effect.
            if (mc.field_71441_e != null) {
                Entity entity = mc.field_71441_e.func_73045_a(msg.entityId);
                if (entity instanceof IronGolemEntity) {
                    IronGolemEntity golem = (IronGolemEntity) entity;
                    golem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).ifPresent(cap -> {
                        cap.setArmorType(msg.armorType);
                    });
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
