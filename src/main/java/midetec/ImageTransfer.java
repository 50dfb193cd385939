/*
 * Holds a transfer's header together with its list of chunks, exactly as passed in, with no
 * checks.
 */
package midetec;

import java.util.List;

public class ImageTransfer {
    private final ImageHeader header;
    private final List<ImageChunk> chunks;

    public ImageTransfer(ImageHeader header, List<ImageChunk> chunks) {
        this.header = header;
        this.chunks = chunks;
    }

    public ImageHeader getHeader() {return header;}
    public List<ImageChunk> getChunks() {return chunks;}
}
