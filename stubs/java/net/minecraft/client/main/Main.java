// Stand-in for Minecraft's main class: starts the client in --gameDir and plays a short session through its own
// methods, printing what each step drew or answered. The tests play the same steps.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_4185;
import net.minecraft.class_4667;
import net.minecraft.class_9779;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.LevelStorageSource.LevelStorageAccess;

public class Main {
    public static void main(String[] args) throws Exception {
        // Minecraft's main parses many options and runs the game loop until exit; this stub takes
        // the game directory only from the second of exactly two arguments, else uses run, and
        // instead plays a fixed scripted session.
        Minecraft minecraft = new Minecraft(Path.of(args.length == 2 ? args[1] : "run"));
        ServerData server = new ServerData("Local", "localhost:25565");
        for (int round = 0; round < 2; round++) {
            minecraft.doWorldLoad(new LevelStorageAccess("New World"));
            play("New World");
            ConnectScreen.startConnecting(server);
            play(server.ip);
        }
        int before = snapshotPixel();
        press(settings(), 1, 2, 3, 4, 5).onClose();
        say("closed, saved " + saved() + ", pixel " + before + " refreshed to " + snapshotPixel(), frame());
        press(settings(), 0).onClose();
        minecraft.doWorldLoad(new LevelStorageAccess("Other World"));
        play("Other World");
        press(press(settings(), 0, 7, 7), 6).onClose();
        say("closed, saved " + saved(), frame());
    }

    /** Plays the level being joined until nothing lies over the HUD, then leaves; returns what did. */
    public static List<String> play(String name) throws Exception {
        Minecraft minecraft = Minecraft.getInstance();
        say("joining " + name, frame());
        int[] world = minecraft.getMainRenderTarget().pixels();
        for (int i = 0; i < world.length; i++) world[i] = i / 16 % 2 == 0 ? name.hashCode() | 0xFF000000 : 0xFF000000;
        List<String> overHud = new ArrayList<>(List.of(""));
        while (!overHud.get(overHud.size() - 1).equals("none")) {
            minecraft.runTick();
            List<String> drawn = minecraft.gameRenderer.lastFrame.drawn;
            if (minecraft.level != null) overHud.add(drawn.size() > 1 ? drawn.get(1) : "none");
            Thread.sleep(100);
        }
        overHud.remove(0);
        say("played " + name + ", alpha over the HUD", overHud.stream().map(blit -> blit.replaceAll(".* ", "")).toList());
        minecraft.disconnect();
        minecraft.runTick();
        say("left " + name + ", snapshots " + Arrays.toString(saved("linger").toFile().list()), frame());
        return overHud;
    }

    public static List<String> frame() {
        Minecraft.getInstance().gameRenderer.method_3192(new class_9779(), true);
        return Minecraft.getInstance().gameRenderer.lastFrame.drawn;
    }

    public static class_4667 settings() throws Exception {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        Minecraft.getInstance().method_1507(api.getModConfigScreenFactory().create((Screen) Minecraft.getInstance().screen));
        return press((class_4667) Minecraft.getInstance().screen);
    }

    /** Presses these buttons, prints the labels of the screen then open and returns it. */
    public static class_4667 press(class_4667 screen, int... buttons) {
        for (int button : buttons) ((class_4185) screen.field_51824.widgets.get(button)).onPress();
        class_4667 open = (class_4667) Minecraft.getInstance().screen;
        say("settings, pressed " + Arrays.toString(buttons), open.field_51824.widgets.stream()
                .map(widget -> widget.method_25369() + (((class_4185) widget).active ? "" : " (inactive)")).toList());
        return open;
    }

    public static int snapshotPixel() {
        ResourceLocation snapshot = ResourceLocation.fromNamespaceAndPath("linger", "snapshot");
        return Minecraft.getInstance().getTextureManager().getTexture(snapshot).pixels().getPixel(8, 0);
    }

    public static Path saved(String name) {
        return FabricLoader.getInstance().getConfigDir().resolve(name);
    }

    private static List<String> saved() throws Exception {
        return Files.readAllLines(saved("linger.properties"));
    }

    private static void say(String step, Object what) {
        System.out.println(step + ": " + what);
    }
}
