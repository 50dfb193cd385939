/*
 * A tab listing the VoteManager's current votes, one entry each; every createList call builds a
 * fresh list, so it reflects the manager at that moment.
 */
package midetec;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4280;

public class VotesTab extends LazyListWidget {
    private final VoteManager manager;
    public VotesTab(VoteManager manager) {
        this.manager = manager;
    }

    protected VoteList buildList(class_310 client, int x, int y, int width, int height) {
        var list = new VoteList(client, width, height, y, 40);
        this.manager.votes().values().forEach(list::addEntry);
        return list;
    }


    @Override
    public String getLabel() {
        return "Активные голосования:";
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43470("Голосования");
    }

    @Override
    public class_2960 getIcon() {
        // No icon is supplied; the tab offers only its title and label.
        return null;
    }

    @Override
    public class_4280 createList(class_310 client, int x, int y, int width, int height) {
        return buildList(client, x, y, width, height);
    }
}
