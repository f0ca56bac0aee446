// Stand-in for Minecraft's widget (intermediary name).
package net.minecraft;

public class class_339 {
    public boolean field_22763 = true;
    public class_7919 tooltip;
    protected class_2561 message;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * Draws nothing here, though Minecraft's AbstractWidget leaves this method abstract for each
     * widget.
     */
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    protected void method_47399(class_6382 output) {
    }
}
