package dev.linger.core;

/**
 * The timing of a linger. Like {@link Fit} and {@link Blur}, this is pure
 * maths.
 */
public final class Ease {
    private Ease() {}

    /**
     * How much of the dismissal is still left — {@code 1} right as it starts,
     * {@code 0} once it has run its course, with a smooth curve between.
     *
     * @param elapsedMillis time since the dismissal began; negative reads as zero
     * @param seconds       how long the fade takes; {@code <= 0} means instant
     */
    public static float remaining(long elapsedMillis, float seconds) {
        if (seconds <= 0f) return 0f;
        // 500 ms of a 1 second fade gives t = 0.5 and remaining 0.5; at t = 0.25 remaining is
        // 0.84375.
        float t = elapsedMillis / (seconds * 1000f);
        if (t <= 0f) return 1f;
        if (t >= 1f) return 0f;
        float inverse = 1f - t;
        // smoothstep: starts and ends with zero velocity
        return inverse * inverse * (3f - 2f * inverse);
    }
}
