// Stand-in for a render target: ARGB pixels that its caller fills in place of a GPU.
package com.mojang.blaze3d.pipeline;

public record RenderTarget(int width, int height, int[] pixels) {
    public RenderTarget(int width, int height) {
        this(width, height, new int[width * height]);
    }
}
