/*
 * Used for ids with no factory: reading skips every remaining byte so the buffer is fully
 * consumed, and writing emits nothing.
 */
package midetec;

import io.netty.buffer.ByteBuf;

public class UnknownPacket implements Packet {
    public UnknownPacket(ByteBuf byteBuf) {read(byteBuf);}
    public void read(ByteBuf byteBuf) {byteBuf.skipBytes(byteBuf.readableBytes());}
    @Override
    public void write(ByteBuf byteBuf) {}
}
