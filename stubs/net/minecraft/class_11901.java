// Stand-in for the avatar part the player renderer reads: whether the game itself shows it upside down.
package net.minecraft;

public interface class_11901 {
    boolean upsideDown();
}
