package midetec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * The votes the server told about, by id in arrival order.
 */
public class VoteManager {
    private final LinkedHashMap<UUID, Vote> votes = new LinkedHashMap<>();

    public LinkedHashMap<UUID, Vote> votes() {return votes;}

    public void update(List<Vote> update) {
        for (Vote vote : update) {
            Vote known = votes.putIfAbsent(vote.id(), vote);
            if (known != null) known.update(vote);
        }
    }
}
