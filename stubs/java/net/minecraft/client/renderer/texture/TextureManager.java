// Stand-in for Minecraft's texture manager.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public void register(ResourceLocation location, DynamicTexture texture) {
        textures.put(location, texture);
    }

    public DynamicTexture getTexture(ResourceLocation location) {
        // An unknown location gives null; Minecraft loads it instead.
        return textures.get(location);
    }

    public void release(ResourceLocation location) {
        textures.remove(location);
    }
}
