package dev.linger.core;

/**
 * Blurs a 2D array of pixels. Pure maths, so it can be tested without
 * Minecraft.
 */
public final class Blur {
    private Blur() {}

    /**
     * The blur radius, in pixels, for a given blur level.
     *
     * <p>The radius scales with the width of the image, one unit per 320
     * pixels of width (at least one).
     *
     * @param level the blur level; {@code 0} or less disables blurring
     * @param width the width of the image to blur
     */
    public static int radius(int level, int width) {
        if (level <= 0) return 0;
        // One unit per full 320 pixels of width, never less than one. Width 1920 gives 6, so
        // levels 1, 2 and 3 or more give 6, 12 and 24.
        int unit = Math.max(1, width / 320);
        return switch (level) {
            case 1 -> unit;
            case 2 -> unit * 2;
            default -> unit * 4;
        };
    }

    /**
     * Blurs ARGB pixels in place with a separable box blur, repeated three
     * times. Three passes of a box blur is close to a true Gaussian (a
     * triangle kernel is the result of two box blurs) and keeps the cost at
     * {@code O(3 * w * h)} no matter how large the radius gets.
     */
    public static void apply(int[] argb, int width, int height, int radius) {
        if (radius <= 0 || width <= 0 || height <= 0) return;

        // Each pass blurs rows into scratch and columns back into argb, so the result always ends
        // in the caller's array.
        int[] scratch = new int[argb.length];
        for (int pass = 0; pass < 3; pass++) {
            horizontal(argb, scratch, width, height, radius);
            vertical(scratch, argb, width, height, radius);
        }
    }

    private static void horizontal(int[] in, int[] out, int width, int height, int radius) {
        int window = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int r = 0, g = 0, b = 0;
            // seed the window, replicating the edge pixel past the border
            for (int x = -radius; x <= radius; x++) {
                int argb = in[row + clamp(x, width)];
                r += (argb >> 16) & 0xFF;
                g += (argb >> 8) & 0xFF;
                b += argb & 0xFF;
            }
            for (int x = 0; x < width; x++) {
                // Division binds tighter than the shift, so each channel is its truncated window
                // average. Alpha is forced to opaque whatever the input.
                out[row + x] = 0xFF000000 | (r / window << 16) | (g / window << 8) | (b / window);
                // slide: add the pixel entering at the right, drop the one leaving at the left
                int add = in[row + clamp(x + radius + 1, width)];
                int sub = in[row + clamp(x - radius, width)];
                r += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                b += (add & 0xFF) - (sub & 0xFF);
            }
        }
    }

    private static void vertical(int[] in, int[] out, int width, int height, int radius) {
        int window = radius * 2 + 1;
        for (int x = 0; x < width; x++) {
            int r = 0, g = 0, b = 0;
            for (int y = -radius; y <= radius; y++) {
                int argb = in[clamp(y, height) * width + x];
                r += (argb >> 16) & 0xFF;
                g += (argb >> 8) & 0xFF;
                b += argb & 0xFF;
            }
            for (int y = 0; y < height; y++) {
                out[y * width + x] = 0xFF000000 | (r / window << 16) | (g / window << 8) | (b / window);
                int add = in[clamp(y + radius + 1, height) * width + x];
                int sub = in[clamp(y - radius, height) * width + x];
                r += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                b += (add & 0xFF) - (sub & 0xFF);
            }
        }
    }

    private static int clamp(int i, int size) {
        // size must be positive; apply returns early before any call otherwise.
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }
}
