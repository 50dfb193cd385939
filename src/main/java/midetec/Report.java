/*
 * Report record sent as a fixed sequence of fields on a ByteBuf, with an optional image attachment
 * at the end. The decoding constructor reads the fields in exactly the order write emits them and
 * marks the report non-local, so any change to the field order must be made in both places.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Report {
    public final UUID id;
    public final UUID senderId;
    public final String senderName;
    public final long createdAt;

    // attachment
    private UUID imageId = UUID.randomUUID();
    private String imageTag = "";

    public String message, category, details;
    public List<String> imageNames;
    public boolean processed;
    /**
     * True for reports built in code; the ByteBuf constructor clears it.
     */
    public boolean local = true;

    /**
     * Written as the first attachment field; imageId and imageTag follow it only when it is true.
     */
    private boolean hasImage = false;

    public Report(UUID senderId, String senderName) {
        // New report with a random id, empty text fields, no image names, the current time and an
        // unprocessed state.
        this(UUID.randomUUID(), senderId, senderName, "", "", "", new ArrayList<>(), System.currentTimeMillis(), false);
    }

    public Report(UUID id, UUID senderId, String senderName,
                  String message, String category, String details,
                  List<String> imageNames, long createdAt, boolean processed) {
        this.id = id;
        this.senderId = senderId;
        this.senderName = senderName;
        this.message = message;
        this.category = category;
        this.details = details;
        this.imageNames = imageNames;
        this.createdAt = createdAt;
        this.processed = processed;
    }

    public Report(ByteBuf buf) {
        // Java evaluates arguments left to right, so these reads happen in the same order write
        // emits the fields.
        this(
            Packet.readUuid(buf),
            Packet.readUuid(buf),
            Packet.readString(buf),
            Packet.readString(buf),
            Packet.readString(buf),
            Packet.readString(buf),
            readStringList(buf),
            buf.readLong(),
            buf.readBoolean()
        );

        this.local = false;

        // The attachment follows the processed flag, matching the position of writeAttachment at
        // the end of write.
        readAttachment(buf);
    }

    public void write(ByteBuf buf) {
        Packet.writeUuid(buf, id);
        Packet.writeUuid(buf, senderId);
        Packet.writeString(buf, senderName);
        Packet.writeString(buf, message);
        Packet.writeString(buf, category);
        Packet.writeString(buf, details);

        // Image names are prefixed by an int count, which readStringList reads back.
        buf.writeInt(imageNames.size());
        for (String name : imageNames) {
            Packet.writeString(buf, name);
        }

        buf.writeLong(createdAt);
        buf.writeBoolean(processed);

        writeAttachment(buf);
    }

    private static List<String> readStringList(ByteBuf buf) {
        int size = buf.readInt();
        List<String> list = new ArrayList<>(size);
        for(int i = 0; i < size; i++) {
            list.add(Packet.readString(buf));
        }
        return list;
    }

    private void readAttachment(ByteBuf buf) {
        hasImage = buf.readBoolean();
        if(hasImage) {
            imageId = Packet.readUuid(buf);
            imageTag = Packet.readString(buf);
        }
    }

    private void writeAttachment(ByteBuf buf) {
        buf.writeBoolean(hasImage);
        if(hasImage) {
            Packet.writeUuid(buf, imageId);
            Packet.writeString(buf, imageTag);
        }
    }

    public String nextImageName() {
        // With two names already present this yields report_image_<id>_3, and the name is appended
        // before it is returned.
        String name = "report_image_" + id + "_" + (imageNames.size() + 1);
        imageNames.add(name);
        return name;
    }

}
