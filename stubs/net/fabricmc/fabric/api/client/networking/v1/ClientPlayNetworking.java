// Stand-in for Fabric API's ClientPlayNetworking and the connection under it: a sent payload is
// encoded with its C2S codec into a frame for the server side (host.Server); a frame from the
// server is decoded with its S2C codec and given to the receiver registered for its id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import host.Server;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return receivers.putIfAbsent(type, handler) == null;
    }

    public static void send(class_8710 payload) {Server.fromClient(PayloadTypeRegistry.playC2S().encode(payload));}

    @SuppressWarnings("unchecked")
    public static void receive(byte[] frame) {
        class_8710 payload = PayloadTypeRegistry.playS2C().decode(frame);
        ((PlayPayloadHandler<class_8710>) receivers.get(payload.method_56479())).receive(payload, new Context() {});
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {}
}
