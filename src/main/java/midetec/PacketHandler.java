/*
 * Callback run with a received packet of one type and its context.
 */
package midetec;

@FunctionalInterface
public interface PacketHandler<T extends Packet> {
    void onPacket(T packet, PacketContext ctx);
}
