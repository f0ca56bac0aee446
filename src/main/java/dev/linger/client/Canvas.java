package dev.linger.client;

import dev.linger.core.Fit;

import net.minecraft.class_332;

/** Draws a shown snapshot. */
public final class Canvas {
    private Canvas() {}

    /** Fills the area with the snapshot, cropped to keep its aspect, at alpha, darkened as set. */
    public static void draw(class_332 graphics, Shown shown, int width, int height, float alpha) {
        Fit fit = Fit.cover(shown.width(), shown.height(), width, height);
        graphics.method_51422(1f, 1f, 1f, alpha);
        graphics.method_25293(shown.texture(), 0, 0, width, height, fit.u(), fit.v(),
                fit.regionWidth(), fit.regionHeight(), shown.width(), shown.height());
        graphics.method_51422(1f, 1f, 1f, 1f);
        int shade = Math.round(LingerClient.config().darken() / 100f * alpha * 255);
        graphics.method_25294(0, 0, width, height, shade << 24);
    }
}
