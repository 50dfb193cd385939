// Stand-in for Minecraft's GameMenuScreen (the pause menu): one "menu.returnToGame" button.
package net.minecraft;

public class class_433 extends class_437 {
    public class_433() {super(class_2561.method_43471("menu.game"));}

    @Override
    protected void method_25426() {method_20543();}

    /**
     * Only the return-to-game button is added, unlike the game's pause menu.
     */
    private void method_20543() {
        method_37063(class_4185.method_46430(class_2561.method_43471("menu.returnToGame"), button -> method_25419())
                .method_46434(field_22789 / 2 - 102, field_22790 / 4 + 8, 204, 20).method_46431());
    }
}
