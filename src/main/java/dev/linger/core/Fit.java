package dev.linger.core;

/**
 * The crop rectangle that makes a snapshot fill the screen without distortion:
 * the centered region of the image that has the screen's aspect.
 *
 * @param u      u coordinate of the top-left corner of the region, in pixels
 * @param v      v coordinate of the top-left corner of the region, in pixels
 * @param regionWidth  the width of the region, in pixels
 * @param regionHeight the height of the region, in pixels
 */
public record Fit(float u, float v, int regionWidth, int regionHeight) {
    /**
     * Computes the covering crop. Returns the full image when the aspects
     * already match (to a tolerance, so rounding can't shave one row off every
     * screenshot).
     */
    public static Fit cover(int imageWidth, int imageHeight, int screenWidth, int screenHeight) {
        if (imageWidth <= 0 || imageHeight <= 0 || screenWidth <= 0 || screenHeight <= 0) {
            return new Fit(0, 0, Math.max(imageWidth, 1), Math.max(imageHeight, 1));
        }

        double imageAspect = (double) imageWidth / imageHeight;
        double screenAspect = (double) screenWidth / screenHeight;

        // aspects this close are treated as the same shape
        if (Math.abs(imageAspect - screenAspect) < 1e-3) {
            return new Fit(0, 0, imageWidth, imageHeight);
        }
        if (imageAspect > screenAspect) {
            // the image is too wide: crop the sides
            int w = Math.max(1, (int) Math.round(imageHeight * screenAspect));
            // A 1920x1080 image on a 4:3 screen keeps w = 1440 from u = 240. The offset is a float
            // because an odd difference centers on a half pixel.
            return new Fit((imageWidth - w) / 2f, 0, w, imageHeight);
        } else {
            // the image is too tall: crop the top and bottom
            int h = Math.max(1, (int) Math.round(imageWidth / screenAspect));
            // A 1920x1200 image on a 16:9 screen keeps h = 1080 from v = 60.
            return new Fit(0, (imageHeight - h) / 2f, imageWidth, h);
        }
    }
}
