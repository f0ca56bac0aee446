// Stand-in for Minecraft's screenshot reader.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

public class Screenshot {
    public static NativeImage takeScreenshot(RenderTarget target) {
        NativeImage image = new NativeImage(target.width(), target.height(), false);
        // Copies stored pixels; Minecraft reads the GPU instead.
        for (int i = 0; i < target.pixels().length; i++) {
            image.setPixel(i % target.width(), i / target.width(), target.pixels()[i]);
        }
        return image;
    }
}
