/*
 * Hands a fixed list of chunks to a packet sender one per tick call, in list order, until all are
 * sent.
 */
package midetec;

import java.util.List;

public class ChunkSender {
    private final List<ImageChunk> chunks;
    private final PacketSender sender;
    /**
     * Index of the next chunk to send; it only grows.
     */
    private int next;

    public ChunkSender(List<ImageChunk> chunks, PacketSender sender) {
        this.chunks = chunks;
        this.sender = sender;
    }

    public void tick() {
        if (!isFinished()) sender.send(chunks.get(next++));
    }

    public boolean isFinished() {return next >= chunks.size();}
}
