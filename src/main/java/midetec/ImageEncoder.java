/*
 * Encodes an image as PNG bytes with the first PNG writer ImageIO offers, asking for the given
 * compression quality when that writer supports explicit compression.
 */
package midetec;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

public class ImageEncoder {
    public static byte[] encode(BufferedImage image, float quality) {
        try {
            ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
            ImageWriteParam param = writer.getDefaultWriteParam();
            // A writer that cannot compress keeps its defaults, so the quality is then ignored.
            if (param.canWriteCompressed()) {
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionQuality(quality);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (var stream = new MemoryCacheImageOutputStream(out)) {
                writer.setOutput(stream);
                writer.write(null, new IIOImage(image, null, null), param);
            } finally {
                // The writer is disposed whether writing succeeds or fails.
                writer.dispose();
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new ImageException("Unable to encode image: " + e);
        }
    }
}
