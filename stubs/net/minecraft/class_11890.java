// Stand-in for Minecraft's avatar-like entity: it has a UUID.
package net.minecraft;

import java.util.UUID;

public interface class_11890 {
    UUID method_5667();
}
