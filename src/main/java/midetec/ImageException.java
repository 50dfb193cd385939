/*
 * Unchecked exception with a message only, caught around image encoding.
 */
package midetec;

public class ImageException extends RuntimeException {
    public ImageException(String message) {
        super(message);
    }
}
