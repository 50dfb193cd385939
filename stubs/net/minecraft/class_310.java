// Stand-in for Minecraft's MinecraftClient: the one client, its screen (400x240), toasts, textures,
// options and font; tick() ends a client tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Thread thread = Thread.currentThread();
    private final class_374 toasts = new class_374();
    private final class_1060 textures = new class_1060();
    public class_1657 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    public static class_310 method_1551() {return INSTANCE;}
    public class_374 method_1566() {return toasts;}
    public class_1060 method_1531() {return textures;}
    public boolean method_18854() {return Thread.currentThread() == thread;}

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // The size is fixed at 400 by 240 here, while the game uses the window's scaled size and
        // first calls removed on the old screen.
        if (screen != null) screen.method_25423(this, 400, 240);
    }

    /**
     * Only the end-of-tick event fires here; the game's tick does its own work first and also
     * fires the start event.
     */
    public void tick() {ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);}
}
