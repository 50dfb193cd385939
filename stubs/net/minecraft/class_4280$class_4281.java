// Stand-in for Minecraft's AlwaysSelectedEntryListWidget.Entry: drawn by its list at a row.
package net.minecraft;

public abstract class class_4280$class_4281<E extends class_4280$class_4281<E>> implements class_364 {
    public abstract void method_25343(class_332 graphics, int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovered, float delta);
}
