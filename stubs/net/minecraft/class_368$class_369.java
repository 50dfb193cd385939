// Stand-in for Minecraft's Toast.Visibility (SHOW, HIDE).
package net.minecraft;

public enum class_368$class_369 {field_2210, field_2209}
