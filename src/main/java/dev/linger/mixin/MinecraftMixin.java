package dev.linger.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.linger.client.Linger;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Detects when the player switches to a singleplayer world and drives the
 * per-tick work.
 */
@Mixin(Minecraft.class)
abstract class MinecraftMixin {
    /**
     * Runs before the world starts loading, passing the level id of the storage being opened.
     */
    @Inject(method = "doWorldLoad", at = @At("HEAD"))
    private void linger$joinWorld(
            CallbackInfo ci,
            @Local(argsOnly = true) LevelStorageSource.LevelStorageAccess levelStorageAccess) {
        Linger.joinWorld(levelStorageAccess.getLevelId());
    }

    /**
     * The cast is needed because the mixin class is not a Minecraft subtype in Java's eyes.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void linger$tick(CallbackInfo ci) {
        // runs at the end of every client tick
        Linger.tick((Minecraft) (Object) this);
    }
}
