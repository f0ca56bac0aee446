// Stand-in for Minecraft's text component (Mojang name).
package net.minecraft.network.chat;

import net.minecraft.class_2561;

public class Component extends class_2561 {
    private Component(String key, Object[] args) {
        super(key, args);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }
}
