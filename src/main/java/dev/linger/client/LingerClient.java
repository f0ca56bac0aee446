/*
 * Loads linger.properties into one shared LingerConfig, which other code reads through config()
 * and changes in place before saveConfig writes all six values back. init must run first:
 * configDir stays null until then, so file() and the Snapshots folder would throw
 * NullPointerException.
 */
package dev.linger.client;

import dev.linger.config.LingerConfig;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

/** Holds the config, kept in {@code linger.properties} in the config folder. */
public final class LingerClient {
    private static Path configDir;
    private static LingerConfig config = new LingerConfig();

    private LingerClient() {}

    /** Reads the config; a missing file, or a value that can't be read or a blur outside 0..3, gives the default. */
    public static void init(Path configDir) {
        LingerClient.configDir = configDir;
        Properties saved = new Properties();
        try (Reader in = Files.newBufferedReader(file())) {
            saved.load(in);
        } catch (IOException missing) {
            // nothing saved yet
        }
        // Built fresh from defaults, so each key missing from the file keeps its default value.
        config = new LingerConfig();
        config.setEnabled(flag(saved, "enabled", config.enabled()));
        config.setLeaving(flag(saved, "leaving", config.leaving()));
        config.setFadeIn(flag(saved, "fadeIn", config.fadeIn()));
        config.setFadeSeconds(number(saved, "fadeSeconds", Float::valueOf, config.fadeSeconds()));
        config.setDarken(number(saved, "darken", Integer::valueOf, config.darken()));
        int blur = number(saved, "blur", Integer::valueOf, config.blur());
        // Any other level, such as 7, leaves the default of 2.
        if (blur >= 0 && blur <= 3) config.setBlur(blur);
    }

    public static LingerConfig config() {
        return config;
    }

    public static void saveConfig() {
        Properties saved = new Properties();
        // Values are written as their toString forms, for example 1.0 for the fade, which
        // Float.valueOf reads back.
        saved.putAll(Map.of("enabled", "" + config.enabled(), "leaving", "" + config.leaving(),
                "fadeIn", "" + config.fadeIn(), "fadeSeconds", "" + config.fadeSeconds(),
                "blur", "" + config.blur(), "darken", "" + config.darken()));
        try (Writer out = Files.newBufferedWriter(file())) {
            saved.store(out, null);
        } catch (IOException e) {
            // A failed write surfaces to the caller as an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }

    static Path configDir() {
        return configDir;
    }

    private static Path file() {
        return configDir.resolve("linger.properties");
    }

    private static boolean flag(Properties saved, String key, boolean fallback) {
        String value = saved.getProperty(key);
        // Only the exact strings true and false count; anything else, such as yes, or a missing
        // key keeps the fallback.
        return "true".equals(value) || (!"false".equals(value) && fallback);
    }

    /**
     * A missing key passes null to parse: Integer.valueOf throws NumberFormatException and
     * Float.valueOf throws NullPointerException, so both fall back, just as fadeSeconds=soon gives
     * the default of 1.
     */
    private static <T> T number(Properties saved, String key, Function<String, T> parse, T fallback) {
        try {
            return parse.apply(saved.getProperty(key));
        } catch (RuntimeException unreadable) {
            return fallback;
        }
    }
}
