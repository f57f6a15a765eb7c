/*
 * Client-side countdown that calls executePanicEvent once it reaches zero, provided a player and
 * level exist and no screen is open, then restarts with a fresh random delay. The event acts only
 * when the main-hand stack is not m_41619_. It plays a sound, calls m_108700_(false), shows a
 * message and nudges both view angles by up to five either way.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class InventoryWatcher {
    /**
     * Static, so one timer serves the whole client session and is not reset per world; the first
     * delay is 9600 to 17999 ticks.
     */
    private static int nextEventTimer = 9600 + new Random().nextInt(8400); // 8-15 минут
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // While any check fails the timer does not advance, so time spent with a screen open is
        // not counted.
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91080_ != null) return;

        if (nextEventTimer > 0) {
            nextEventTimer--;
        } else {
            // Later delays are 12000 to 23999 ticks.
            executePanicEvent(mc);
            // Следующий удар по психике будет не скоро
            nextEventTimer = 12000 + RANDOM.nextInt(12000);
        }
    }

    private static void executePanicEvent(Minecraft mc) {
        LocalPlayer player = mc.f_91074_;
        ItemStack mainHand = player.m_21205_();

        // Срабатывает, только если в руке что-то есть
        if (!mainHand.m_41619_()) {
            player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11851_, SoundSource.PLAYERS, 0.5f, 0.1f, false);

            // Имитация потери контроля
            player.m_108700_(false);

            // Сообщение в духе игры
            player.m_5661_(Component.m_237113_("§4Что-то коснулось вашей руки..."), true);

            // Небольшой "дерганый" разворот камеры для шока
            player.m_146926_(player.m_146909_() + (RANDOM.nextFloat() - 0.5f) * 10f);
            // (nextFloat − 0.5) × 10 lies in [−5, 5); a draw of 0.8 adds 3 to the angle.
            player.m_146922_(player.m_146908_() + (RANDOM.nextFloat() - 0.5f) * 10f);
        }
    }
}
