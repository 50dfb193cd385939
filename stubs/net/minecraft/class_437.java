// Stand-in for Minecraft's Screen: initialised with a size by class_310.method_1507, keeps its
// drawables and children, draws the drawables, hands clicks and scrolls to the children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    public final List<class_4068> field_33816 = new ArrayList<>();
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {this.field_22785 = title;}

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        field_33816.clear();
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364 & class_4068> T method_37063(T widget) {
        field_33816.add(widget);
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // Drawables are drawn with no background first, unlike the game's screen.
        for (class_4068 drawable : field_33816) drawable.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Unlike the game, the child that takes the click is not made focused or dragging.
        for (class_364 child : children) if (child.method_25402(click, doubled)) return true;
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        for (class_364 child : children) if (child.method_25401(mouseX, mouseY, scrollX, scrollY)) return true;
        return false;
    }

    public void method_25419() {field_22787.method_1507(null);}
}
