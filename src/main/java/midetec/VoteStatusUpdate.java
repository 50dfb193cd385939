/*
 * Pairs a vote with an active flag; the vote's own encoding comes first and one boolean follows,
 * in the same order for read and write.
 */
package midetec;

import io.netty.buffer.ByteBuf;

public class VoteStatusUpdate implements Packet {
    private Vote vote;
    private boolean active;

    public VoteStatusUpdate(Vote vote, boolean active) {
        this.vote = vote;
        this.active = active;
    }
    public VoteStatusUpdate(ByteBuf byteBuf) {read(byteBuf);}

    public void read(ByteBuf byteBuf) {
        vote = new Vote(byteBuf);
        active = byteBuf.readBoolean();
    }

    @Override
    public void write(ByteBuf byteBuf) {
        vote.write(byteBuf);
        byteBuf.writeBoolean(active);
    }

    public Vote vote() {return vote;}
    public boolean active() {return active;}
}
