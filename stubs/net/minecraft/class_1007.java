// Stand-in for Minecraft's PlayerEntityRenderer: the game's own flip decision is the avatar's flag.
package net.minecraft;

public class class_1007<A extends class_11890 & class_11901> {
    public boolean method_74934(A avatar) {return avatar.upsideDown();}
}
