/*
 * Hooks the start of a server connection and hands the target server to Linger.
 */
package dev.linger.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.linger.client.Linger;

import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.multiplayer.ServerData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Detects when the player starts connecting to a server, at the head of
 * {@code ConnectScreen.startConnecting}.
 */
@Mixin(ConnectScreen.class)
abstract class ConnectScreenMixin {
    @Inject(method = "startConnecting", at = @At("HEAD"))
    private static void linger$joinServer(
            CallbackInfo ci,
            @Local(argsOnly = true) ServerData serverData) {
        Linger.joinServer(serverData);
    }
}
