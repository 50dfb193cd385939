/*
 * Sends every mod packet through one payload type, syterio:main, prefixing each body with its
 * string id from PacketTypes so the decoder can pick the matching factory. The global receiver
 * finds the decoded packet's type by class. It then runs that type's listeners and handlers with a
 * context built from the client's field_1724. Outgoing packets are wrapped in PacketPayload and
 * encoded by the same codec.
 */
package midetec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_10941;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkHandler implements PacketSender {
    private static final Logger LOGGER = LoggerFactory.getLogger(NetworkHandler.class);
    static final class_8710.class_9154<PacketPayload> PACKET_TYPE = new class_8710.class_9154<>(class_2960.method_60654("syterio:main"));
    private static final class_9139<class_9129, PacketPayload> CODEC = class_9139.method_56437(
            // the packet id is written ahead of the packet body
            (buf, value) -> {
                Packet.writeString(buf, PacketTypes.byClass(value.packet().getClass()).id());
                value.packet().write(buf);
            },

            buf -> {
                // An id without a factory still decodes, as UnknownPacket, which consumes the
                // rest; any exception from a factory is rethrown wrapped in class_10941.
                String id = Packet.readString(buf);
                LOGGER.debug("Receiving packet with id: {}", id);
                PacketFactory factory = PacketTypes.byId(id).factory();
                try {
                    Packet packet = factory != null ? factory.create(buf) : new UnknownPacket(buf);
                    return new PacketPayload(packet);
                } catch (Exception e) {
                    throw new class_10941(e);
                }
            }
    );

    private final HashMap<PacketType<?>, List<PacketListener>> listeners = new HashMap<>();
    private final HashMap<PacketType<?>, List<PacketHandler<?>>> handlers = new HashMap<>();

    /**
     * One codec serves both directions, so sent and received packets share a single wire format.
     */
    public NetworkHandler() {
        PayloadTypeRegistry.playC2S().register(PACKET_TYPE, CODEC);
        PayloadTypeRegistry.playS2C().register(PACKET_TYPE, CODEC);
        ClientPlayNetworking.registerGlobalReceiver(PACKET_TYPE, (payload, context) -> {
            Packet packet = payload.packet();
            PacketType<?> type = PacketTypes.byClass(packet.getClass());
            PacketContext ctx = createContext(class_310.method_1551().field_1724);

            // Listeners for the type run before handlers, and each list runs in registration
            // order.
            List<PacketListener> typeListeners = listeners.get(type);
            if (typeListeners != null) typeListeners.forEach(listener -> listener.handle(packet, ctx));

            List<PacketHandler<?>> typeHandlers = handlers.get(type);
            if (typeHandlers != null) typeHandlers.forEach(handler -> dispatch(handler, packet, ctx));
        });
    }

    /**
     * The unchecked cast holds because registerHandler pairs a PacketHandler<A> with
     * PacketType<A>, and the receiver looks the type up from the packet's own class.
     */
    private <T extends Packet> void dispatch(PacketHandler<T> handler, Packet packet, PacketContext ctx) {
        //noinspection unchecked
        handler.onPacket((T) packet, ctx);
    }

    public void send(Packet packet) {
        ClientPlayNetworking.send(new PacketPayload(packet));
    }

    public <A extends Packet> void registerHandler(PacketHandler<A> handler, PacketType<A> type) {
        handlers.computeIfAbsent(type, t -> new ArrayList<>()).add(handler);
    }

    private static PacketContext createContext(class_1657 sender) {
        return new PacketContext() {
            final class_1657 player = sender;
        };
    }
}
