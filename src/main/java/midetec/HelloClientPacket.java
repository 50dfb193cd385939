package midetec;

import io.netty.buffer.ByteBuf;

/**
 * The client's answer to HELLO_SERVER; it has no body.
 */
public class HelloClientPacket implements Packet {
    public HelloClientPacket() {}
    public HelloClientPacket(ByteBuf byteBuf) {}

    @Override
    public void write(ByteBuf byteBuf) {}
}
