/*
 * Sends a full list of votes as a count followed by each vote's own encoding.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

public class VotesUpdate implements Packet {
    private List<Vote> votes;

    public VotesUpdate(List<Vote> votes) {this.votes = votes;}
    public VotesUpdate(ByteBuf byteBuf) {read(byteBuf);}

    public void read(ByteBuf byteBuf) {
        int size = byteBuf.readInt();
        // The count read from the wire presizes the list, so a negative count throws before any
        // vote is read.
        votes = new ArrayList<>(size);
        for (int i = 0; i < size; i++) votes.add(new Vote(byteBuf));
    }

    @Override
    public void write(ByteBuf byteBuf) {
        byteBuf.writeInt(votes.size());
        votes.forEach(vote -> vote.write(byteBuf));
    }

    public List<Vote> votes() {return votes;}
}
