// Stand-in for Forge's net.minecraftforge.fml.network.NetworkEvent: what a message handler is given.
package net.minecraftforge.fml.network;

public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        /** Runs the work on the receiving side's main thread, which here is this one. */
        public void enqueueWork(Runnable runnable) {
            runnable.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
