/*
 * Checks the helpers in dev.linger.core with small worked numbers: blur radius per level and
 * width, blur on flat and edged pixels, cover cropping, and the fade curve.
 */
package dev.linger.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CoreTest {
    @Test
    void blurRadiusGrowsWithLevelAndWidth() {
        // At width 1920 each level doubles the radius (6, 12, 24), and level 1 on a 100-wide image
        // still gets radius 1.
        assertArrayEquals(new int[] {0, 6, 12, 24, 1}, new int[] {
                Blur.radius(0, 1920), Blur.radius(1, 1920), Blur.radius(2, 1920), Blur.radius(3, 1920), Blur.radius(1, 100)});
    }

    @Test
    void blurKeepsAUniformImageAndSmoothsAnEdge() {
        int[] uniform = new int[64];
        Arrays.fill(uniform, 0xFF336699);
        Blur.apply(uniform, 8, 8, 2);
        assertTrue(Arrays.stream(uniform).allMatch(argb -> argb == 0xFF336699));
        // -1 is opaque white, so after the blur the two middle blue values must rise strictly
        // between 0 and 255.
        int[] edge = {0xFF000000, 0xFF000000, -1, -1};
        Blur.apply(edge, 4, 1, 1);
        assertTrue(0 < (edge[1] & 0xFF) && (edge[1] & 0xFF) < (edge[2] & 0xFF) && (edge[2] & 0xFF) < 255);
    }

    @Test
    void fitCropsTheSideThatIsTooLong() {
        // 800x600 is 4:3, so the image keeps its full 1080 height and 1080 × 4/3 = 1440 of its
        // width, offset by (1920 − 1440)/2 = 240.
        assertEquals(new Fit(240, 0, 1440, 1080), Fit.cover(1920, 1080, 800, 600));
        // At 16:9, a 1920 width needs 1080 rows of the 1200, offset by (1200 − 1080)/2 = 60.
        assertEquals(new Fit(0, 60, 1920, 1080), Fit.cover(1920, 1200, 1600, 900));
        assertEquals(new Fit(0, 0, 1920, 1080), Fit.cover(1920, 1080, 1280, 720));
    }

    @Test
    void easeFallsFromOneToZero() {
        // Half of a one-second fade leaves 0.5, and a zero-second fade is already over at 0.
        assertArrayEquals(new float[] {1, 0.5f, 0, 0},
                new float[] {Ease.remaining(0, 1), Ease.remaining(500, 1), Ease.remaining(1000, 1), Ease.remaining(0, 0)});
    }
}
