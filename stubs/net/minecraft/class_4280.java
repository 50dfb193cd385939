// Stand-in for Minecraft's AlwaysSelectedEntryListWidget: entries laid out in itemHeight rows,
// scrolled, drawn, selected, and a click handed to the entry under it (selected once it takes it);
// its Entry is drawn by its list at a row.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_4280<E extends class_4280.class_4281<E>> extends class_339 {
    public final class_310 field_22740;
    protected final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private E selected;
    private double scroll;

    public class_4280(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43470(""));
        this.field_22740 = client;
        this.itemHeight = itemHeight;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public List<E> method_25396() {return entries;}
    public void method_25313(E entry) {selected = entry;}
    public E method_25336() {return selected;}

    public void method_73369(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        method_46421(x);
        method_46419(y);
    }

    private E entryAt(double mouseX, double mouseY) {
        if (!method_25405(mouseX, mouseY)) return null;
        int index = (int) ((mouseY - method_46427() + scroll) / itemHeight);
        return index < entries.size() ? entries.get(index) : null;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float delta) {method_25311(graphics, mouseX, mouseY, delta);}

    protected void method_25311(class_332 graphics, int mouseX, int mouseY, float delta) {
        E hovered = entryAt(mouseX, mouseY);
        for (int i = 0; i < entries.size(); i++) {
            // Rows start right at the list's top edge, without the small top padding the game adds
            // before the first row.
            int top = method_46427() + i * itemHeight - (int) scroll;
            if (top + itemHeight > method_46427() && top < method_55443())
                entries.get(i).method_25343(graphics, i, top, method_46426(), width, itemHeight, mouseX, mouseY, entries.get(i) == hovered, delta);
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        E entry = entryAt(click.x(), click.y());
        if (entry == null || !entry.method_25402(click, doubled)) return false;
        method_25313(entry);
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (!method_25405(mouseX, mouseY)) return false;
        scroll = Math.max(0, Math.min(scroll - scrollY * itemHeight / 2, entries.size() * itemHeight - height));
        return true;
    }

    public abstract static class class_4281<E extends class_4281<E>> implements class_364 {
        public abstract void method_25343(class_332 graphics, int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovered, float delta);
    }
}
