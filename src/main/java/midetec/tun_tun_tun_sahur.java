package midetec;

import net.minecraft.class_310;
import net.minecraft.class_4280;

/**
 * A plain entry list whose entries may be added from outside.
 */
public class tun_tun_tun_sahur<E extends class_4280.class_4281<E>> extends class_4280<E> {
    public tun_tun_tun_sahur(class_310 client, int width, int height, int top, int itemHeight) {
        super(client, width, height, top, itemHeight);
    }

    @Override
    public int method_25321(E entry) {
        return super.method_25321(entry);
    }
}
