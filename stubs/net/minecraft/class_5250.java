// Stand-in for Minecraft's MutableText: a literal text or a translation key (shown as the key).
package net.minecraft;

public record class_5250(String text, boolean translatable) implements class_2561 {
    public String getString() {return text;}
}
