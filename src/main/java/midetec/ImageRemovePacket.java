/*
 * Carries a single UUID; one constructor sets it for sending, the other decodes it, and read and
 * write use the same format.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public class ImageRemovePacket implements Packet {
    private UUID uuid;

    public ImageRemovePacket(UUID uuid) {
        this.uuid = uuid;
    }
    public ImageRemovePacket(ByteBuf byteBuf) {read(byteBuf);}

    @Override
    public void write(ByteBuf byteBuf) {
        Packet.writeUuid(byteBuf, uuid);
    }

    public void read(ByteBuf byteBuf) {
        uuid = Packet.readUuid(byteBuf);
    }

    public UUID uuid() {return uuid;}
}
