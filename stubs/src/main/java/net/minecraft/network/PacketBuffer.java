// Stand-in for Minecraft's net.minecraft.network.PacketBuffer: bytes written in order and read back in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class PacketBuffer {
    /**
     * Fixed at 32767 bytes here, so writing past that throws, unlike the growing buffer under
     * Minecraft's.
     */
    private final ByteBuffer data = ByteBuffer.allocate(32767);
    private int readerIndex;

    public PacketBuffer writeInt(int value) {
        data.putInt(value);
        return this;
    }

    public int readInt() {
        int value = data.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public PacketBuffer func_180714_a(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        data.put(bytes);
        return this;
    }

    public String func_218666_n() {
        int length = readInt();
        String value = new String(data.array(), readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return value;
    }
}
