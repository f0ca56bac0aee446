// Stand-in for Minecraft's screen (intermediary name).
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_437 {
    public final class_2561 title;
    public Minecraft minecraft;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void init() {
    }

    public void removed() {
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Draws no widgets, unlike Minecraft, which renders them after the background.
        this.method_25420(graphics, mouseX, mouseY, partialTick);
    }

    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawn.add("background of " + title);
    }
}
