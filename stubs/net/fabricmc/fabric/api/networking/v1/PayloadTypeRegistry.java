// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, one registry per
// direction. A frame is the id (int byte count, UTF-8) followed by what the codec writes.
package net.fabricmc.fabric.api.networking.v1;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry(), S2C = new PayloadTypeRegistry();
    private final Map<class_2960, class_9139<class_9129, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {return C2S;}
    public static PayloadTypeRegistry playS2C() {return S2C;}

    /**
     * A second registration of an id silently replaces the codec and returns nothing, while Fabric
     * API's register throws on a duplicate id.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) {codecs.put(id.id(), codec);}

    @SuppressWarnings("unchecked")
    public byte[] encode(class_8710 payload) {
        class_9129 buf = new class_9129();
        class_2960 id = payload.method_56479().id();
        byte[] name = id.toString().getBytes(StandardCharsets.UTF_8);
        buf.writeInt(name.length).writeBytes(name);
        ((class_9139<class_9129, class_8710>) codecs.get(id)).encoder().accept(buf, payload);
        byte[] frame = new byte[buf.readableBytes()];
        buf.readBytes(frame);
        return frame;
    }

    public class_8710 decode(byte[] frame) {
        class_9129 buf = new class_9129();
        buf.writeBytes(frame);
        String id = buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
        return codecs.get(class_2960.method_60654(id)).decoder().apply(buf);
    }
}
