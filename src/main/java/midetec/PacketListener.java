/*
 * Untyped callback that NetworkHandler runs for a packet's type before its typed handlers.
 */
package midetec;

@FunctionalInterface
public interface PacketListener {
    void handle(Packet packet, PacketContext ctx);
}
