// Stand-in for Minecraft's frame timer (DeltaTracker).
package net.minecraft;

public class class_9779 {
}
