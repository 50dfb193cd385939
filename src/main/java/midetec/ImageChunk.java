/*
 * One numbered piece of an image transfer. On the wire it is the transfer UUID, the int index, an
 * int byte length and then that many bytes, and read takes them back in the same order.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public class ImageChunk implements Packet {
    private UUID transferId;
    private int index;
    private byte[] data;

    public ImageChunk(UUID transferId, int index, byte[] data) {
        this.transferId = transferId;
        this.index = index;
        this.data = data;
    }

    public ImageChunk(ByteBuf buf) {read(buf);}

    public void read(ByteBuf buf) {
        transferId = Packet.readUuid(buf);
        index = buf.readInt();
        // The length prefix sizes the array, so readBytes takes exactly the bytes that write put
        // after it.
        data = new byte[buf.readInt()];
        buf.readBytes(data);
    }

    @Override
    public void write(ByteBuf buf) {
        Packet.writeUuid(buf, transferId);
        buf.writeInt(index);
        buf.writeInt(data.length);
        buf.writeBytes(data);
    }

    public UUID getTransferId() {return transferId;}
    public int getIndex() {return index;}
    public byte[] getData() {return data;}
}
