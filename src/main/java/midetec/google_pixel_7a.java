/*
 * Toast that shows a fixed title and an icon beside one message line. It stays in visibility
 * field_2210 until its elapsed time passes 5000 ms scaled by displayTime, which is read from the
 * client options at construction, then switches to field_2209. Its width grows with the longer of
 * the title and the message.
 */
package midetec;

import fun.syterio.utils.ShbuClient;

import java.awt.Color;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;

import org.jetbrains.annotations.NotNull;

public class google_pixel_7a implements class_368 {
    private static final class_2561 TITLE = class_2561.method_43470("Syterio Utils");
    private static final class_2960 TOAST_TEXTURE = ShbuClient.id("shb_toast");
    private static final class_2960 ICON_TEXTURE = ShbuClient.id("syterio");

    private class_368.class_369 visibility;
    private final class_310 minecraft;
    private final double displayTime;
    private final class_2561 message;
    private final int titleWidth;


    public google_pixel_7a(String message) {
        this(class_2561.method_43470(message));
    }

    public google_pixel_7a(class_2561 message) {
        this.message = message;
        this.visibility = class_368.class_369.field_2210;

        this.minecraft = class_310.method_1551();
        this.displayTime = this.minecraft.field_1690.method_48191().method_41753();

        this.titleWidth = this.minecraft.field_1772.method_27525(TITLE);
    }

    @Override
    public @NotNull class_368.class_369 method_61988() {
        return this.visibility;
    }

    @Override
    public void method_61989(class_374 manager, long dt) {
        // With displayTime 1.0 the toast switches after 5000 ms; with 2.0 it switches after 10000
        // ms.
        this.visibility = dt < 5000.0 * this.displayTime ? class_368.class_369.field_2210 : class_368.class_369.field_2209;
    }

    @Override
    public void method_1986(class_332 graphics, class_327 font, long timer) {
        // The background spans the full computed width and 32 pixels of height, and the 20 by 20
        // icon is inset 6 pixels.
        graphics.method_52706(class_10799.field_56883, TOAST_TEXTURE, 0, 0, this.method_29049(), 32);
        graphics.method_52706(class_10799.field_56883, ICON_TEXTURE, 6, 6, 20, 20);
        graphics.method_27535(font, TITLE, 30, 6, Color.WHITE.getRGB());
        graphics.method_27535(font, this.message, 30, 18, Color.WHITE.getRGB());
    }

    @Override
    public int method_29049() {
        // 30 pixels of icon space, then the wider text, then an 8 pixel margin: a 100 pixel
        // message beside a 70 pixel title gives 138.
        return 30 + Math.max(this.minecraft.field_1772.method_27525(this.message), this.minecraft.field_1772.method_27525(TITLE)) + 8;
    }

}
