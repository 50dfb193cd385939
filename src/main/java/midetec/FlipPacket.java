/*
 * Holds a UUID and a boolean, read and written in that order; the only constructor decodes from a
 * buffer, so both fields always come from the wire.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public class FlipPacket implements Packet {
    private UUID uuid;
    private boolean flipped;

    public FlipPacket(ByteBuf byteBuf) {read(byteBuf);}
    public void read(ByteBuf byteBuf) {
        this.uuid = Packet.readUuid(byteBuf);
        this.flipped = byteBuf.readBoolean();
    }

    @Override
    public void write(ByteBuf byteBuf) {
        Packet.writeUuid(byteBuf, uuid);
        byteBuf.writeBoolean(flipped);
    }

    public UUID uuid() {return uuid;}
    public boolean flipped() {return flipped;}
}
