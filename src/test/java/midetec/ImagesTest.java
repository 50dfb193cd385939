/*
 * Tests the image path through a harness. Agent.start runs once before all tests, Server.send
 * delivers packets to the client, and Server.received returns what the client sent back. The tests
 * cover download and reassembly, resend requests, upload pacing by ticks, expiry, the on-disk
 * store and texture registration. Several steps call received and drop the result, and later
 * checks depend on it then holding only newer packets.
 */
package midetec;

import static org.junit.jupiter.api.Assertions.*;

import fun.syterio.utils.ShbuClient;
import host.Agent;
import host.Server;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import javax.imageio.ImageIO;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImagesTest {
    /**
     * The shared client, which tests tick to advance uploads and the store's flush timer.
     */
    static final class_310 client = class_310.method_1551();

    @BeforeAll
    static void start() {
        Agent.start();
    }

    /** A PNG of random pixels: 128 wide is larger than one 28000-byte chunk. */
    static byte[] png(int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        // Seeding Random with the size makes the pixels repeatable for each size, and random ARGB
        // noise compresses poorly, so a 128-wide PNG stays larger than one chunk.
        Random random = new Random(size);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) image.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Builds the chunks with a fresh ImageTransferManager but sends only the header; callers send
     * the chunks themselves, so they can drop some or change their order.
     */
    static ImageTransfer serve(byte[] data, String name) {
        ImageTransfer transfer = new ImageTransferManager().createTransfer(data, name, Map.of());
        // Dropping earlier packets here means the next received call sees only replies to this
        // transfer.
        Server.received();
        Server.send(transfer.getHeader());
        return transfer;
    }

    /** The store writes its files in the background: waits until the file reads as a whole PNG. */
    static void waitFor(Path file) throws InterruptedException {
        // 100 tries, 50 ms apart, give the background write about five seconds before the test
        // fails.
        for (int i = 0; i < 100; i++) {
            try {
                // ImageIO.read throws or returns null while the file is missing or only partly
                // written, so both cases mean try again.
                if (ImageIO.read(file.toFile()) != null) return;
            } catch (Exception notYet) {
                // still being written
            }
            Thread.sleep(50);
        }
        fail(file + " was not written");
    }

    @Test
    void downloadedImageIsStoredInMemoryAndOnDiskAndConfirmed() throws Exception {
        byte[] data = png(128);
        ImageTransfer transfer = serve(data, "download");
        // The noise PNG must split into several chunks, or reassembly would go untested.
        assertTrue(transfer.getChunks().size() > 1);
        transfer.getChunks().forEach(Server::send);
        // The image is read right after the last chunk is sent, so the test expects assembly and
        // storing to finish within Server.send.
        class_1011 image = ShbuClient.imageStore().get("download");
        // One pixel, at 7,9, is compared as a sample of the decoded image.
        assertEquals(class_1011.method_49277(data).method_61940(7, 9), image.method_61940(7, 9));
        // The first packet back after the chunks must be the removal packet naming this transfer's
        // id.
        assertEquals(transfer.getHeader().getId(), ((ImageRemovePacket) Server.received().get(0)).uuid());
        // The disk copy goes under the config dir as images/<name>.png.
        waitFor(FabricLoader.getInstance().getConfigDir().resolve("images/download.png"));
    }

    @Test
    void missingChunksAreAskedForAgainAndBytesThatAreNoImageStoreNothing() throws Exception {
        List<ImageChunk> chunks = serve(png(128), "resent").getChunks();
        // Every chunk except index 0 is sent; the last index arrives while slot 0 is empty, so
        // ImageReceiver asks for exactly [0].
        chunks.subList(1, chunks.size()).forEach(Server::send);
        assertEquals(List.of(0), ((ResendRequest) Server.received().get(0)).indices());
        // Sending the missing chunk completes the transfer, and the stored image must then report
        // 128 from method_4307.
        Server.send(chunks.get(0));
        assertEquals(128, ShbuClient.imageStore().get("resent").method_4307());

        // Eight bytes that are no PNG fit in one chunk, so the transfer completes at once, and the
        // decode failure must leave nothing stored under the name.
        serve("no image".getBytes(), "broken").getChunks().forEach(Server::send);
        assertNull(ShbuClient.imageStore().get("broken"));
    }

    @Test
    void uploadSendsTheHeaderThenOneChunkPerTickAndAnswersResendAndComplete() throws Exception {
        Server.received();
        // sendImage returns true and sends the header at once, while the chunks wait for ticks.
        assertTrue(ShbuClient.requestManager().sendImage(class_1011.method_49277(png(128)), "shot", Map.of("k", "v")));
        ImageHeader header = (ImageHeader) Server.received().get(0);
        assertEquals(Map.of("k", "v"), header.getMetadata());
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        // Each tick must send exactly the next chunk in index order, as ChunkSender does, and the
        // joined data must decode back to a 128-pixel image.
        for (int i = 0; i < header.getChunkCount(); i++) {
            client.tick();
            List<Packet> sent = Server.received();
            assertEquals(i, ((ImageChunk) sent.get(0)).getIndex());
            joined.write(((ImageChunk) sent.get(0)).getData());
        }
        // One more tick after the last chunk sends nothing.
        client.tick();
        assertTrue(Server.received().isEmpty());
        assertEquals(128, class_1011.method_49277(joined.toByteArray()).method_4323());

        // Index 99 lies beyond the chunk list, so only chunk 1 is sent again.
        Server.send(new ResendRequest(header.getId(), List.of(1, 99)));
        List<Packet> resent = Server.received();
        assertEquals(1, resent.size());
        assertEquals(1, ((ImageChunk) resent.get(0)).getIndex());
        // After the removal packet the transfer is gone, so a later resend request gets no reply.
        Server.send(new ImageRemovePacket(header.getId()));
        Server.send(new ResendRequest(header.getId(), List.of(0)));
        assertTrue(Server.received().isEmpty());
    }

    @Test
    void unfinishedTransfersAndIdleReceiversExpireAfter30Seconds() {
        ImageTransferManager manager = new ImageTransferManager();
        UUID id = manager.createTransfer(new byte[10], "x", Map.of()).getHeader().getId();
        // Running the cleanup task by hand drops the transfer without the wait, so getChunk gives
        // null.
        new ImageTransferManager.CleanupTask(manager, id).run();
        assertNull(manager.getChunk(id, 0));
        // A receiver with no-op callbacks; nothing is received, so expiry counts from
        // construction.
        ImageReceiver receiver = new ImageReceiver(id, "x", 1, (data, name) -> {}, resend -> {}, ping -> {});
        long now = System.currentTimeMillis();
        assertFalse(receiver.isExpired(now));
        // 30001 ms passes the limit; because isExpired uses >=, exactly 30000 would already count
        // as expired.
        assertTrue(receiver.isExpired(now + 30_001));
    }

    @Test
    void storeReadsMemoryThenDiskAndRefusesNamesLeavingItsFolder(@TempDir Path dir) throws Exception {
        // The store is rooted in a temp dir; save keeps the same object in memory and writes
        // images/a.png in the background.
        java_yazik_bogov store = new java_yazik_bogov(dir);
        class_1011 image = class_1011.method_49277(png(4));
        store.save("a", image);
        assertSame(image, store.get("a"));
        waitFor(dir.resolve("images/a.png"));
        // A fresh store starts with an empty memory, so get must load from disk: the 4-pixel image
        // for a saved name, and null for an unknown one.
        java_yazik_bogov fresh = new java_yazik_bogov(dir);
        assertEquals(4, fresh.get("a").method_4307());
        assertNull(fresh.get("missing"));
        // A real PNG one level above images must not be reachable through "../outside".
        Files.write(dir.resolve("outside.png"), png(4));
        assertNull(fresh.get("../outside"));
    }

    @Test
    void storeIsFlushedAfter30MinutesOfTicks() throws Exception {
        class_1011 image = class_1011.method_49277(png(4));
        ShbuClient.imageStore().save("flushed", image);
        waitFor(FabricLoader.getInstance().getConfigDir().resolve("images/flushed.png"));
        assertSame(image, ShbuClient.imageStore().get("flushed"));
        // 20 ticks a second for 30 minutes is 36000 ticks; afterwards get must return a different
        // object, loaded again, than the one saved.
        for (int i = 0; i < 20 * 60 * 30; i++) client.tick();
        assertNotSame(image, ShbuClient.imageStore().get("flushed"));
    }

    @Test
    void texturesAreRegisteredOnceAndThePlaceholderStandsForMissingImages() throws Exception {
        // A name not in the store maps to the placeholder texture id.
        assertEquals(ShbuClient.id("textures/misc/download_image.png"), DynamicTextures.getTexture("not-yet-here"));
        class_1011 image = class_1011.method_49277(png(4));
        ShbuClient.imageStore().save("texture", image);
        class_2960 id = DynamicTextures.getTexture("texture");
        // The registered texture wraps the same image object, and a second lookup returns the
        // identical id.
        assertSame(image, ((class_1043) client.method_1531().textures.get(id)).image);
        assertSame(id, DynamicTextures.getTexture("texture"));
        AtomicReference<class_2960> offThread = new AtomicReference<>(id);
        // register called off the main thread must return null; the reference starts non-null, so
        // a null result shows the call ran and gave null.
        Thread thread = new Thread(() -> offThread.set(DynamicTextures.register(image)));
        thread.start();
        thread.join();
        assertNull(offThread.get());
    }
}
