/*
 * A list of vote rows; addEntry wraps a vote in a VoteEntry tied to this list and returns whatever
 * method_25321 returns.
 */
package midetec;

import net.minecraft.class_310;

public class VoteList extends tun_tun_tun_sahur<VoteEntry> {
    public VoteList(class_310 client, int width, int height, int y, int itemHeight) {
        super(client, width, height, y, itemHeight);
    }

    public int addEntry(Vote vote) {
        return method_25321(new VoteEntry(this, vote));
    }
}
