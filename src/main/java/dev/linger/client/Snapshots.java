package dev.linger.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** One snapshot per world or server, kept as a PNG file in the {@code linger} config folder. */
public final class Snapshots {
    private Snapshots() {}

    public static void save(String key, NativeImage image) {
        try {
            Files.createDirectories(folder());
            image.writeToFile(file(key));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static NativeImage load(String key) {
        try (InputStream in = Files.newInputStream(file(key))) {
            return NativeImage.read(in);
        } catch (IOException missingOrUnreadable) {
            return null;
        }
    }

    public static int forgetAll() {
        File[] files = folder().toFile().listFiles((dir, name) -> name.endsWith(".png"));
        int removed = 0;
        for (File file : files == null ? new File[0] : files) {
            if (file.delete()) removed++;
        }
        return removed;
    }

    private static Path folder() {
        return LingerClient.configDir().resolve("linger");
    }

    /** A server address such as {@code host:25565} holds a colon: what can't stand in a file name becomes '_'. */
    private static Path file(String key) {
        return folder().resolve(key.replaceAll("[^A-Za-z0-9._-]", "_") + ".png");
    }
}
