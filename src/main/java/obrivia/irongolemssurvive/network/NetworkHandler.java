/*
 * Sets up one network channel that accepts the other side only when its version string equals "1",
 * and registers the golem armor sync message with its encode, decode and handle methods.
 */
package obrivia.irongolemssurvive.network;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("dreamcraftnetworksirongolemssurvive", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    
    /**
     * id() returns the counter and then increments it, so the first message registered gets id 0;
     * both sides must register in the same order.
     */
    private static int packetId = 0;
    private static int id() {
        return packetId++;
    }
    
    public static void register() {
        INSTANCE.registerMessage(id(), SyncGolemArmorPacket.class, 
                SyncGolemArmorPacket::encode, 
                SyncGolemArmorPacket::decode, 
                SyncGolemArmorPacket::handle);
    }
}
