// Stand-in for Minecraft's chunk-progress listener.
package net.minecraft;

public class class_3953 {
}
