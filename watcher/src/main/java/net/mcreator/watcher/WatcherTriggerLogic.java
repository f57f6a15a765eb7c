/*
 * Watches on the server, only while WatcherGlobalConfig.IS_ACTIVE is set, for a main-hand stack
 * that passes m_41788_ and whose m_41786_ text is "000". It then counts down and calls
 * WatcherFinalChapter.startTheEnd at most once per player. The state is two persistent NBT keys.
 * TRIGGER_PENDING holds the countdown, and ALREADY_FINISHED, once set, ends all further handling
 * for that player.
 */
package net.mcreator.watcher;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherTriggerLogic {

    private static final String TRIGGER_PENDING = "tbs_trigger_pending";
    private static final String ALREADY_FINISHED = "tbs_already_finished";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // ПРОВЕРКА ФЛАГА: Если Вотчер выключен в конфиге, выходим
        if (!WatcherGlobalConfig.IS_ACTIVE) return;

        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        ServerPlayer player = (ServerPlayer) event.player;
        CompoundTag data = player.getPersistentData();

        // Если финал уже был - выключаем мод тихо
        if (data.m_128471_(ALREADY_FINISHED)) return;

        int trigger = data.m_128451_(TRIGGER_PENDING);

        // While a countdown is pending, the tick returns before the item check, so holding another
        // "000" item cannot restart it.
        if (trigger > 0) {
            trigger--;
            data.m_128405_(TRIGGER_PENDING, trigger);

            // From the stored 40, the ticks write 39 down to 1, and the final chapter starts on
            // the 39th tick after the item was used. The key stays at 1 from then on, because the
            // ALREADY_FINISHED check returns first on every later tick.
            if (trigger == 1) {
                // ВКЛЮЧАЕМ ФИНАЛЬНУЮ ПОСТАНОВКУ
                data.m_128379_(ALREADY_FINISHED, true);
                WatcherFinalChapter.startTheEnd(player);
            }
            return;
        }

        // ПРОВЕРКА ПРЕДМЕТА 000
        ItemStack mainHandItem = player.m_21205_();
        if (mainHandItem.m_41788_() && mainHandItem.m_41786_().getString().equals("000")) {
            player.m_6330_(SoundEvents.f_215762_, SoundSource.MASTER, 1.5F, 0.5F);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 2, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));

            // Удаляем "000" и запускаем таймер финала
            mainHandItem.m_41764_(0);
            // The stack is given a count of 0 on the same tick the countdown is stored, so the
            // item check fires once per trigger.
            data.m_128405_(TRIGGER_PENDING, 40); // 2 секунды до конца
        }
    }
}
