// Stand-in for Minecraft's screen (Mojang name).
package net.minecraft.client.gui.screens;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class Screen extends class_437 {
    public Screen(class_2561 title) {
        super(title);
    }
}
