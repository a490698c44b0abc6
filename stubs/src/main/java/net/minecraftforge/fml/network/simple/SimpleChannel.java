// Stand-in for Forge's net.minecraftforge.fml.network.simple.SimpleChannel: messages encoded, decoded and handled on the one client or the server.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
    private static class Message<M> {
        final int index;
        final BiConsumer<M, PacketBuffer> encoder;
        final Function<PacketBuffer, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        Message(int index, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }

    private final String version;
    private final Predicate<String> clientAcceptedVersions;
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(String version, Predicate<String> clientAcceptedVersions) {
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder,
                                    Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byClass.put(messageType, message);
        byIndex.put(index, message);
    }

    public Set<Class<?>> getMessageTypes() {
        return byClass.keySet();
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Ignores the target and checks versions at each send; Forge sends only to the target's
        // players and settles versions at connection.
        if (clientAcceptedVersions.test(version)) deliver(message, NetworkDirection.PLAY_TO_CLIENT);
    }

    /** What the client sends: the server handles it. */
    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER);
    }

    /** Writes the message's index and body, then the receiving side reads them back and handles it. */
    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction) {
        Message<M> sent = (Message<M>) byClass.get(message.getClass());
        if (sent == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeInt(sent.index);
        sent.encoder.accept(message, buffer);

        Message<Object> received = (Message<Object>) byIndex.get(buffer.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(direction);
        // The handler runs inside the send call, on this thread; Forge decodes and handles it
        // later, on the network thread.
        received.handler.accept(received.decoder.apply(buffer), () -> context);
    }
}
