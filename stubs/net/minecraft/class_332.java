// Stand-in for Minecraft's DrawContext. No renderer: it records what is drawn (texts and sprite ids)
// so a run can print a screen; a sprite that is not under assets/ on the classpath fails as missing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {return matrices;}
    public void method_44379(int x1, int y1, int x2, int y2) {}
    public void method_44380() {}

    public void method_52706(class_10799 pipeline, class_2960 sprite, int x, int y, int width, int height) {
        if (class_332.class.getClassLoader().getResource("assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png") == null)
            throw new IllegalStateException("Missing texture: " + sprite);
        drawn.add("[" + sprite + "]");
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {drawn.add(text.getString());}
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {drawn.add(text);}
    public void method_25300(class_327 font, String text, int centerX, int y, int color) {drawn.add(text);}
}
