/*
 * Holds one vote's id, settings, count and per-voter booleans, serialised as UUID, settings,
 * count, voter count, then UUID and boolean pairs.
 */
package midetec;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.UUID;

public class Vote {
    private final UUID id;
    private final VoteSettings settings;
    private int votes;
    /**
     * Not serialised: a decoded Vote recomputes it from its count and threshold, and update copies
     * it from the incoming vote.
     */
    private boolean wasBelowThreshold;
    private HashMap<UUID, Boolean> voters = new HashMap<>();

    public Vote(ByteBuf byteBuf) {
        // Arguments are evaluated left to right, so the UUID, settings and count are read in wire
        // order before the voter entries.
        this(Packet.readUuid(byteBuf), new VoteSettings(byteBuf), byteBuf.readInt());
        int size = byteBuf.readInt();

        for (int n = 0; n < size; n++) {
            voters.put(Packet.readUuid(byteBuf), byteBuf.readBoolean());
        }
    }

    public Vote(UUID uuid, VoteSettings settings, int votes) {
        this.id = uuid;
        this.settings = settings;
        this.votes = votes;
        // Uses <= while isPassed uses >=, so with votes 5 and threshold 5 the vote counts as both
        // below threshold and passed.
        this.wasBelowThreshold = votes <= settings.threshold();
    }

    public void write(ByteBuf byteBuf) {
        Packet.writeUuid(byteBuf, id);
        settings.write(byteBuf);
        byteBuf.writeInt(votes);
        byteBuf.writeInt(voters.size());
        voters.forEach((uuid, b) -> {Packet.writeUuid(byteBuf, uuid); byteBuf.writeBoolean(b);});
    }

    public boolean isPassed() {
        return votes >= settings.threshold();
    }

    public int votes() {return votes;}
    public UUID id() {return id;}
    public VoteSettings settings() {return settings;}

    /**
     * A vote with a different id is ignored; settings are never replaced, only the count, flag and
     * voter map.
     */
    public void update(Vote vote) {
        if (id.equals(vote.id)) {
            this.votes = vote.votes;
            this.wasBelowThreshold = vote.wasBelowThreshold;
            this.voters.clear();
            this.voters.putAll(vote.voters);
        }
    }
}
