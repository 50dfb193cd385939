/*
 * List of messanger_max rows, each wrapping one ImageUpdate; addUpdate returns what method_25321
 * gives for the new row.
 */
package midetec;

import net.minecraft.class_310;

public class ImageUpdateList extends tun_tun_tun_sahur<messanger_max> {
    public ImageUpdateList(class_310 minecraft, int width, int height, int y, int itemHeight) {
        super(minecraft, width, height, y, itemHeight);
    }

    public int addUpdate(ImageUpdate update) {
        return method_25321(new messanger_max(this, update));
    }
}
