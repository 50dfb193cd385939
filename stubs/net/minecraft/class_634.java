// Stand-in for Minecraft's ClientPlayNetworkHandler: only handed to disconnect listeners.
package net.minecraft;

public class class_634 {}
