package midetec;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public class ReasonPacket implements Packet {
    private UUID uuid;
    private Reason reason;

    public ReasonPacket(ByteBuf byteBuf) {read(byteBuf);}

    /**
     * The reason id comes first and the UUID second; write keeps this same order.
     */
    public void read(ByteBuf byteBuf) {
        this.reason = Reason.fromId(byteBuf.readInt());
        this.uuid = Packet.readUuid(byteBuf);
    }

    @Override
    public void write(ByteBuf byteBuf) {
        byteBuf.writeInt(reason.id());
        Packet.writeUuid(byteBuf, uuid);
    }
}
