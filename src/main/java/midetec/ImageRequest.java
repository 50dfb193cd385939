/*
 * Asks for an image by name; the body is only that name as a length-prefixed UTF-8 string.
 */
package midetec;

import io.netty.buffer.ByteBuf;

public class ImageRequest implements Packet {
    private String name;

    public ImageRequest(String name) {
        this.name = name;
    }

    public ImageRequest(ByteBuf buf) {read(buf);}

    public void read(ByteBuf buf) {
        name = Packet.readString(buf);
    }

    @Override
    public void write(ByteBuf buf) {
        Packet.writeString(buf, name);
    }

    public String name() {return name;}
}
