/*
 * Client-side countdown shared through static timers. While idle, timeSinceLastEvent grows each
 * tick, and every 200 ticks a roll with a rising chance may call startEvent, which sets eventTimer
 * to 400. While eventTimer is positive, onClientTick lowers it, plays a ticking sound every 30
 * ticks, posts a random MESSAGES line every 50, and calls RealityBreaker.executeFinalWarning at 1.
 * Meanwhile onRenderOverlay draws a darkening red fill, random scaled text and a shake before the
 * hotbar overlay renders.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CountdownEvent {
    /**
     * -1 starts idle; any value of zero or less counts as idle.
     */
    private static int eventTimer = -1;
    private static int timeSinceLastEvent = 0;
    private static final Random random = new Random();

    private static final String[] MESSAGES = {
            "§4[т0]: ЗАХОДИ СЕЙЧАС ЖЕ",
            "§4[§c_§4]: ЭТО НАШ МИР",
            "§4[§c_§4]: УХОДИ",
            "§4[т0]: ТЫ НЕ ДОЛЖЕН БЫТЬ ЗДЕСЬ",
            "§4[§c_§4]: МЫ ТЕБЯ ВИДИМ"
    };

    public static void startEvent() {
        eventTimer = 400; // 20 секунд
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Returns while f_91073_ is null, so neither counter moves then.
        if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().f_91073_ == null)
            return;

        // Проверка триггера
        if (eventTimer <= 0) {
            timeSinceLastEvent++;
            if (timeSinceLastEvent % 200 == 0) {
                // chance = 0.02 + t/6000 × 0.10, which is about 0.0233 at t = 200 and 0.12 at t =
                // 6000. Only the final step resets t, so the chance climbs without a cap and
                // passes 1 at t = 58800.
                float chance = 0.02f + ((float) timeSinceLastEvent / 6000f * 0.10f);
                if (random.nextFloat() < chance) {
                    startEvent();
                }
            }
        }

        // Таймер события
        if (eventTimer > 0) {
            eventTimer--;
            Minecraft mc = Minecraft.m_91087_();

            // Тиканье с нарастающим тоном
            if (eventTimer % 30 == 0) {
                // The checks come after the decrement, so they run for 390, 360 … 30 and 0. The
                // pitch runs from about 0.133 at 390 to about 1.433 at 0, and the tick that
                // reaches 0 also posts a message.
                float pitch = 0.1f + ((float) (400 - eventTimer) / 300f);
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                        SoundEvents.f_11913_, SoundSource.AMBIENT, 0.8f, pitch, false);
            }

            // Хаотичные мысли
            if (eventTimer % 50 == 0) {
                mc.f_91074_.m_5661_(Component.m_237113_(MESSAGES[random.nextInt(MESSAGES.length)]), false);
            }

            // ФИНАЛ ИВЕНТА
            if (eventTimer == 1) {
                timeSinceLastEvent = 0;
                RealityBreaker.executeFinalWarning(mc.m_91092_() != null
                        ? mc.m_91092_().m_6846_().m_11259_(mc.f_91074_.m_20148_())
                        : null);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        if (eventTimer > 0 && event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int width = Minecraft.m_91087_().m_91268_().m_85445_();
            int height = Minecraft.m_91087_().m_91268_().m_85446_();

            // Наложение красной крови
            int alpha = Math.min(180, (int) ((400 - eventTimer) * 0.45f));
            // The alpha goes in the top byte above the fixed RGB 0x770000.
            int color = (alpha << 24) | 0x770000;
            guiGraphics.m_280509_(0, 0, width, height, color);

            // Хаотичные надписи
            if (eventTimer < 200 && random.nextInt(10) < 4) {
                guiGraphics.m_280168_().m_85836_();
                guiGraphics.m_280168_().m_252880_(random.nextInt(width), random.nextInt(height), 0);
                float scale = 1.5f + (random.nextFloat() * 4f);
                guiGraphics.m_280168_().m_85841_(scale, scale, 1);
                guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_, "§4УХОДИ", 0, 0, 0xFFFFFF);
                guiGraphics.m_280168_().m_85849_();
            }

            // Тряска
            if (eventTimer < 150) {
                // shake = (150 − t)/20, and each offset lies in [−shake/2, shake/2), so at t = 50
                // the pose shifts by up to 2.5 either way.
                float shake = (150 - eventTimer) / 20.0f;
                guiGraphics.m_280168_().m_252880_(random.nextFloat() * shake - shake / 2, random.nextFloat() * shake - shake / 2,
                        0);
            }
        }
    }
}
