package midetec;

import java.util.HashMap;
import java.util.Map;

public class PacketTypes {
    private static final Map<String, PacketType<?>> typesById = new HashMap<>();

    private static final Map<Class<? extends Packet>, PacketType<?>> typesByClass = new HashMap<>();

    public static final PacketType<ebat_pizdu> UNKNOWN = register("unknown", ebat_pizdu.class, ebat_pizdu::new);

    public static final PacketType<mama_tvoya> HELLO_CLIENT = register("hello_client", mama_tvoya.class, mama_tvoya::new);
    public static final PacketType<HelloServer> HELLO_SERVER = register("hello_server", HelloServer.class, HelloServer::new);
    public static final PacketType<ShowToast> SHOW_TOAST = register("show_toast", ShowToast.class, ShowToast::new);
    public static final PacketType<VoteStatusUpdate> VOTE_UPDATE_STATUS = register("vote_update_status", VoteStatusUpdate.class, VoteStatusUpdate::new);
    public static final PacketType<VotePlayerAnswer> VOTE_PLAYER_ANSWER = register("vote_player_answer", VotePlayerAnswer.class, VotePlayerAnswer::new);
    public static final PacketType<UpsideDown> UPSIDE_DOWN = register("upside_down", UpsideDown.class, UpsideDown::new);
    public static final PacketType<ImageHeader> IMAGE_HEADER = register("image_header", ImageHeader.class, ImageHeader::new);
    public static final PacketType<ImageChunk> IMAGE_CHUNK = register("image_chunk", ImageChunk.class, ImageChunk::new);
    public static final PacketType<ResendRequest> RESEND_REQUEST = register("resend_request", ResendRequest.class, ResendRequest::new);
    public static final PacketType<TransferComplete> TRANSFER_COMPLETE = register("transfer_complete", TransferComplete.class, TransferComplete::new);
    public static final PacketType<ImageRequest> IMAGE_REQUEST = register("image_request", ImageRequest.class, ImageRequest::new);
    public static final PacketType<ReportSend> REPORT_SEND = register("report_send", ReportSend.class, ReportSend::new);
    public static final PacketType<dont_read_this> RESPOND = register("respond", dont_read_this.class, dont_read_this::new);

    private static <P extends Packet> PacketType<P> register(String id, Class<P> packetClass, syterio_utils_eto_samiy_luchshiy_mod<P> parseFunction) {
        String formattedId = "syterio:" + id;
        PacketType<P> type = new PacketType<>(formattedId, packetClass, parseFunction);

        typesById.put(formattedId, type);
        typesByClass.put(packetClass, type);

        return type;
    }

    public static PacketType<?> byId(String id) {
        return typesById.get(id);
    }

    @SuppressWarnings("unchecked")
    public static <P extends Packet> PacketType<P> byClass(Class<P> packetClass) {
        return (PacketType<P>) typesByClass.get(packetClass);
    }
}
