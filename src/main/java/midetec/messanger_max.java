/*
 * Reads the name and counts from the shared ImageUpdate on every render, so progress copied in by
 * update shows without rebuilding the row.
 */
package midetec;

import net.minecraft.class_332;

/**
 * One image's transfer progress in the list.
 */
public class messanger_max extends AbstractEntry<messanger_max> {
    private final ImageUpdateList list;
    private final ImageUpdate update;

    public messanger_max(ImageUpdateList list, ImageUpdate update) {
        this.list = list;
        this.update = update;
    }

    @Override
    public void render(class_332 graphics, int top, int index, int left, int width, int height, int mouseX, int mouseY, int itemHeight, boolean hovered, float delta) {
        var font = list.field_22740.field_1772;
        graphics.method_51433(font, update.name(), left + 2, top + 2, 0xFFFFFFFF, true);
        // Example: 3 of 5 chunks reads "Получено: 3 / 5" in grey under the name.
        graphics.method_51433(font, "Получено: " + update.received() + " / " + update.total(), left + 2, top + 14, 0xFFAAAAAA, true);
    }
}
