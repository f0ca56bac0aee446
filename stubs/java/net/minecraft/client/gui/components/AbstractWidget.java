// Stand-in for Minecraft's widget (Mojang name).
package net.minecraft.client.gui.components;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends class_339 {
    public boolean active = true;

    public AbstractWidget(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void setMessage(Component message) {
        this.message = message;
    }
}
