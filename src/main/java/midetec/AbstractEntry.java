package midetec;

import net.minecraft.class_332;
import net.minecraft.class_4280;

/**
 * List entry base: the list's draw call becomes one render call with the row's place and size.
 */
public abstract class AbstractEntry<E extends AbstractEntry<E>> extends class_4280.class_4281<E> {
    public abstract void render(class_332 graphics, int top, int index, int left, int width, int height, int mouseX, int mouseY, int itemHeight, boolean hovered, float delta);

    @Override
    public void method_25343(class_332 graphics, int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovered, float delta) {
        render(graphics, y, index, x, width, height, mouseX, mouseY, height, hovered, delta);
    }
}
