package dev.linger.client;

import net.minecraft.resources.ResourceLocation;

/** The snapshot being shown: its uploaded texture and the size of its image. */
public record Shown(ResourceLocation texture, int width, int height) {}
