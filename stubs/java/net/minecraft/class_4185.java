// Stand-in for Minecraft's button.
package net.minecraft;

import net.minecraft.client.gui.components.AbstractWidget;

public class class_4185 extends AbstractWidget {
    private final class_4241 action;

    private class_4185(class_2561 message, int width, class_4241 action) {
        super(0, 0, width, 20, message);
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(message, action, 150);
    }

    public void onPress() {
        // Minecraft's button runs the action unconditionally here; this stub first checks both
        // flags.
        if (active && field_22763) action.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public record class_7840(class_2561 message, class_4241 action, int width) {
        public class_7840 method_46432(int width) {
            return new class_7840(message, action, width);
        }

        public class_4185 method_46431() {
            return new class_4185(message, width, action);
        }
    }
}
