/*
 * Registry that maps namespaced string ids and packet classes to PacketType entries, filled as the
 * static constants initialize. Each constant calls register, which prefixes the id with "syterio:"
 * and stores the type in both maps. byId resolves an incoming id and falls back to UNKNOWN, while
 * byClass returns null for a class that was never registered.
 */
package midetec;

import java.util.HashMap;
import java.util.Map;

public class PacketTypes {
    /**
     * Both maps are declared before the constants so they exist when the constant initializers
     * run; declared below them, they would still be null and register would throw a
     * NullPointerException.
     */
    private static final Map<String, PacketType<?>> typesById = new HashMap<>();

    private static final Map<Class<? extends Packet>, PacketType<?>> typesByClass = new HashMap<>();

    /**
     * UNKNOWN is also registered under "syterio:unknown", so that id resolves to it directly.
     */
    public static final PacketType<UnknownPacket> UNKNOWN = register("unknown", UnknownPacket.class, UnknownPacket::new);

    public static final PacketType<HelloClientPacket> HELLO_CLIENT = register("hello_client", HelloClientPacket.class, HelloClientPacket::new);
    public static final PacketType<HelloServer> HELLO_SERVER = register("hello_server", HelloServer.class, HelloServer::new);
    public static final PacketType<ShowToast> SHOW_TOAST = register("show_toast", ShowToast.class, ShowToast::new);
    public static final PacketType<VoteStatusUpdate> VOTE_UPDATE_STATUS = register("vote_update_status", VoteStatusUpdate.class, VoteStatusUpdate::new);
    public static final PacketType<VoteAnswerPacket> VOTE_PLAYER_ANSWER = register("vote_player_answer", VoteAnswerPacket.class, VoteAnswerPacket::new);
    public static final PacketType<FlipPacket> UPSIDE_DOWN = register("upside_down", FlipPacket.class, FlipPacket::new);
    public static final PacketType<ImageHeader> IMAGE_HEADER = register("image_header", ImageHeader.class, ImageHeader::new);
    public static final PacketType<ImageChunk> IMAGE_CHUNK = register("image_chunk", ImageChunk.class, ImageChunk::new);
    public static final PacketType<ResendRequest> RESEND_REQUEST = register("resend_request", ResendRequest.class, ResendRequest::new);
    public static final PacketType<ImageRemovePacket> TRANSFER_COMPLETE = register("transfer_complete", ImageRemovePacket.class, ImageRemovePacket::new);
    public static final PacketType<ImageRequest> IMAGE_REQUEST = register("image_request", ImageRequest.class, ImageRequest::new);
    public static final PacketType<ReportSend> REPORT_SEND = register("report_send", ReportSend.class, ReportSend::new);
    public static final PacketType<ReasonPacket> RESPOND = register("respond", ReasonPacket.class, ReasonPacket::new);
    public static final PacketType<VotesUpdate> VOTES_UPDATE = register("votes_update", VotesUpdate.class, VotesUpdate::new);

    private static <P extends Packet> PacketType<P> register(String id, Class<P> packetClass, PacketFactory<P> parseFunction) {
        // For example, "image_chunk" becomes "syterio:image_chunk"; lookups through byId must use
        // the prefixed form.
        String formattedId = "syterio:" + id;
        PacketType<P> type = new PacketType<>(formattedId, packetClass, parseFunction);

        // A repeated id or class overwrites the earlier entry in that map.
        typesById.put(formattedId, type);
        typesByClass.put(packetClass, type);

        return type;
    }

    public static PacketType<?> byId(String id) {
        return typesById.getOrDefault(id, UNKNOWN);
    }

    @SuppressWarnings("unchecked")
    public static <P extends Packet> PacketType<P> byClass(Class<P> packetClass) {
        // The cast is unchecked but matches, because register stores each type under its own
        // packet class.
        return (PacketType<P>) typesByClass.get(packetClass);
    }
}
