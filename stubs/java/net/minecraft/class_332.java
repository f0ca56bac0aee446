// Stand-in for Minecraft's GuiGraphics: each draw call is recorded as a line of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final int width;
    private final int height;
    private float alpha = 1;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    /**
     * Red, green and blue are ignored and only alpha is kept, unlike GuiGraphics, which tints
     * later draws with all four.
     */
    public void method_51422(float red, float green, float blue, float alpha) {
        this.alpha = alpha;
    }

    public void method_25293(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
            int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        drawn.add(String.format(Locale.ROOT, "blit %s to %dx%d from %.1f,%.1f %dx%d alpha %.2f",
                texture, width, height, u, v, regionWidth, regionHeight, alpha));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %dx%d #%08x", x2 - x1, y2 - y1, color));
    }

    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {
        drawn.add("text " + text);
    }
}
