package midetec;

import net.minecraft.class_8710;

/**
 * The one custom payload of the mod's channel; it carries any packet.
 */
public record PacketPayload(Packet packet) implements class_8710 {
    @Override
    public class_8710.class_9154<PacketPayload> method_56479() {return NetworkHandler.PACKET_TYPE;}
}
