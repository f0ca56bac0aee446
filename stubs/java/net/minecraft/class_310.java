// Stand-in for Minecraft's client (intermediary name).
package net.minecraft;

import net.minecraft.client.Minecraft;

public abstract class class_310 {
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return Minecraft.getInstance();
    }

    /** setScreen */
    public abstract void method_1507(class_437 screen);
}
