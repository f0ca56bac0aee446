/*
 * Keeps one static snapshot state for the client. afterLevel grabs a screenshot of the rendered
 * world at most every two seconds. tick notices the level going away, and leave then saves that
 * capture and may show it. join drops the old state and shows the saved snapshot of the world or
 * server being entered. A shown image is blurred into one dynamic texture under a fixed id, covers
 * screens until tick starts the fade, and end releases it once fade reaches 0.
 */
package dev.linger.client;

import com.mojang.blaze3d.platform.NativeImage;

import dev.linger.core.Blur;
import dev.linger.core.Ease;
import dev.linger.core.Kind;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Captures the world while it is played, keeps the capture on leaving, shows the snapshot of the
 * world being joined behind its screens, and fades it out once the world is ready.
 */
public final class Linger {
    /**
     * afterLevel skips frames until this many milliseconds have passed since the last capture.
     */
    private static final long CAPTURE_INTERVAL_MILLIS = 2000;
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("linger", "snapshot");

    /** The level id or server address, which names the snapshot. */
    private static String key;
    /**
     * Latest screenshot of the current world, owned here until leave either passes it to show
     * (which makes it the source) or closes it.
     */
    private static NativeImage capture;
    /**
     * Set to 0 on join, so the first frame rendered in the new world is captured at once.
     */
    private static long capturedAt;
    /**
     * Whether the previous tick had a level; a change from true to false is what counts as
     * leaving.
     */
    private static boolean hadLevel;

    /**
     * Kind.NONE while nothing is shown; JOINING or LEAVING tells where the shown snapshot came
     * from.
     */
    private static int kind = Kind.NONE;
    /** The snapshot shown, unblurred. */
    private static NativeImage source;
    private static Shown shown;
    /** When the fade began, or 0 while the snapshot covers the screens. */
    private static long dismissedAt;

    private Linger() {}

    public static void joinWorld(String levelId) {
        join(levelId);
    }

    public static void joinServer(ServerData serverData) {
        join(serverData.ip);
    }

    /**
     * Clears the previous world's capture and whatever is shown before looking up the new key, so
     * one world's state is not carried into the next.
     */
    private static void join(String joined) {
        key = joined;
        if (capture != null) capture.close();
        capture = null;
        capturedAt = 0;
        end();
        NativeImage saved = LingerClient.config().enabled() ? Snapshots.load(joined) : null;
        if (saved != null) show(saved, Kind.JOINING);
    }

    public static void tick(Minecraft minecraft) {
        boolean inWorld = minecraft.level != null;
        // Checked before hadLevel is overwritten, since the old value is what detects the level
        // disappearing.
        if (hadLevel && !inWorld) leave();
        hadLevel = inWorld;
        // The fade starts on the first tick that has a level and no screen open.
        if (kind != Kind.NONE && dismissedAt == 0 && inWorld && minecraft.screen == null) {
            dismissedAt = System.currentTimeMillis();
        }
        // Calling fade here ends the snapshot once it has faded out, whether or not anything drew
        // it this tick.
        if (dismissedAt != 0) fade();
    }

    private static void leave() {
        if (!LingerClient.config().enabled() || capture == null) return;
        Snapshots.save(key, capture);
        // show takes ownership of the capture, so only the other branch closes it; either way the
        // field is cleared.
        if (LingerClient.config().leaving()) show(capture, Kind.LEAVING);
        else capture.close();
        capture = null;
    }

    /** Right after the world rendered: reads it back while nothing covers it. */
    public static void afterLevel(class_310 client) {
        long now = System.currentTimeMillis();
        // For example, with capturedAt at 10000, a frame at 11500 is skipped and one at 12000 is
        // captured.
        if (!LingerClient.config().enabled() || covering() || now - capturedAt < CAPTURE_INTERVAL_MILLIS) return;
        if (capture != null) capture.close();
        capture = Screenshot.takeScreenshot(((Minecraft) client).getMainRenderTarget());
        capturedAt = now;
    }

    public static boolean covering() {
        return kind != Kind.NONE && dismissedAt == 0;
    }

    public static Shown cover(class_437 screen) {
        return covering() ? shown : null;
    }

    /**
     * Returns 0 with nothing shown and 1 before the fade begins, then Ease.remaining of the
     * elapsed milliseconds, for example 0.5 after 500 ms of a 1 s fade. With fading off the
     * duration is 0, which yields 0 at once, so the first call ends the snapshot.
     */
    public static float fade() {
        if (kind == Kind.NONE) return 0f;
        if (dismissedAt == 0) return 1f;
        float seconds = LingerClient.config().fadeIn() ? LingerClient.config().fadeSeconds() : 0f;
        float remaining = Ease.remaining(System.currentTimeMillis() - dismissedAt, seconds);
        if (remaining <= 0f) end();
        return remaining;
    }

    public static Shown shown() {
        return shown;
    }

    /**
     * Re-blurs from the unblurred source so that a changed blur setting takes effect on the
     * snapshot already shown.
     */
    public static void refresh() {
        if (source != null) upload();
    }

    private static void show(NativeImage image, int newKind) {
        end();
        source = image;
        kind = newKind;
        upload();
    }

    /**
     * Copies the pixels row by row: index i maps to x = i % width and y = i / width, so with width
     * 4, i = 6 is (2, 1). The blurred copy is then registered under the one fixed texture id.
     */
    private static void upload() {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) pixels[i] = source.getPixel(i % width, i / width);
        Blur.apply(pixels, width, height, Blur.radius(LingerClient.config().blur(), width));
        NativeImage blurred = new NativeImage(width, height, false);
        for (int i = 0; i < pixels.length; i++) blurred.setPixel(i % width, i / width, pixels[i]);
        Minecraft.getInstance().getTextureManager().register(TEXTURE, new DynamicTexture(blurred));
        shown = new Shown(TEXTURE, width, height);
    }

    /**
     * The texture is released only when a source exists, because upload registers it only then.
     */
    private static void end() {
        if (source != null) {
            Minecraft.getInstance().getTextureManager().release(TEXTURE);
            source.close();
        }
        kind = Kind.NONE;
        source = null;
        shown = null;
        dismissedAt = 0;
    }
}
