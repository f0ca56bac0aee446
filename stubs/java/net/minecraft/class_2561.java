// Stand-in for Minecraft's text component (intermediary name): a key and its arguments, untranslated.
package net.minecraft;

import java.util.Arrays;

public class class_2561 {
    private final String key;
    private final Object[] args;

    protected class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String toString() {
        return args.length == 0 ? key : key + Arrays.toString(args);
    }
}
