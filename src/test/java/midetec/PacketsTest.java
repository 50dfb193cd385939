/*
 * Tests the mod's channel through the same harness. It covers the hello handshake, toasts,
 * flipping players, and whether every packet type survives an encode, decode and re-encode through
 * the play payload registry. The last test covers a frame with an unknown id and a factory that
 * fails on an empty body.
 */
package midetec;

import static org.junit.jupiter.api.Assertions.*;

import fun.syterio.utils.ShbuClient;
import host.Agent;
import host.Server;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1007;
import net.minecraft.class_10941;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PacketsTest {
    @BeforeAll
    static void start() {
        Agent.start();
    }

    /**
     * Builds a FlipPacket from a hand-written body, a UUID followed by a boolean, through its
     * buffer constructor.
     */
    static FlipPacket flip(UUID uuid, boolean flipped) {
        ByteBuf buf = Unpooled.buffer();
        Packet.writeUuid(buf, uuid);
        return new FlipPacket(buf.writeBoolean(flipped));
    }

    /**
     * A raw frame: the string syterio:main, then the packet id string, then the body bytes, with
     * each string length-prefixed.
     */
    static byte[] frame(String id, byte... body) {
        ByteBuf buf = Unpooled.buffer();
        Packet.writeString(buf, "syterio:main");
        Packet.writeString(buf, id);
        buf.writeBytes(body);
        return ByteBufUtil.getBytes(buf);
    }

    @Test
    void helloSetsEnabledRevealsTheButtonAndAnswers() {
        Server.received();
        // A hello with false leaves the mod disabled, and only the one with true enables it and
        // shows and activates the button. Two packets come back in all, and the second is a
        // HelloClientPacket.
        Server.send(new HelloServer(5, false));
        assertFalse(ShbuClient.serverEnabled);
        Server.send(new HelloServer(5, true));
        assertTrue(ShbuClient.serverEnabled);
        assertTrue(ShbuClient.shbButton.field_22764 && ShbuClient.shbButton.field_22763);
        List<Packet> sent = Server.received();
        assertEquals(2, sent.size());
        assertInstanceOf(HelloClientPacket.class, sent.get(1));
    }

    @Test
    void toastShowsItsTextAndHidesAfterTheDisplayTime() {
        class_374 toasts = class_310.method_1551().method_1566();
        Server.send(new ShowToast("Привет"));
        // The toast shows up in update at the current time; drawing it records both sprites, the
        // title and the text, in that order.
        class_368 toast = toasts.update(System.currentTimeMillis()).get(0);
        class_332 graphics = new class_332();
        toast.method_1986(graphics, null, 0);
        assertEquals(List.of("[syterio-utils:shb_toast]", "[syterio-utils:syterio]", "Syterio Utils", "Привет"), graphics.drawn);
        // 5001 ms later the toast list is empty.
        assertTrue(toasts.update(System.currentTimeMillis() + 5001).isEmpty());
    }

    @Test
    void flippedPlayersAreUpsideDownUntilUnmarkedOrDisconnected() {
        class_1007<class_1657> renderer = new class_1007<>();
        UUID marked = UUID.randomUUID();
        Server.send(flip(marked, true));
        // A player marked by UUID renders upside down and an unmarked one does not, while the
        // second constructor argument set to true also gives true.
        assertTrue(renderer.method_74934(new class_1657(marked, false)));
        assertFalse(renderer.method_74934(new class_1657(UUID.randomUUID(), false)));
        assertTrue(renderer.method_74934(new class_1657(UUID.randomUUID(), true)));
        Server.send(flip(marked, false));
        assertFalse(renderer.method_74934(new class_1657(marked, false)));
        Server.send(flip(marked, true));
        // A disconnect clears the marks, so a mark set just before it no longer applies.
        Server.disconnect();
        assertFalse(renderer.method_74934(new class_1657(marked, false)));
    }

    @Test
    void everyPacketTypeReadsBackWhatItWrites() {
        UUID id = UUID.randomUUID();
        // ReasonPacket body: the I_TOO_BIG code as an int, then the UUID.
        ByteBuf reason = Unpooled.buffer().writeInt(go_away.I_TOO_BIG.getCode());
        Packet.writeUuid(reason, id);
        Vote vote = new Vote(id, new VoteSettings("Бан?", "за гриферство", 3, true), 2);
        // HelloServer body: version 7, then one metadata pair, isAdmin=true, which isAdmin reads
        // back.
        ByteBuf helloBody = Unpooled.buffer().writeInt(7).writeInt(1);
        Packet.writeString(helloBody, "isAdmin");
        Packet.writeString(helloBody, "true");
        HelloServer hello = new HelloServer(helloBody);
        assertTrue(hello.isAdmin() && hello.getVersion() == 7);
        Report report = new Report(id, id, "Вася", "m", "c", "d", new ArrayList<>(List.of("i")), 1L, true);
        List<Packet> packets = List.of(new HelloClientPacket(), hello, new ShowToast("т"),
                new VoteStatusUpdate(vote, true), new VotesUpdate(List.of(vote)), new VoteAnswerPacket(id, false), flip(id, true),
                new ImageHeader(id, "n", 2, Map.of("k", "v")), new ImageChunk(id, 1, new byte[]{1, 2}), new ResendRequest(id, List.of(0, 2)),
                new ImageRemovePacket(id), new ImageRequest("n"), new ReportSend(report, true), new ReasonPacket(reason));
        for (Packet packet : packets) {
            // Encode, decode, then encode again: the same class and the same bytes show that read
            // and write agree, which for ImageHeader relies on its insertion-ordered map.
            byte[] frame = PayloadTypeRegistry.playS2C().encode(new PacketPayload(packet));
            Packet back = ((PacketPayload) PayloadTypeRegistry.playS2C().decode(frame)).packet();
            assertSame(packet.getClass(), back.getClass());
            assertArrayEquals(frame, PayloadTypeRegistry.playS2C().encode(new PacketPayload(back)));
        }
    }

    @Test
    void unknownIdIsDrainedAndAFailingFactoryIsTheDecoderException() {
        byte[] unknown = frame("syterio:nope", (byte) 1, (byte) 2, (byte) 3);
        // An unknown id still decodes, as an UnknownPacket, and receiving that frame must not
        // throw.
        assertInstanceOf(UnknownPacket.class, ((PacketPayload) PayloadTypeRegistry.playS2C().decode(unknown)).packet());
        ClientPlayNetworking.receive(unknown);
        // hello_server with an empty body makes its factory fail, and that failure must surface as
        // class_10941.
        assertThrows(class_10941.class, () -> ClientPlayNetworking.receive(frame("syterio:hello_server")));
    }
}
