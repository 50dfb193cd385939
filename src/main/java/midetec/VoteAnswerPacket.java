/*
 * Sends an answer to a vote as its UUID followed by a boolean; VoteScreen sends true from one
 * button and false from the other, and read mirrors write.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public class VoteAnswerPacket implements Packet {
    private UUID uuid;
    private boolean answer;

    public VoteAnswerPacket(ByteBuf byteBuf) {read(byteBuf);}
    public VoteAnswerPacket(UUID uuid, boolean answer) {
        this.uuid = uuid;
        this.answer = answer;
    }

    public void read(ByteBuf byteBuf) {
        uuid = Packet.readUuid(byteBuf);
        answer = byteBuf.readBoolean();
    }

    @Override
    public void write(ByteBuf byteBuf) {
        Packet.writeUuid(byteBuf, uuid);
        byteBuf.writeBoolean(answer);
    }
}
