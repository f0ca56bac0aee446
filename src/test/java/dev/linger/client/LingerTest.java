/*
 * Runs the mod end to end: each test starts a fresh Minecraft over a temporary folder, joins and
 * plays worlds or servers, and compares the recorded draw calls of a frame as text. Settings tests
 * press buttons of the settings screen by index and read their labels back. Snapshots and the
 * properties file are checked as files under that folder.
 */
package dev.linger.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.linger.config.LingerConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_4185;
import net.minecraft.class_4667;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.world.level.storage.LevelStorageSource.LevelStorageAccess;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Linger and its settings screen, played on the stand-in client through the woven mixins. */
class LingerTest {
    /**
     * A full-screen blit of the 854x480 snapshot, uncropped at full alpha, then a black fill at
     * alpha 0x40 from the default darken of 25.
     */
    static final String SNAPSHOT = "[blit linger:snapshot to 854x480 from 0.0,0.0 854x480 alpha 1.00, fill 854x480 #40000000]";
    static final String LOADING = "[background of menu.loading, chunk map]";
    static final String TITLE = "[background of menu.title]";

    @TempDir
    Path dir;
    LingerConfig config;
    class_4667 screen;

    @BeforeEach
    void start() throws Exception {
        // Starting the client runs init, which replaces the config object, so config must be
        // fetched again after each new Minecraft.
        new Minecraft(dir);
        config = LingerClient.config();
    }

    static String join(String world) {
        Minecraft.getInstance().doWorldLoad(new LevelStorageAccess(world));
        return Main.frame().toString();
    }

    static void playWorld() throws Exception {
        join("World");
        Main.play("World");
    }

    String label(int button) {
        return screen.field_51824.widgets.get(button).method_25369().toString();
    }

    @Test
    void leavingSavesTheWorldWhichCoversTheNextScreensAndItsLoadingScreen() throws Exception {
        // The first join has no saved file, so the plain loading screen shows; after leaving, the
        // capture is saved and covers the title screen.
        assertEquals(LOADING, join("World"));
        Main.play("World");
        assertTrue(Files.exists(Main.saved("linger/World.png")));
        assertEquals(SNAPSHOT, Main.frame().toString());
        assertEquals(SNAPSHOT, join("World"));
        config.setLeaving(false);
        Main.play("World");
        assertEquals(TITLE, Main.frame().toString());
        // A world with another name has no file and gets the plain loading screen.
        assertEquals(LOADING, join("Other"));
    }

    @Test
    void aServerIsKeyedByItsAddressAndFadesOnceReady() throws Exception {
        // The colon in the address becomes an underscore in the file name.
        ServerData server = new ServerData("Server", "host:25565");
        ConnectScreen.startConnecting(server);
        Main.play(server.ip);
        assertTrue(Files.exists(Main.saved("linger/host_25565.png")));
        ConnectScreen.startConnecting(server);
        String fade = Main.play(server.ip).toString();
        // The frames played must start with the snapshot at alpha 1.00 or just below and end with
        // it gone.
        assertTrue(fade.matches("\\[blit .* alpha (1.00|0.9\\d), (blit .*)+none]"), fade);
        config.setFadeIn(false);
        ConnectScreen.startConnecting(server);
        assertEquals(SNAPSHOT, Main.frame().toString());
        // With fading off, the duration is zero, so the snapshot vanishes at the first ready
        // frame.
        assertEquals("[none]", Main.play(server.ip).toString());
    }

    @Test
    void disabledShowsAndSavesNothing() throws Exception {
        playWorld();
        config.setEnabled(false);
        // Even though a saved file exists, a disabled mod shows the loading screen, and leaving
        // saves nothing and shows no snapshot.
        assertEquals(LOADING, join("World"));
        Files.delete(Main.saved("linger/World.png"));
        Main.play("World");
        assertFalse(Files.exists(Main.saved("linger/World.png")));
        assertEquals(TITLE, Main.frame().toString());
    }

    @Test
    void buttonsChangeTheirSettingAndLabelCyclesWrapAndResetRestores() throws Exception {
        config.setDarken(30);
        // Button 0 turns the mod off, three presses of 3 cycle the fade 1, 2, 3, 0.5, and one
        // press of 5 takes darken from 30 to 50; button 6 then resets everything.
        screen = Main.press(Main.settings(), 0, 3, 3, 3, 5);
        assertTrue(label(0).endsWith("options.off]") && label(3).endsWith("[0.5]]"));
        assertEquals(50, config.darken());
        screen = Main.press(screen, 6);
        assertTrue(config.enabled() && label(0).endsWith("options.on]"));
    }

    @Test
    void blurWrapsAndClosingRefreshesTheShownSnapshot() throws Exception {
        playWorld();
        int blurred = Main.snapshotPixel();
        screen = Main.press(Main.settings(), 4, 4);
        assertTrue(label(4).endsWith("blur.off]"));
        assertEquals(blurred, Main.snapshotPixel());
        screen.onClose();
        assertEquals(Minecraft.getInstance().getMainRenderTarget().pixels()[8], Main.snapshotPixel());
    }

    @Test
    void forgetShowsHowManyItDeletedAndIsDisabled() throws Exception {
        playWorld();
        Files.createFile(Main.saved("linger/b.png"));
        screen = Main.press(Main.settings(), 7, 7);
        assertEquals("linger.options.forgotten[2]", label(7));
        assertFalse(((class_4185) screen.field_51824.widgets.get(7)).active);
        assertEquals(0, Snapshots.forgetAll());
    }

    @Test
    void closingSavesAndTheNextStartReadsWhatItCan() throws Exception {
        // Closing saves enabled off and blur 3, and a fresh client reads them back.
        Main.press(Main.settings(), 0, 3, 4).onClose();
        new Minecraft(dir);
        assertFalse(LingerClient.config().enabled());
        assertEquals(3, LingerClient.config().blur());
        // Only darken=60 is usable here: yes is not a flag, 7 is outside 0..3, and soon is not a
        // number, so those keep their defaults.
        Files.writeString(Main.saved("linger.properties"), "enabled=yes\nblur=7\nfadeSeconds=soon\ndarken=60\n");
        new Minecraft(dir);
        screen = Main.settings();
        config = LingerClient.config();
        assertTrue(config.enabled() && config.fadeSeconds() == 1 && config.darken() == 60);
        assertTrue(label(4).endsWith("blur.medium]"));
    }
}
