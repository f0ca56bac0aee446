package dev.linger.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_6381;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

/**
 * Shared chrome for every Linger options screen: the two-column row layout, the widget helpers, and a centered header.
 */
public abstract class LingerOptionsScreen extends class_4667 {

	protected LingerOptionsScreen(final class_437 lastScreen, final class_315 options, final class_2561 title) {
		super(lastScreen, options, title);
	}

	/** Builds a button of the given width. */
	protected static class_4185 button(final class_2561 label, final int width, final class_4185.class_4241 onPress) {
		return class_4185.method_46430(label, onPress).method_46432(width).method_46431();
	}

	/** Attaches a hover tooltip and returns the widget, for fluent use inside {@link #addRow}. */
	protected <T extends class_339> T tooltip(final T widget, final class_2561 text) {
		widget.method_47400(class_7919.method_47407(text));
		return widget;
	}

	/** Adds a narratable, non-clickable title that renders centered across the full row. */
	protected void addHeader(final class_2561 text) {
		// No second widget: the heading takes the row alone, which its 310 width is sized for.
		this.field_51824.method_20407(new Header(text), null);
	}

	/** A read-only heading sized like one of the list's widgets, so it keeps the rows' consistent spacing. */
	private static final class Header extends class_339 {

		Header(final class_2561 text) {
			super(0, 0, 310, 20, text);
			// Kept inactive so clicking the heading does nothing.
			this.field_22763 = false;
		}

		@Override
		protected void method_48579(final class_332 graphics, final int mouseX, final int mouseY, final float partialTick) {
			class_327 font = class_310.method_1551().field_1772;
			class_2561 label = this.method_25369();
			int centeredX = this.method_46426() + this.method_25368() / 2;
			// Centers the text vertically, one pixel lower: a height of 20 and a 9-pixel font give
			// (20 - 9) / 2 + 1 = 6 below the top.
			graphics.method_27534(font, label, centeredX, this.method_46427() + (this.method_25364() - font.field_2000) / 2 + 1, 0xFFFFFFFF);
		}

		@Override
		protected void method_47399(final class_6382 output) {
			// Narration reads the heading's own text as its title.
			output.method_37034(class_6381.field_33788, this.method_25369());
		}

	}

	/** Adds one options row: {@code left} in the first column and, if given, {@code right} in the second. */
	protected void addRow(final class_339 left, final class_339 right) {
		// right may be null, leaving the second column empty.
		this.field_51824.method_20407(left, right);
	}

}
