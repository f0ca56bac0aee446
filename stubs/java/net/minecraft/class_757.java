// Stand-in for Minecraft's game renderer: a frame draws the world, the HUD, then the screen.
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_757 {
    public class_332 lastFrame;
    final class_310 field_4015;

    public class_757(class_310 minecraft) {
        this.field_4015 = minecraft;
    }

    public void method_3192(class_9779 deltaTracker, boolean renderLevel) {
        Minecraft minecraft = (Minecraft) field_4015;
        class_332 graphics = new class_332(minecraft.getMainRenderTarget().width(), minecraft.getMainRenderTarget().height());
        if (minecraft.level != null) {
            if (renderLevel) this.method_3188(deltaTracker);
            minecraft.gui.method_1753(graphics, deltaTracker);
        }
        if (minecraft.screen != null) minecraft.screen.method_25394(graphics, 0, 0, 0);
        lastFrame = graphics;
    }

    /** The world: what the caller left in the main render target. */
    public void method_3188(class_9779 deltaTracker) {
    }
}
