package dev.linger.forge;

import dev.linger.client.Canvas;
import dev.linger.client.Linger;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

/** Draws the fading overlay over the whole screen on every GUI render while it is still visible. */
final class ForgeFade {
    private ForgeFade() {}

    static void register() {
        // LOWEST priority runs this after other listeners of this event, so the overlay lands on
        // top of what they draw.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, (RenderGuiEvent.Post event) -> {
            float alpha = Linger.fade();
            // A fade of zero or below means nothing would show, so drawing is skipped.
            if (alpha > 0f) {
                GuiGraphics graphics = event.getGuiGraphics();
                Canvas.draw(graphics, Linger.shown(), graphics.m_280182_(), graphics.m_280206_(), alpha);
            }
        });
    }
}
