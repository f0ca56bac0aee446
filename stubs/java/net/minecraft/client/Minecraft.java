// Stand-in for Minecraft's client: screens, levels that load in three ticks, the game loop; it starts the mods.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.LevelStorageSource;

public class Minecraft extends class_310 {
    private static Minecraft instance;
    public final Options options = new Options();
    public final class_329 gui = new class_329();
    public final class_757 gameRenderer = new class_757(this);
    private final RenderTarget mainRenderTarget = new RenderTarget(854, 480);
    private final TextureManager textureManager = new TextureManager();
    public Object level;
    public class_437 screen;
    private int loadingTicks;

    public Minecraft(Path gameDirectory) throws Exception {
        instance = this;
        FabricLoader.getInstance().startClient(gameDirectory);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public RenderTarget getMainRenderTarget() {
        return mainRenderTarget;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    @Override
    public void method_1507(class_437 next) {
        if (screen != null) screen.removed();
        screen = next;
        // Null leaves no screen; Minecraft would open the title screen without a level.
        if (next == null) return;
        next.minecraft = this;
        // Raw framebuffer size, not Minecraft's GUI-scaled size.
        next.field_22789 = mainRenderTarget.width();
        next.field_22790 = mainRenderTarget.height();
        next.init();
    }

    public void doWorldLoad(LevelStorageSource.LevelStorageAccess levelStorageAccess) {
        // Ignores the save; the level appears three ticks later, no world is read.
        startLoading(new class_3928(new class_3953()));
    }

    public void startLoading(class_437 loadingScreen) {
        method_1507(loadingScreen);
        loadingTicks = 3;
    }

    public void tick() {
        if (loadingTicks > 0 && --loadingTicks == 0) {
            level = new Object();
            method_1507(null);
        }
    }

    public void disconnect() {
        level = null;
        method_1507(new Screen(Component.translatable("menu.title")));
    }

    public void runTick() {
        tick();
        gameRenderer.method_3192(new class_9779(), true);
    }
}
