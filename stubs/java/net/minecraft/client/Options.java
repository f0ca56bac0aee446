// Stand-in for Minecraft's options (Mojang name).
package net.minecraft.client;

import net.minecraft.class_315;

public class Options extends class_315 {
}
