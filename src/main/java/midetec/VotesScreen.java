/*
 * Screen with a tab column and the chosen tab's content beside it. Init builds the tab list with a
 * single votes tab and selects that tab. Rendering, clicks and scrolls go to the tabs first and
 * then to the selected content.
 */
package midetec;

import fun.syterio.utils.ShbuClient;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * The tab list on the left, the selected tab's content beside it; closing returns to the parent.
 */
public class VotesScreen extends class_437 {
    private final class_437 parent;
    private gamepad tabs;
    private TabContent selected;

    public VotesScreen(class_437 parent) {
        super(class_2561.method_43470("Syterio Utils"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The tab list is 100 wide, the screen height minus 20 tall, starts at y 10 and has
        // 24-pixel rows.
        tabs = new gamepad(field_22787, 100, field_22790 - 20, 10, 24);
        tabs.method_46421(10);
        VotesTab votes = new VotesTab(ShbuClient.voteManager());
        tabs.addEntry(votes, () -> selected = votes, true);
        // selected must be set here, because render and the input handlers use it without a null
        // check.
        selected = votes;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
        tabs.method_25394(graphics, mouseX, mouseY, delta);
        // Content starts at x 120 and stops 10 pixels from the right edge; on a 400-wide screen it
        // is 270 wide.
        selected.render(graphics, mouseX, mouseY, delta, 120, 10, field_22789 - 130, field_22790 - 20);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        // The content sees a click only when the tab list did not handle it; scrolling works the
        // same way.
        return tabs.method_25402(event, doubleClick) || selected.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return tabs.method_25401(mouseX, mouseY, scrollX, scrollY) || selected.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public void method_25419() {
        // Closing shows the parent screen again.
        field_22787.method_1507(parent);
    }
}
