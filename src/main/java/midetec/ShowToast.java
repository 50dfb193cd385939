/*
 * Carries one text string for a toast; the body is just that string with its byte-length prefix.
 */
package midetec;

import io.netty.buffer.ByteBuf;

public class ShowToast implements Packet {
    private String text;

    public ShowToast(String text) {this.text = text;}
    public ShowToast(ByteBuf byteBuf) {read(byteBuf);}

    public void read(ByteBuf byteBuf) {text = Packet.readString(byteBuf);}

    @Override
    public void write(ByteBuf byteBuf) {Packet.writeString(byteBuf, text);}

    public String text() {return text;}
}
