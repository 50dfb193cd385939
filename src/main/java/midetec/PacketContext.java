/*
 * An empty marker type handed to packet handlers with each packet.
 */
package midetec;

public interface PacketContext {}
