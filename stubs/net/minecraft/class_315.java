// Stand-in for Minecraft's GameOptions: only the notification display time (default 1.0).
package net.minecraft;

public class class_315 {
    private final class_7172<Double> notificationDisplayTime = new class_7172<>(1.0);

    public class_7172<Double> method_48191() {return notificationDisplayTime;}
}
