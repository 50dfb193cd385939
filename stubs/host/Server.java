// Stand-in for the game server at the other end of the mod's connection: it reads what the client
// sent with the C2S codec and hands its own packets in as bytes written with the S2C codec.
package host;

import java.util.ArrayList;
import java.util.List;

import midetec.Packet;
import midetec.PacketPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class Server {
    private static final List<byte[]> frames = new ArrayList<>();

    public static void fromClient(byte[] frame) {frames.add(frame);}

    /** What the client sent since the last call, read back into packets. */
    public static List<Packet> received() {
        List<Packet> packets = new ArrayList<>();
        for (byte[] frame : frames) packets.add(((PacketPayload) PayloadTypeRegistry.playC2S().decode(frame)).packet());
        frames.clear();
        return packets;
    }

    public static void send(Packet packet) {ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().encode(new PacketPayload(packet)));}

    public static void disconnect() {ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), class_310.method_1551());}
}
