/*
 * Turns images from the image store into registered textures and caches their identifiers by store
 * path, with a helper that copies an image into a java.awt BufferedImage.
 */
package midetec;

import fun.syterio.utils.ShbuClient;

import java.awt.image.BufferedImage;
import java.util.HashMap;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class DynamicTextures {

    private static final HashMap<String, class_2960> CACHE = new HashMap<>();

    /**
     * Copies pixel by pixel into a TYPE_INT_ARGB image of the same size, passing each value from
     * method_61940 to setRGB unchanged.
     */
    public static BufferedImage toBufferedImage(class_1011 nativeImage) {
        int width = nativeImage.method_4307();
        int height = nativeImage.method_4323();

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = nativeImage.method_61940(x, y);
                image.setRGB(x, y, color);
            }
        }

        return image;
    }

    /**
     * When the thread check fails, returns null and registers nothing; otherwise the identifier
     * joins the current milliseconds with the image's hashCode before the texture is registered
     * under it.
     */
    public static class_2960 register(class_1011 nativeImage) {
        // Проверка: можно вызывать только в основном потоке
        if (!class_310.method_1551().method_18854()) {
            System.err.println("Попытка создать текстуру не в основном потоке!");
            return null;
        }

        // Создаём DynamicTexture
        class_1043 texture = new class_1043(
                () -> "[Syterio Utils] DynamicTexture", nativeImage
        );

        // Генерируем уникальный Identifier
        class_2960 id = ShbuClient.id(
                "dynamic_" + System.currentTimeMillis() + "_" + nativeImage.hashCode()
        );

        // Регистрируем текстуру
        class_310.method_1551().method_1531().method_4616(id, texture);

        return id;
    }

    /**
     * Only found images are cached: a path missing from the image store returns the download_image
     * placeholder and is looked up again on the next call, while a found image is registered once
     * and its identifier reused.
     */
    public static class_2960 getTexture(String path) {
        if (CACHE.containsKey(path)) return CACHE.get(path);
        var image = ShbuClient.imageStore().get(path);
        if (image == null) return ShbuClient.id("textures/misc/download_image.png");
        var id = register(image);
        CACHE.put(path, id);
        return id;
    }
}
