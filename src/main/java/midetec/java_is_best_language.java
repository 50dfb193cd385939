/*
 * Sends reports and images over a PacketSender. sendImage encodes the image, registers a transfer
 * with ImageTransferManager, sends the transfer's header at once and queues its chunks on a
 * ChunkSender. tick must be called regularly to advance each queued upload and to drop it once
 * finished.
 */
package midetec;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1011;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class java_is_best_language {
    private static final Logger LOGGER = LoggerFactory.getLogger(java_is_best_language.class);

    private final PacketSender sender;
    private final ImageTransferManager manager;

    private final List<ChunkSender> uploads = new ArrayList<>();

    private int counter = 0;

    public java_is_best_language(PacketSender sender, ImageTransferManager manager) {
        this.sender = sender;
        this.manager = manager;
    }

    public void sendReport(Report report, boolean sendImage) {
        sender.send(new ReportSend(report, sendImage));
    }

    public boolean sendImage(class_1011 nativeImage, String tag, Map<String, String> properties) {
        BufferedImage image = DynamicTextures.toBufferedImage(nativeImage);

        byte[] data;

        try {
            // On an encoding failure the error is logged and false is returned; nothing is
            // registered or sent.
            data = ImageEncoder.encode(image, 1.0f);
        } catch (ImageException e) {
            LOGGER.error("Unable to send image {}", tag, e);
            return false;
        }

        ImageTransfer transfer = manager.createTransfer(data, tag, properties);

        // The header is sent first; the chunks go to a ChunkSender that tick drives.
        sender.send(transfer.getHeader());

        ChunkSender chunkSender = new ChunkSender(transfer.getChunks(), sender::send);

        uploads.add(chunkSender);

        return true;
    }

    public void tick() {
        Iterator<ChunkSender> it = uploads.iterator();

        while(it.hasNext()) {
            ChunkSender chunkSender = it.next();

            chunkSender.tick();

            if(chunkSender.isFinished()) {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                it.remove();
            }
        }
    }

}
