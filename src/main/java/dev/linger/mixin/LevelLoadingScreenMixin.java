/*
 * Wraps class_3928.method_25394's call to method_17538 in a condition, so that call is skipped on
 * any frame where Linger.covering() returns true.
 */
package dev.linger.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import dev.linger.client.Linger;

import net.minecraft.class_332;
import net.minecraft.class_3928;
import net.minecraft.class_3953;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Hides the chunk-progress map while Linger covers the loading screen. */
@Mixin(class_3928.class)
abstract class LevelLoadingScreenMixin {

	@WrapWithCondition(method = "method_25394", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3928;method_17538(Lnet/minecraft/class_332;Lnet/minecraft/class_3953;IIII)V"))
	private boolean linger$hideChunks(final class_332 graphics, final class_3953 listener, final int x, final int y, final int size, final int margin) {
		// Returning false cancels only this one call; the rest of method_25394 still renders as
		// usual.
		return !Linger.covering();
	}

}
