// Stand-in for Minecraft's Element: something that takes clicks and scrolls.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(class_11909 click, boolean doubled) {return false;}
    default boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {return false;}
}
