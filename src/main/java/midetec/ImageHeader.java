/*
 * Announces an image transfer: its UUID, name, how many chunks follow, and string metadata. The
 * wire order is UUID, name, chunk count, entry count, then each key and its value as strings, and
 * read restores them in that order.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ImageHeader implements Packet {
    private UUID id;
    private String name;
    private int chunkCount;
    private Map<String, String> metadata;

    public ImageHeader(UUID id, String name, int chunkCount, Map<String, String> metadata) {
        this.id = id;
        this.name = name;
        this.chunkCount = chunkCount;
        this.metadata = metadata;
    }

    public ImageHeader(ByteBuf buf) {read(buf);}

    public void read(ByteBuf buf) {
        id = Packet.readUuid(buf);
        name = Packet.readString(buf);
        chunkCount = buf.readInt();
        // A LinkedHashMap keeps entries in wire order, so writing a header that was read gives
        // back the same bytes.
        metadata = new LinkedHashMap<>();
        // A count of zero or less reads no entries and leaves the map empty; a repeated key keeps
        // the later value.
        for (int i = buf.readInt(); i > 0; i--) {
            metadata.put(Packet.readString(buf), Packet.readString(buf));
        }
    }

    @Override
    public void write(ByteBuf buf) {
        Packet.writeUuid(buf, id);
        Packet.writeString(buf, name);
        buf.writeInt(chunkCount);
        buf.writeInt(metadata.size());
        metadata.forEach((key, value) -> {
            Packet.writeString(buf, key);
            Packet.writeString(buf, value);
        });
    }

    public UUID getId() {return id;}
    public String getName() {return name;}
    public int getChunkCount() {return chunkCount;}
    public Map<String, String> getMetadata() {return metadata;}
}
