// Stand-in for Minecraft's PlayerEntity: a UUID and the game's own upside-down flag.
package net.minecraft;

import java.util.UUID;

public record class_1657(UUID method_5667, boolean upsideDown) implements class_11890, class_11901 {}
