/*
 * Decodes a go_away code as an int followed by a UUID; unlike the other packets here the UUID
 * comes second, and write keeps that order.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public class ReasonPacket implements Packet {
    private UUID uuid;
    private go_away reason;

    public ReasonPacket(ByteBuf byteBuf) {read(byteBuf);}

    public void read(ByteBuf byteBuf) {
        this.reason = go_away.fromCode(byteBuf.readInt());
        this.uuid = Packet.readUuid(byteBuf);
    }

    @Override
    public void write(ByteBuf byteBuf) {
        byteBuf.writeInt(reason.getCode());
        Packet.writeUuid(byteBuf, uuid);
    }
}
