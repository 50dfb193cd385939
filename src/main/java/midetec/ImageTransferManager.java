/*
 * Splits outgoing image bytes into chunks of at most 28000 bytes, stored by transfer id, and
 * tracks incoming transfers through ImageReceiver objects keyed the same way. createTransfer
 * stores the chunk list and schedules its removal 30 seconds later on a daemon timer, so getChunk
 * serves chunks only within that window. Incoming chunks go to the receiver registered from their
 * header, and chunks with unknown ids are rejected. Both maps are concurrent because the timer
 * thread also touches them.
 */
package midetec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class ImageTransferManager {
    final Map<UUID, List<ImageChunk>> chunks = new ConcurrentHashMap<>();

    public ImageTransfer createTransfer(byte[] data, String name, Map<String, String> metadata) {
        UUID transferId = UUID.randomUUID();
        // Rounds up: 60000 bytes give ceil(2.14) = 3 chunks, and an empty array gives 0 chunks and
        // an empty list.
        int chunkCount = (int) Math.ceil(data.length / 28000.0);

        List<ImageChunk> chunkList = new ArrayList<>(chunkCount);
        ImageHeader header = new ImageHeader(
                transferId,
                name,
                chunkCount,
                metadata
        );

        for (int i = 0; i < chunkCount; i++) {
            int start = i * 28000;
            // Length of this chunk: with 60000 bytes, chunk 2 starts at 56000 and takes min(4000,
            // 28000) = 4000 bytes.
            int endOffset = Math.min(data.length - start, 28000);

            byte[] chunkData = new byte[endOffset];
            System.arraycopy(data, start, chunkData, 0, endOffset);

            chunkList.add(new ImageChunk(transferId, i, chunkData));
        }

        chunks.put(transferId, chunkList);

        scheduleCleanup(transferId);

        return new ImageTransfer(header, chunkList);
    }

    public ImageChunk getChunk(UUID transferId, int chunkIndex) {
        List<ImageChunk> chunkList = chunks.get(transferId);
        // Negative or too-large indexes, unknown ids and transfers already cleaned up all yield
        // null.
        if (chunkList != null && chunkIndex >= 0 && chunkIndex < chunkList.size()) {
            return chunkList.get(chunkIndex);
        }
        return null;
    }

    public void removeTransfer(UUID transferId) {
        chunks.remove(transferId);
    }

    /**
     * Daemon timer, so pending cleanups do not keep the JVM alive.
     */
    private final Timer cleanupTimer = new Timer(true);

    private void scheduleCleanup(UUID transferId) {
        cleanupTimer.schedule(new CleanupTask(this, transferId), 30000L); // 30 seconds
    }

    private final Map<UUID, ImageReceiver> receivers = new ConcurrentHashMap<>();

    public Map<String, String> registerReceiver(
            ImageHeader header,
            BiConsumer<byte[], String> received,
            Consumer<ResendRequest> resend,
            Consumer<ImageRemovePacket> ping) {

        // A second header with the same id replaces the earlier receiver.
        receivers.put(header.getId(), new ImageReceiver(
                header.getId(),
                header.getName(),
                header.getChunkCount(),
                received,
                resend,
                ping
        ));

        return header.getMetadata();
    }

    public boolean receive(ImageChunk chunk) {
        ImageReceiver receiver = receivers.get(chunk.getTransferId());
        if (receiver == null) return false;

        return receiver.receive(chunk);
    }

    public void cleanupExpired() {
        long now = System.currentTimeMillis();
        // Receivers are dropped only here; nothing in this class calls this method automatically.
        receivers.values().removeIf(receiver -> receiver.isExpired(now));
    }

    static class CleanupTask extends TimerTask {

        final UUID id;

        final ImageTransferManager manager;

        CleanupTask(final ImageTransferManager manager, final UUID id) {
            this.manager = manager;
            this.id = id;
        }

        @Override
        public void run() {
            // Removes only the outgoing chunk list; receivers are left untouched.
            this.manager.chunks.remove(this.id);
        }

    }
}
