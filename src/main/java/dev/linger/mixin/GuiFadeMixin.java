/*
 * At the end of each class_329.method_1753 call, asks Linger for a fade alpha and, only when it is
 * above zero, draws Linger.shown() across the whole graphics area through Canvas.draw.
 */
package dev.linger.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.linger.client.Canvas;
import dev.linger.client.Linger;

import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Draws the held snapshot over the HUD at the current fade alpha. */
@Mixin(class_329.class)
abstract class GuiFadeMixin {

	/**
	 * TAIL puts the draw after everything else this method renders, so the snapshot lands on top;
	 * argsOnly takes the class_332 from the method's own parameters.
	 */
	@Inject(method = "method_1753", at = @At("TAIL"))
	private void linger$fade(final CallbackInfo info, @Local(argsOnly = true) final class_332 graphics) {
		float alpha = Linger.fade();

		if (alpha > 0.0F) {
			Canvas.draw(graphics, Linger.shown(), graphics.method_51421(), graphics.method_51443(), alpha);
		}
	}

}
