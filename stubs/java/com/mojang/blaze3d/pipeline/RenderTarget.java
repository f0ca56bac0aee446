// Stand-in for a render target: ARGB pixels that its caller fills in place of a GPU.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public final int width;
    public final int height;
    public final int[] pixels;

    public RenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }
}
