// Stand-in for Minecraft's ClickableWidget: a box with a message, drawn only when visible.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    public boolean field_22764 = true;
    public boolean field_22763 = true;
    private int x, y;
    protected int width, height;
    private final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    public class_2561 method_25369() {return message;}
    public int method_46426() {return x;}
    public int method_46427() {return y;}
    public int method_55442() {return x + width;}
    public int method_55443() {return y + height;}
    public void method_46421(int x) {this.x = x;}
    public void method_46419(int y) {this.y = y;}
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Unlike the game's widget, no hovered state or tooltip is updated here; the widget is only
     * drawn while visible.
     */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        if (field_22764) method_48579(graphics, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float delta);
}
