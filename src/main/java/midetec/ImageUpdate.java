/*
 * Tracks progress for one image. The id and name stay fixed while update copies the received and
 * total counts from another instance. isFinal holds once received reaches total, so a total of
 * zero counts as final at once.
 */
package midetec;

import java.util.UUID;

/** One image's transfer progress: chunks received of total. */
public class ImageUpdate {
    private final UUID id;
    private final String name;
    private int received;
    private int total;

    public ImageUpdate(UUID id, String name, int received, int total) {
        this.id = id;
        this.name = name;
        this.received = received;
        this.total = total;
    }

    public void update(ImageUpdate other) {
        received = other.received;
        total = other.total;
    }

    public UUID getId() {return id;}
    public String name() {return name;}
    public int received() {return received;}
    public int total() {return total;}
    public boolean isFinal() {return received >= total;}
}
