/*
 * Tab content that builds its list widget once, on the first render, through the subclass's
 * createList, then draws a centered label above the list each frame.
 */
package midetec;

import java.awt.Color;

import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4280;

public abstract class LazyListWidget<E extends class_4280.class_4281<E>, L extends class_4280<E>> implements TabContent {
    private L list;
    private boolean initialized = false;

    protected void ensureList(int x, int y, int width, int height) {
        if (!initialized) {
            // Bounds come from the first render only; later size changes reach the list through
            // method_73369 in render.
            this.list = createList(class_310.method_1551(), x, y, width, height);
            initialized = true;
        }
    }

    protected abstract L createList(class_310 client, int x, int y, int width, int height);

    protected abstract String getLabel();

    @Override
    public void render(class_332 graphics, int mouseX, int mouseY, float delta, int x, int y, int width, int height) {
        ensureList(x, y, width, height);
        // The top 20 pixels hold the label, so the list sits 20 lower and is 20 shorter.
        list.method_73369(width, height - 20, x, y + 20);
        graphics.method_25300(class_310.method_1551().field_1772, getLabel(), x + width / 2, y + 8, Color.WHITE.getRGB());
        list.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean mouseClicked(class_11909 event, boolean doubleClick) {
        // Before the first render there is no list, so the input counts as not handled.
        return list != null && list.method_25402(event, doubleClick);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return list != null && list.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

}
