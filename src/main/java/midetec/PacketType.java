/*
 * Binds a string id to a packet class and the factory that reads it.
 */
package midetec;

public record PacketType<P extends Packet>(String id, Class<P> packetClass, PacketFactory<P> factory) {}
