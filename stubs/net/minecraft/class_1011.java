// Stand-in for Minecraft's NativeImage: PNG read through ImageIO, ARGB pixels.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private final BufferedImage image;

    private class_1011(BufferedImage image) {this.image = image;}

    public static class_1011 method_49277(byte[] bytes) throws IOException {return method_4309(new ByteArrayInputStream(bytes));}

    public static class_1011 method_4309(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Not an image");
        return new class_1011(image);
    }

    public int method_4307() {return image.getWidth();}
    public int method_4323() {return image.getHeight();}
    public int method_61940(int x, int y) {return image.getRGB(x, y);}
    /**
     * Closing frees nothing here, while NativeImage's close releases its native pixel memory.
     */
    @Override public void close() {}
}
