/*
 * Hooks class_757.method_3192 so that Linger.afterLevel runs with the renderer's own shadowed
 * client each frame, once its call to method_3188 has returned.
 */
package dev.linger.mixin;

import dev.linger.client.Linger;

import net.minecraft.class_310;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Snapshots the world right after it has rendered. */
@Mixin(class_757.class)
abstract class GameRendererCaptureMixin {

	@Shadow @Final class_310 field_4015;

	/**
	 * Shift AFTER places the hook after method_3188 returns rather than before it, so that call's
	 * drawing is finished when afterLevel runs.
	 */
	@Inject(method = "method_3192", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_757;method_3188(Lnet/minecraft/class_9779;)V", shift = At.Shift.AFTER))
	private void linger$capture(final CallbackInfo info) {
		Linger.afterLevel(this.field_4015);
	}

}
