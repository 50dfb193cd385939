// Stand-in for Minecraft's Click: where the mouse was pressed, and which button.
package net.minecraft;

public record class_11909(double x, double y, int button) {}
