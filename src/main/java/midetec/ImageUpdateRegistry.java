/*
 * Keeps ImageUpdate objects by id, merging repeats into the stored one and dropping an id once a
 * final update arrives.
 */
package midetec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ImageUpdateRegistry {

    private final Map<UUID, ImageUpdate> updates;

    public ImageUpdateRegistry() {
        this.updates = new HashMap<>();
    }

    public void put(ImageUpdate update) {
        UUID id = update.getId();

        if(updates.containsKey(id)) {
            updates.get(id).update(update);
        } else {
            updates.put(id, update);
        }

        // A final update is removed even if it was just inserted, so put never leaves a final id
        // in the map.
        if(update.isFinal()) {
            updates.remove(id);
        }
    }

    public Map<UUID, ImageUpdate> getUpdates() {
        return updates;
    }

    public Map<UUID, ImageUpdate> getAll() {
        return updates;
    }

}
