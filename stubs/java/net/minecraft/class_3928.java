// Stand-in for Minecraft's level loading screen: its background, then the chunk map.
package net.minecraft;

import net.minecraft.network.chat.Component;

public class class_3928 extends class_437 {
    private final class_3953 listener;

    public class_3928(class_3953 listener) {
        super(Component.translatable("menu.loading"));
        this.listener = listener;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        method_17538(graphics, listener, field_22789 / 2, field_22790 / 2, 2, 0);
    }

    public static void method_17538(class_332 graphics, class_3953 listener, int x, int y, int size, int margin) {
        // Records a label only, ignoring its arguments; Minecraft draws the chunk grid.
        graphics.drawn.add("chunk map");
    }
}
