/*
 * Builds a packet of one type from the bytes in a buffer.
 */
package midetec;

import io.netty.buffer.ByteBuf;

@FunctionalInterface
public interface PacketFactory<P extends Packet> {
    P create(ByteBuf buf);
}
