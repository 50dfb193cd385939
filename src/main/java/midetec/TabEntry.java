/*
 * Draws one tab row as a button sprite with its content's title, and runs the given action when
 * the row is clicked.
 */
package midetec;

import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_332;

public class TabEntry extends AbstractEntry<TabEntry> {
    private final gamepad list;
    private final TabContent content;
    private final Runnable onClick;

    public TabEntry(gamepad list, TabContent content, Runnable onClick) {
        this.list = list;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public void render(class_332 graphics, int top, int index, int left, int width, int height, int mouseX, int mouseY, int itemHeight, boolean hovered, float delta) {
        // A row is highlighted when hovered or when the list's method_25336 returns this entry.
        boolean highlighted = hovered || list.method_25336() == this;
        graphics.method_52706(class_10799.field_56883, gamepad.TAB_BUTTON_SPRITES.method_52729(true, highlighted), left, top, width, height);
        // The text starts 6 pixels in and is centred for an 8-pixel line: a 24-high row puts it at
        // top + 8.
        graphics.method_27535(list.field_22740.field_1772, content.getTitle(), left + 6, top + (height - 8) / 2, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        // Every click runs the action and reports the click as handled, whatever the button or
        // double-click.
        onClick.run();
        return true;
    }
}
