/*
 * Client entry point that creates the mod's shared managers and wires each server packet type to
 * them through the network handler. Handlers update votes, mark players in MarkedUuids, show
 * toasts, or drive the image transfer flow of header, chunks, resend requests and completion, with
 * finished images decoded and saved to the image store. A HELLO_SERVER packet sets the
 * pause-screen button's two flags, records HelloServer.isAdmin() as serverEnabled and replies with
 * a HelloClientPacket. A disconnect clears those flags again. A per-tick hook expires stale
 * transfers, advances the request manager and periodically clears the image store.
 */
package fun.syterio.utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1011;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_344;
import net.minecraft.class_437;
import net.minecraft.class_8666;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import midetec.HelloClientPacket;
import midetec.HelloServer;
import midetec.ImageTransferManager;
import midetec.MarkedUuids;
import midetec.NetworkHandler;
import midetec.PacketTypes;
import midetec.Vote;
import midetec.google_pixel_7a;
import midetec.java_is_best_language;
import midetec.java_yazik_bogov;
import midetec.VoteManager;
import midetec.VotesScreen;

public class ShbuClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("syterio-utils");
    /**
     * Set by PauseScreenMixin each time it places the button, so a click can pass the current
     * pause screen to VotesScreen.
     */
    public static Supplier<class_437> pauseScreen;
    /**
     * Built through id(), so all three sprites resolve in the syterio-utils namespace; the first
     * two share shb_button and the third uses shb_button_highlighted.
     */
    private static final class_8666 BUTTON_TEXTURES = new class_8666(id("shb_button"), id("shb_button"), id("shb_button_highlighted"));
    /**
     * One 20x20 instance created at 0,0; PauseScreenMixin repositions it and adds it to every
     * pause screen it builds.
     */
    public static final class_344 shbButton = new class_344(0, 0, 20, 20, BUTTON_TEXTURES, (button) -> {
        class_310.method_1551().method_1507(new VotesScreen(pauseScreen.get()));
    });


    /**
     * Static fields initialise in textual order, so networking and imageTransfers exist before
     * requestManager is built from them; constructing NetworkHandler also registers the payload
     * codec and receiver when this class loads.
     */
    private static final NetworkHandler networking = new NetworkHandler();
    private static final VoteManager voteManager = new VoteManager();
    private static final ImageTransferManager imageTransfers = new ImageTransferManager();
    private static final java_is_best_language requestManager = new java_is_best_language(networking, imageTransfers);
    private static final java_yazik_bogov imageStore = new java_yazik_bogov(FabricLoader.getInstance().getConfigDir());
    /**
     * Keyed by vote id and written only by the VOTE_UPDATE_STATUS handler; the disconnect hook
     * does not clear either map.
     */
    public static final HashMap<UUID, Vote> activeVotes = new HashMap<>();
    public static final HashMap<UUID, Vote> allVotes = new HashMap<>();
    public static boolean serverEnabled = false;

    public static NetworkHandler networking() {return networking;}
    public static VoteManager voteManager() {return voteManager;}
    public static java_is_best_language requestManager() {return requestManager;}
    public static java_yazik_bogov imageStore() {return imageStore;}

    @Override
    public void onInitializeClient() {
        // Both flags start false and only onHelloServer sets them true, so on a server that never
        // sends HELLO_SERVER they stay false.
        shbButton.field_22764 = false;
        shbButton.field_22763 = false;


        networking.registerHandler((pkt, ctx) -> onHelloServer(pkt), PacketTypes.HELLO_SERVER);
        networking.registerHandler((pkt, ctx) -> class_310.method_1551().method_1566().method_1999(new google_pixel_7a(pkt.text())), PacketTypes.SHOW_TOAST);
        networking.registerHandler((pkt, ctx) -> voteManager.update(pkt.votes()), PacketTypes.VOTES_UPDATE);
        networking.registerHandler((pkt, ctx) -> MarkedUuids.setMarked(pkt.uuid(), pkt.flipped()), PacketTypes.UPSIDE_DOWN);
        // The receiver's callback decodes the finished bytes with method_49277 and saves the image
        // under the transfer id; on IOException it is logged and dropped. The two networking::send
        // references let the transfer manager send its own packets.
        networking.registerHandler((pkt, ctx) -> imageTransfers.registerReceiver(pkt, (data, id) -> {
            try {
                class_1011 image = class_1011.method_49277(data);
                imageStore.save(id, image);
            } catch (IOException e) {
                LOGGER.error("Failed to read image data", e);
            }
        }, networking::send, networking::send), PacketTypes.IMAGE_HEADER);
        networking.registerHandler((pkt, ctx) -> imageTransfers.receive(pkt), PacketTypes.IMAGE_CHUNK);
        // Resends each requested chunk the transfer manager still holds; an index for which
        // getChunk returns null is skipped without any reply.
        networking.registerHandler((pkt, ctx) -> {
            for (int idx : pkt.indices()) {
                var packet = imageTransfers.getChunk(pkt.uuid(), idx);
                if (packet != null) {
                    networking.send(packet);
                }
            }
        }, PacketTypes.RESEND_REQUEST);
        networking.registerHandler((pkt, ctx) -> imageTransfers.removeTransfer(pkt.uuid()), PacketTypes.TRANSFER_COMPLETE);
        networking.registerHandler((pkt, ctx) -> {
            // Active votes always go into activeVotes. Inactive ones always go into allVotes, and
            // stay in activeVotes only when the server reported itself enabled.
            if (pkt.active()) {
                activeVotes.put(pkt.vote().id(), pkt.vote());
            } else {
                if (serverEnabled) activeVotes.put(pkt.vote().id(), pkt.vote());
                else activeVotes.remove(pkt.vote().id());
                allVotes.put(pkt.vote().id(), pkt.vote());
            }
        }, PacketTypes.VOTE_UPDATE_STATUS);

        // Resets the button flags and empties the marked players and manager votes, so a new
        // connection starts clean; serverEnabled keeps its value until the next HELLO_SERVER.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            shbButton.field_22764 = false;
            shbButton.field_22763 = false;
            MarkedUuids.getMarked().clear();
            voteManager.votes().clear();
        });

        // A lambda can only capture effectively final locals, so the counter lives in an
        // AtomicInteger the tick hook mutates.
        AtomicInteger tickCounter = new AtomicInteger();
        ClientTickEvents.END_CLIENT_TICK.register((client -> {
            tickCounter.getAndIncrement();
            imageTransfers.cleanupExpired();
            requestManager.tick();
            // flush the image store every 30 minutes of ticks
            if (tickCounter.get() >= 20 * 60 * 30) {
                imageStore.clear();
                tickCounter.set(0);
            }
        }));
    }

    /**
     * The stored admin flag decides whether inactive votes stay in activeVotes; the reply is sent
     * only after the button flags are set.
     */
    private static void onHelloServer(HelloServer pkt) {
        LOGGER.debug("Received HELLO_SERVER packet from server! (version {})", pkt.getVersion());
        serverEnabled = pkt.isAdmin();

        shbButton.field_22764 = true;
        shbButton.field_22763 = true;
        networking.send(new HelloClientPacket());
    }

    /**
     * Builds an identifier in this mod's "syterio-utils" namespace.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655("syterio-utils", path);
    }
}
