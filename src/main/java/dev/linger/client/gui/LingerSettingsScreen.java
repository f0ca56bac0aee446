/*
 * Builds rows of two buttons, each bound to a field of LingerClient's shared config. Every toggle
 * and cycle handler writes the new value into the config first, then recomputes its own label from
 * the config, so the label shows what was stored. addOptions records the blur level the first time
 * it runs. After saving, removed compares the current level against it, so only a net change of
 * blur across the screen's lifetime calls Linger.refresh.
 */
package dev.linger.client.gui;

import dev.linger.client.Linger;
import dev.linger.client.LingerClient;
import dev.linger.client.Snapshots;
import dev.linger.client.Texts;
import dev.linger.config.LingerConfig;

import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Linger's configuration screen. Settings change as soon as a button is
 * pressed; the config is saved once the screen closes, and a changed blur
 * level triggers a {@link Linger#refresh()} at that point.
 */
public final class LingerSettingsScreen extends LingerOptionsScreen {
    private static final int WIDTH = 150;

    /**
     * The index is the blur level. blurLabel looks up BLURS[config.blur()], so a stored level
     * outside 0 to 3 throws there. blurButton cycles modulo the length, e.g. 3 becomes (3 + 1) % 4
     * = 0, which is off.
     */
    private static final String[] BLURS = {"off", "low", "medium", "high"};

    /** Blur level at the moment the screen opened. */
    private int blurAtOpen = -1;

    public LingerSettingsScreen(Screen lastScreen, Options options) {
        super(lastScreen, options, Texts.translatable("linger.options.title"));
    }

    @Override
    protected void addOptions() {
        LingerConfig config = LingerClient.config();
        // The -1 sentinel means only the first call records a level, so a second addOptions on
        // this instance keeps the opening value. A screen opened by the reset button is a new
        // instance and records the already reset level.
        if (blurAtOpen < 0) blurAtOpen = config.blur();

        addRow(
                toggle("linger.options.enabled", config::enabled, config::setEnabled),
                toggle("linger.options.leaving", config::leaving, config::setLeaving));
        addRow(
                toggle("linger.options.fade", config::fadeIn, config::setFadeIn),
                fadeButton(config));
        addRow(blurButton(config), darkenButton(config));
        addRow(resetButton(config), forgetButton());
    }

    @Override
    public void removed() {
        super.removed();
        LingerClient.saveConfig();

        // The >= 0 test skips refresh when addOptions never ran and no level was captured. Cycling
        // blur all the way round back to its opening level also leaves the two equal and skips it.
        if (blurAtOpen >= 0 && blurAtOpen != LingerClient.config().blur()) {
            Linger.refresh();
        }
    }

    // ---- the fade cycle ---------------------------------------------------

    private AbstractWidget fadeButton(LingerConfig config) {
        return tooltip(
                button(fadeLabel(config), WIDTH, button -> {
                    // Moves to the next larger entry of FADES, wrapping to the first entry after
                    // the last one.
                    config.setFadeSeconds(next(LingerConfig.FADES, config.fadeSeconds()));
                    button.setMessage(fadeLabel(config));
                }),
                Texts.translatable("linger.options.fade_time.tooltip"));
    }

    private static Component fadeLabel(LingerConfig config) {
        // Locale.ROOT keeps a dot as the decimal mark in every locale; one decimal place, so 2
        // seconds shows as 2.0.
        String seconds = String.format(Locale.ROOT, "%.1f", config.fadeSeconds());
        return Texts.translatable("options.generic_value",
                Texts.translatable("linger.options.fade_time"),
                Texts.translatable("linger.options.seconds", seconds));
    }

    // ---- the blur level ---------------------------------------------------

    private AbstractWidget blurButton(LingerConfig config) {
        return tooltip(
                button(blurLabel(config), WIDTH, button -> {
                    config.setBlur((config.blur() + 1) % BLURS.length);
                    button.setMessage(blurLabel(config));
                }),
                Texts.translatable("linger.options.blur.tooltip"));
    }

    private static Component blurLabel(LingerConfig config) {
        return Texts.translatable("options.generic_value",
                Texts.translatable("linger.options.blur"),
                Texts.translatable("linger.options.blur." + BLURS[config.blur()]));
    }

    // ---- the darkening factor ---------------------------------------------

    private AbstractWidget darkenButton(LingerConfig config) {
        return tooltip(
                button(darkenLabel(config), WIDTH, button -> {
                    // Uses the int overload of next, with exact comparison; the label passes the
                    // raw darken value to the percent key.
                    config.setDarken(next(LingerConfig.DARKENS, config.darken()));
                    button.setMessage(darkenLabel(config));
                }),
                Texts.translatable("linger.options.darken.tooltip"));
    }

    private static Component darkenLabel(LingerConfig config) {
        return Texts.translatable("options.generic_value",
                Texts.translatable("linger.options.darken"),
                Texts.translatable("linger.options.percent", config.darken()));
    }

    // ---- maintenance ------------------------------------------------------

    private AbstractWidget resetButton(LingerConfig config) {
        return tooltip(
                button(Texts.translatable("linger.options.reset"), WIDTH, button -> {
                    // Passing the same lastScreen and options keeps the replacement screen
                    // returning to the same place as this one.
                    config.resetToDefaults();
                    // rebuild the screen so every control shows the new values
                    ScreenOpener.open(minecraft,
                            new LingerSettingsScreen(lastScreen, options));
                }),
                Texts.translatable("linger.options.reset.tooltip"));
    }

    private AbstractWidget forgetButton() {
        return tooltip(
                button(Texts.translatable("linger.options.forget"), WIDTH, button -> {
                    // The count returned by forgetAll goes into the new label. Deactivating the
                    // button stops repeat presses until a new screen instance builds a fresh one.
                    int removed = Snapshots.forgetAll();
                    button.setMessage(Texts.translatable("linger.options.forgotten", removed));
                    button.active = false;
                }),
                Texts.translatable("linger.options.forget.tooltip"));
    }

    // ---- helpers ----------------------------------------------------------

    private AbstractWidget toggle(String key, BooleanSupplier getter, Consumer<Boolean> setter) {
        return tooltip(
                button(toggleLabel(key, getter.getAsBoolean()), WIDTH, button -> {
                    // The label reads the getter again after the setter, so it reflects the value
                    // the config actually kept rather than the one requested.
                    setter.accept(!getter.getAsBoolean());
                    button.setMessage(toggleLabel(key, getter.getAsBoolean()));
                }),
                Texts.translatable(key + ".tooltip"));
    }

    private static Component toggleLabel(String key, boolean on) {
        Component value = Texts.translatable(on ? "options.on" : "options.off");
        return Texts.translatable("options.generic_value", Texts.translatable(key), value);
    }

    /** The next larger value in a cycle; past the last one it wraps to the first. */
    private static float next(float[] values, float current) {
        for (float value : values) {
            // This assumes values ascend. The 0.001 margin treats a current just below an entry as
            // equal to it, so float drift cannot return that same entry: with entries 0.5 and 1.0
            // and current 0.9996, 1.0 is not above 1.0006, so the result wraps to 0.5. A current
            // between entries moves to the first larger one.
            if (value > current + 0.001f) return value;
        }
        return values[0];
    }

    /**
     * Same cycle for ints; exact comparison needs no margin.
     */
    private static int next(int[] values, int current) {
        for (int value : values) {
            if (value > current) return value;
        }
        return values[0];
    }
}
