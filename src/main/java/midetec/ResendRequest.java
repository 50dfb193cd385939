/*
 * Lists the chunk indices of a transfer that are to be sent again. On the wire it is the UUID, the
 * count, then each index as an int.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ResendRequest implements Packet {
    private UUID uuid;
    private List<Integer> indices;

    public ResendRequest(UUID uuid, List<Integer> indices) {
        this.uuid = uuid;
        this.indices = indices;
    }

    public ResendRequest(ByteBuf buf) {read(buf);}

    public void read(ByteBuf buf) {
        uuid = Packet.readUuid(buf);
        indices = new ArrayList<>();
        // A count of zero or below gives an empty list; indices keep their wire order and
        // duplicates stay.
        for (int i = buf.readInt(); i > 0; i--) {
            indices.add(buf.readInt());
        }
    }

    @Override
    public void write(ByteBuf buf) {
        Packet.writeUuid(buf, uuid);
        buf.writeInt(indices.size());
        indices.forEach(buf::writeInt);
    }

    public UUID uuid() {return uuid;}
    public List<Integer> indices() {return indices;}
}
