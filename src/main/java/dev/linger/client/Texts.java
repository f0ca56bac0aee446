/*
 * Wraps Component.translatable, building a translatable text from a key and its arguments.
 */
package dev.linger.client;

import net.minecraft.network.chat.Component;

/** Builds the mod's texts. */
public final class Texts {
    private Texts() {}

    public static Component translatable(String key, Object... args) {
        return Component.translatable(key, args);
    }
}
