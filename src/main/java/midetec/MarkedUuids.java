/*
 * Process-wide list of marked UUIDs shared through static methods; setMarked adds only absent ids
 * and removes only present ones, so no id appears twice.
 */
package midetec;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MarkedUuids {
    private static final List<UUID> marked = new ArrayList<>();

    public static List<UUID> getMarked() {
        return marked;
    }

    public static void setMarked(UUID uuid, boolean isMarked) {
        if(isMarked(uuid)) {
            if(!isMarked) marked.remove(uuid);
        } else {
            if(isMarked) marked.add(uuid);
        }
    }

    public static boolean isMarked(UUID uuid) {
        return marked.contains(uuid);
    }
}
