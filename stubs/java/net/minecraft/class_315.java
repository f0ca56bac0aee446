// Stand-in for Minecraft's options (intermediary name).
package net.minecraft;

public class class_315 {
}
