/*
 * Mutable settings with no checks in its setters. The defaults are: enabled, snapshot shown on
 * leaving, fade in over one second, blur level 2 and 25 percent darkening.
 */
package dev.linger.config;

/** Linger's settings, read and saved by {@link dev.linger.client.LingerClient}. */
public final class LingerConfig {
    /** The cycles of the settings screen: fade times in seconds, darken percents. */
    public static final float[] FADES = {0.5f, 1f, 2f, 3f};
    /**
     * In the tests, pressing fade three times from 1 goes 2, 3, then wraps to 0.5, and an unlisted
     * darken of 30 steps to 50.
     */
    public static final int[] DARKENS = {0, 25, 50, 75};

    private boolean enabled;
    private boolean leaving;
    private boolean fadeIn;
    private float fadeSeconds;
    /**
     * Level 0 to 3, where 0 gives Blur.radius 0 and so no blur.
     */
    private int blur;
    /**
     * Percent of black laid over the snapshot: 25 gives 0.25 × 255 = 63.75, which Canvas rounds to
     * 64, an alpha of 0x40.
     */
    private int darken;

    public LingerConfig() {
        resetToDefaults();
    }

    /**
     * The constructor calls this, and the settings screen's reset button restores these same
     * values.
     */
    public void resetToDefaults() {
        enabled = true;
        leaving = true;
        fadeIn = true;
        fadeSeconds = 1f;
        blur = 2;
        darken = 25;
    }

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean leaving() {
        return leaving;
    }

    public void setLeaving(boolean leaving) {
        this.leaving = leaving;
    }

    public boolean fadeIn() {
        return fadeIn;
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public float fadeSeconds() {
        return fadeSeconds;
    }

    public void setFadeSeconds(float fadeSeconds) {
        this.fadeSeconds = fadeSeconds;
    }

    public int blur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public int darken() {
        return darken;
    }

    public void setDarken(int darken) {
        this.darken = darken;
    }
}
