/*
 * Runs a client-side timed event: after a long countdown and a rare random start, a prompt near
 * the bottom left of the screen types "HELP ME" one letter at a time, and the finished text is
 * then sent through mc.f_91074_.f_108617_. The tick handler owns all the shared static state.
 * nextEventDelay counts down ticks, isTyping gates both the typing step and the render handler,
 * and currentMessage holds the letters drawn so far.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class WatcherInputInjection {
    private static final Random RANDOM = new Random();
    /**
     * The first countdown is 40000 to 59999 ticks, and it only goes down while nothing is being
     * typed.
     */
    private static int nextEventDelay = 40000 + RANDOM.nextInt(20000);
    private static String currentMessage = "";
    private static int typingTick = 0;
    private static boolean isTyping = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // Стандартная задержка
        if (nextEventDelay > 0 && !isTyping) {
            nextEventDelay--;
            return;
        }

        // Если ещё не пишем, но время пришло — попробуем запустить событие
        if (!isTyping && RANDOM.nextInt(5000) == 0) {
            isTyping = true;
            typingTick = 0;
            currentMessage = "";

            // Сообщение над хотбаром
            mc.f_91074_.m_5661_(Component.m_237113_("§8[InputService]: Remote terminal override..."), true);

            // Звук доступа
            mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                    SoundEvents.f_12170_.get(), SoundSource.MASTER, 0.5f, 0.1f, false);
        }

        if (isTyping) {
            handleTypingLogic(mc);
        }
    }

    private static void handleTypingLogic(Minecraft mc) {
        String target = "HELP ME";
        typingTick++;

        // The divisor is re-rolled every tick as a value from 5 to 9, so a letter is added only
        // when the counter divides that fresh roll. For example, typingTick 10 passes with a roll
        // of 5 but not with a roll of 7.
        if (typingTick % (5 + RANDOM.nextInt(5)) == 0) {
            if (currentMessage.length() < target.length()) {
                currentMessage += target.charAt(currentMessage.length());
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                        SoundEvents.f_12490_.get(), SoundSource.MASTER, 0.2f, 1.5f, false);
            } else {
                // Сначала отправляем набранное сообщение в чат
                mc.f_91074_.f_108617_.m_246175_(currentMessage);

                // Потом помечаем, что ввод завершен
                isTyping = false;
                // The next countdown is longer, 60000 to 89999 ticks. currentMessage keeps its
                // text but is no longer drawn, because isTyping is now false.
                nextEventDelay = 60000 + RANDOM.nextInt(30000);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (isTyping) {
            Minecraft mc = Minecraft.m_91087_();
            String display = "> " + currentMessage + "_";

            // Рисуем строку ввода в нижнем левом углу
            int height = mc.m_91268_().m_85446_();

            event.getGuiGraphics().m_280488_(mc.f_91062_, display, 5, height - 15, -1);
        }
    }
}
