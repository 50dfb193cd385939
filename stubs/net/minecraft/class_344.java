// Stand-in for Minecraft's TexturedButtonWidget: a button drawn as the sprite of its state.
package net.minecraft;

public class class_344 extends class_4185 {
    private final class_8666 textures;

    public class_344(int x, int y, int width, int height, class_8666 textures, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43470(""), onPress);
        this.textures = textures;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_52706(class_10799.field_56883, textures.method_52729(field_22763, method_25405(mouseX, mouseY)), method_46426(), method_46427(), width, height);
    }
}
