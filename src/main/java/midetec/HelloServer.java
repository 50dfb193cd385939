/*
 * Carries a version number and a string property map, written to a ByteBuf as the version, the
 * entry count, then each key and value string; isAdmin is derived from the "isAdmin" property.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

public class HelloServer implements HelloInfo, Packet {
    private int version;
    private Map<String, String> properties;

    public HelloServer() {
        this(false);
    }

    public HelloServer(boolean isAdmin) {
        // Version 5 is used when none is given.
        this(5, isAdmin);
    }

    public HelloServer(int version, boolean isAdmin) {
        this.version = version;
        // Map.of gives an immutable map, so only a decoded instance holds a mutable one.
        this.properties = Map.of(
                "serverPlatform", "paper",
                "isAdmin", Boolean.toString(isAdmin)
        );
    }

    public HelloServer(ByteBuf buf) {
        read(buf);
    }

    public void read(ByteBuf buf) {
        this.version = buf.readInt();

        int propertyCount = buf.readInt();
        // A fresh map replaces any previous one, so read overwrites all of this packet's state.
        this.properties = new HashMap<>();

        for (int i = 0; i < propertyCount; i++) {
            this.properties.put(Packet.readString(buf), Packet.readString(buf));
        }
    }

    @Override
    public void write(ByteBuf buf) {
        buf.writeInt(version);

        buf.writeInt(properties.size());

        for (Map.Entry<String, String> entry : properties.entrySet()) {
            Packet.writeString(buf, entry.getKey());
            Packet.writeString(buf, entry.getValue());
        }
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isAdmin() {
        // Only the exact string "true" counts; a missing key or any other value yields false.
        return properties.get("isAdmin") != null && properties.get("isAdmin").equals("true");
    }
}
