/*
 * Supplies Mod Menu with a factory that opens the Linger settings screen.
 */
package dev.linger.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.linger.client.gui.LingerSettingsScreen;

import net.minecraft.client.Minecraft;

public final class LingerModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each call builds a fresh settings screen from the given parent screen and the running
        // client's options.
        return parent -> new LingerSettingsScreen(parent, Minecraft.getInstance().options);
    }
}
