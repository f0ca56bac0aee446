// Stand-in for Minecraft's HUD (Gui).
package net.minecraft;

public class class_329 {
    public void method_1753(class_332 graphics, class_9779 deltaTracker) {
        graphics.drawn.add("hud");
    }
}
