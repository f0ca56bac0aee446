// Stand-in for Minecraft's options sub-screen.
package net.minecraft;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;

public abstract class class_4667 extends Screen {
    public final class_353 field_51824 = new class_353();
    protected final Screen lastScreen;
    protected final Options options;

    public class_4667(class_437 lastScreen, class_315 options, class_2561 title) {
        super(title);
        this.lastScreen = (Screen) lastScreen;
        this.options = (Options) options;
    }

    protected abstract void addOptions();

    @Override
    public void init() {
        // Adds no header or Done button, unlike Minecraft, only the options.
        addOptions();
    }

    public void onClose() {
        minecraft.method_1507(lastScreen);
    }
}
