/*
 * Each render reads from the Vote object itself, so changes made to that same object show on the
 * next frame.
 */
package midetec;

import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * One vote in the list: title, subtitle and votes of threshold; a click opens the vote.
 */
public class VoteEntry extends AbstractEntry<VoteEntry> {
    private final VoteList list;
    private final Vote vote;

    public VoteEntry(VoteList list, Vote vote) {
        this.list = list;
        this.vote = vote;
    }

    @Override
    public void render(class_332 graphics, int top, int index, int left, int width, int height, int mouseX, int mouseY, int itemHeight, boolean hovered, float delta) {
        var font = list.field_22740.field_1772;
        // The three lines sit 12 pixels apart at offsets 2, 14 and 26, so a row needs about 36
        // pixels; the subtitle is drawn grey.
        graphics.method_51433(font, vote.settings().title(), left + 2, top + 2, 0xFFFFFFFF, true);
        graphics.method_51433(font, vote.settings().subtitle(), left + 2, top + 14, 0xFFAAAAAA, true);
        // Example: 2 votes with a threshold of 3 reads "Голосов: 2 / 3".
        graphics.method_51433(font, "Голосов: " + vote.votes() + " / " + vote.settings().threshold(), left + 2, top + 26, 0xFFFFFFFF, true);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        // Any click replaces the current screen with a VoteScreen for this vote and claims the
        // event.
        class_310.method_1551().method_1507(new VoteScreen(vote));
        return true;
    }
}
