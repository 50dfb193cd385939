/*
 * Vote display settings, read and written as title, subtitle, an int threshold and a boolean
 * shaking. The ByteBuf constructor reads in argument order, which matches write.
 */
package midetec;

import io.netty.buffer.ByteBuf;

public record VoteSettings(String title, String subtitle, int threshold, boolean shaking) {
    public VoteSettings(ByteBuf byteBuf) {
        this(Packet.readString(byteBuf), Packet.readString(byteBuf), byteBuf.readInt(), byteBuf.readBoolean());
    }

    public void write(ByteBuf byteBuf) {
        Packet.writeString(byteBuf, title);
        Packet.writeString(byteBuf, subtitle);
        byteBuf.writeInt(threshold);
        byteBuf.writeBoolean(shaking);
    }
}
