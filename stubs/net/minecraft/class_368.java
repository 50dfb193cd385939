// Stand-in for Minecraft's Toast, and its Visibility (SHOW, HIDE).
package net.minecraft;

public interface class_368 {
    class_369 method_61988();
    void method_61989(class_374 manager, long time);
    void method_1986(class_332 graphics, class_327 font, long time);
    default int method_29049() {return 160;}

    enum class_369 {field_2210, field_2209}
}
