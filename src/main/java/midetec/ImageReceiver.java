/*
 * Collects one transfer's chunks into slots by index. Once every slot is filled, it joins their
 * data in index order, passes the bytes and name to the received callback, and then passes a
 * removal packet for the id to the ping callback. When the chunk with the last index arrives while
 * gaps remain, it asks for the missing indices through the resend callback. Each receive refreshes
 * the time that isExpired measures from.
 */
package midetec;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class ImageReceiver {
    private final UUID id;
    private final String name;
    private final ImageChunk[] chunks;
    private final BiConsumer<byte[], String> received;
    private final Consumer<ResendRequest> resend;
    private final Consumer<ImageRemovePacket> ping;
    private int count;
    private long last = System.currentTimeMillis();

    public ImageReceiver(UUID id, String name, int chunkCount, BiConsumer<byte[], String> received,
                         Consumer<ResendRequest> resend, Consumer<ImageRemovePacket> ping) {
        this.id = id;
        this.name = name;
        this.chunks = new ImageChunk[chunkCount];
        this.received = received;
        this.resend = resend;
        this.ping = ping;
    }

    public boolean receive(ImageChunk chunk) {
        last = System.currentTimeMillis();
        int index = chunk.getIndex();
        // A duplicate chunk is ignored and not counted, so count reaches the length only once each
        // slot holds a chunk; an index outside 0..chunkCount-1 throws.
        if (chunks[index] != null) return false;
        chunks[index] = chunk;

        if (++count == chunks.length) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (ImageChunk c : chunks) out.writeBytes(c.getData());
            received.accept(out.toByteArray(), name);
            ping.accept(new ImageRemovePacket(id));
            return true;
        }

        // Example: with 4 chunks, if chunk 3 arrives while slot 0 is empty, the request lists [0].
        if (index == chunks.length - 1) {
            List<Integer> missing = new ArrayList<>();
            for (int i = 0; i < chunks.length; i++) {
                if (chunks[i] == null) missing.add(i);
            }
            resend.accept(new ResendRequest(id, missing));
        }
        return false;
    }

    public boolean isExpired(long now) {
        // Expiry comes 30000 ms after the last receive, or after construction if nothing has
        // arrived yet.
        return now - last >= 30000L;
    }
}
