package dev.linger.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.linger.client.Canvas;
import dev.linger.client.Linger;
import dev.linger.client.Shown;

import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Stands in for a screen's background: when Linger has a snapshot to show for the screen it is drawn instead,
 * otherwise the original background is kept.
 */
@Mixin(class_437.class)
abstract class ScreenBackgroundMixin {

	@WrapOperation(method = "method_25394", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_437;method_25420(Lnet/minecraft/class_332;IIF)V"))
	private void linger$cover(final class_437 screen, final class_332 graphics, final int mouseX, final int mouseY, final float partialTick, final Operation<Void> original) {
		// Asked on every frame for each screen; null means no snapshot for this screen.
		Shown shown = Linger.cover(screen);

		if (shown == null) {
			original.call(screen, graphics, mouseX, mouseY, partialTick);
		} else {
			// Drawn at full opacity over the screen's whole width and height. The original
			// background call is skipped entirely, not drawn underneath.
			Canvas.draw(graphics, shown, screen.field_22789, screen.field_22790, 1.0F);
		}
	}

}
