/*
 * Named image cache backed by PNG files in an images subdirectory. save replaces and closes any
 * image held in memory under the name, then writes a PNG copy asynchronously. get checks memory
 * first, then loads from disk and caches the result, and records names found in neither place.
 * File names pass through imageFile, which refuses names that resolve outside the directory. The
 * cache owns its images and closes them in clear or close.
 */
package midetec;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import net.minecraft.class_1011;

public class java_yazik_bogov implements AutoCloseable {

    private final File imagesDir;
    private final Map<String, class_1011> images;

    // names that were requested but found neither in memory nor on disk
    private final List<String> missing;

    public java_yazik_bogov(Path directory){
        this.images = new HashMap<>();
        this.missing = new ArrayList<>();
        this.imagesDir = directory.resolve("images").toFile();

        if(!imagesDir.exists()) {
            imagesDir.mkdirs();
        }
    }

    public void save(String name, class_1011 image) {
        // The displaced image is closed because the cache owns what it stores.
        class_1011 replaced = images.put(name, image);
        if(replaced != null) {
            replaced.close();
        }

        BufferedImage bufferedImage;

        try {
            bufferedImage = DynamicTextures.toBufferedImage(image);
        } catch(Exception e) {
            e.printStackTrace();
            return;
        }

        File file = imageFile(name);

        // A rejected name keeps the image in memory but writes nothing to disk.
        if(file == null) {
            return;
        }

        // The write runs off the calling thread on the common pool; failures are only printed.
        CompletableFuture.runAsync(() -> {
            try(FileOutputStream out = new FileOutputStream(file)) {
                ImageIO.write(bufferedImage, "png", out);
            } catch(IOException e) {
                e.printStackTrace();
            }
        });
    }

    public class_1011 get(String name) {
        if(images.containsKey(name)) {
            return images.get(name);
        }

        File filepath = imageFile(name);

        if(filepath != null && filepath.exists()) {
            class_1011 image;
            try(FileInputStream in = new FileInputStream(filepath)) {
                image = class_1011.method_4309(in);
                // A disk hit is cached so later calls skip the file read.
                images.put(name, image);
            } catch(IOException e) {
                e.printStackTrace();
                return null;
            }

            return image;
        }

        // Each missing name is recorded only once.
        if(!missing.contains(name)) {
            missing.add(name);
        }

        return null;
    }

    private File imageFile(String name) {
        File file = new File(imagesDir, name + ".png");
        try {
            Path base = imagesDir.getCanonicalFile().toPath();
            Path target = file.getCanonicalFile().toPath();
            // A name such as "../x" resolves outside imagesDir and is refused; so is any name that
            // resolves to the directory itself.
            if(!target.startsWith(base) || target.equals(base)) {
                return null;
            }
        } catch(IOException e) {
            return null;
        }
        return file;
    }

    public void clear() {
        for(class_1011 nativeImage : images.values()) {
            if(nativeImage != null) {
                nativeImage.close();
            }
        }

        images.clear();
    }

    @Override
    public void close() throws Exception {
        clear();
    }
}
