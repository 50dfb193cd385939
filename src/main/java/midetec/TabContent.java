/*
 * Contract for a tab: a title, an icon and a render call given the tab's bounds; the mouse
 * handlers default to false, meaning the event was not consumed.
 */
package midetec;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public interface TabContent {
    class_2561 getTitle();
    class_2960 getIcon();
    void render(class_332 graphics, int mouseX, int mouseY, float delta, int x, int y, int width, int height);

    default boolean mouseClicked(class_11909 event, boolean doubleClick) { return false; }
    default boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }
}
