/*
 * Keeps client-side static state that trigger() sets. trigger() sets a 30-tick counter and a
 * random horizontal offset. Each END client tick then adds that offset to the local player's
 * m_20184_, and every 8th tick it nudges m_146908_ and m_146909_ by random amounts. While the
 * counter is positive, the HOTBAR overlay is covered by a black band, sometimes with an extra
 * stripe, and gets a label near the end. Calling trigger() again restarts the count and picks a
 * new offset.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class GlitchMovementEvent {
	/**
	 * Ticks remaining. Both the tick handler and the render handler read it.
	 */
	private static int glitchTicks = 0;
	private static Vec3 randomVector = Vec3.f_82478_;
	private static final Random random = new Random();

	public static void trigger() {
		glitchTicks = 30;
		// Генерируем импульс, который будет сбивать игрока с курса
		randomVector = new Vec3((random.nextDouble() - 0.5) * 0.4, 0, (random.nextDouble() - 0.5) * 0.4);
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().f_91074_ == null)
			return;

		if (glitchTicks > 0) {
			// The count is decremented before use, so it takes the values 29 down to 0 over 30
			// ticks. The % 8 check then fires at 24, 16, 8 and 0, four times in all.
			glitchTicks--;
			var player = Minecraft.m_91087_().f_91074_;

			// 1. Прерывание управления: накладываем случайный вектор скорости
			player.m_20256_(player.m_20184_().m_82549_(randomVector));

			// 2. Дергаем камеру для усиления эффекта "зависания"
			if (glitchTicks % 8 == 0) {
				// The added amounts fall in [-7, 7) and [-3, 3).
				player.m_146922_(player.m_146908_() + (random.nextFloat() * 14.0f - 7.0f));
				player.m_146926_(player.m_146909_() + (random.nextFloat() * 6.0f - 3.0f));
			}
		}
	}

	@SubscribeEvent
	public static void onRenderGui(net.minecraftforge.client.event.RenderGuiOverlayEvent.Post event) {
		// The band stops drawing once the final tick has brought the counter to 0.
		if (glitchTicks <= 0)
			return;

		if (event.getOverlay().id().equals(net.minecraftforge.client.gui.overlay.VanillaGuiOverlay.HOTBAR.id())) {
			GuiGraphics guiGraphics = event.getGuiGraphics();
			int width = Minecraft.m_91087_().m_91268_().m_85445_();
			int height = Minecraft.m_91087_().m_91268_().m_85446_();

			int jitter = random.nextInt(5);
			// The band's top edge sits 45 to 49 pixels above the bottom, varying each frame.
			int topY = height - 45 - jitter; // Высота "занавеса"

			// Рисуем черный блок, закрывающий хотбар
			guiGraphics.m_280509_(0, topY, width, height, 0xFF000000);

			// Иногда добавляем "глитчевую полосу" выше основного блока
			if (random.nextBoolean()) {
				// nextInt needs width / 2 to be positive, which requires a width of at least 2.
				int glitchX = random.nextInt(width / 2);
				guiGraphics.m_280509_(glitchX, topY - 2, width, topY, 0xFF000000);
			}

			// Подпись в конце эффекта
			if (glitchTicks < 10) {
				guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_, "\u00a74\u04420", 10, topY + 10, 0xFFFFFF);
			}
		}
	}
}
