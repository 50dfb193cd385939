/*
 * Sends any packet; ChunkSender pushes each chunk through it.
 */
package midetec;

public interface PacketSender {
    void send(Packet packet);
}
