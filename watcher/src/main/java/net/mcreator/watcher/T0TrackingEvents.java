/*
 * Logs player activity to standard output and answers some of it in chat. Block breaks, chat and
 * logins each log a line through logToT0. Diamond-named breaks get a reply 10% of the time, chat
 * that names the watcher gets one 40 ticks later, and logins get a greeting after 100 ticks. A
 * tick handler samples position every 40 game ticks and counts idle samples in persistent data.
 */
package net.mcreator.watcher;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class T0TrackingEvents {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            // The block's display name is used, so the check below matches any block whose name
            // contains "diamond", in any letter case.
            String blockName = event.getState().m_60734_().m_49954_().getString();
            logToT0(player, "BROKE_BLOCK: " + blockName);

            // Реакция на алмазы (шанс 10%)
            if (blockName.toLowerCase().contains("diamond") && player.m_9236_().f_46441_.m_188501_() < 0.1) {
                player.m_213846_(Component.m_237113_("§8[т0]: §7Материальные блага лишь ускоряют финал."));
            }
        }
    }

    /**
     * receiveCanceled = true lets messages cancelled by other handlers still be logged and
     * checked.
     */
    @SubscribeEvent(receiveCanceled = true)
    public static void onChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        // The text is lowercased once, so the log and the keyword checks below see "T0" and
        // "Watcher" as "t0" and "watcher".
        String message = event.getRawText().toLowerCase();
        logToT0(player, "CHAT_LOG: " + message);

        // Проверка на упоминание т0
        if (message.contains("т0") || message.contains("t0") || message.contains("watcher")) {
            WatcherMod.queueServerWork(40, () -> {
                if (player.f_8906_ != null) {
                    player.m_213846_(Component.m_237113_("§8[т0]: §7Твои слова записаны. Продолжай."));
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            logToT0(player, "SESSION_STARTED");
            WatcherMod.queueServerWork(100, () -> {
                if (player.f_8906_ != null) {
                    player.m_213846_(Component.m_237113_("§8[т0]: §7Объект зафиксирован. Начинаю сбор данных..."));
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            ServerPlayer player = (ServerPlayer) event.player;
            if (player.m_9236_().m_46467_() % 40 == 0) {
                CompoundTag data = player.getPersistentData();
                BlockPos current = player.m_20183_();
                // Absent keys read as 0, so the first sample compares against 0,0,0 and usually
                // resets the timer.
                BlockPos last = new BlockPos(data.m_128451_("t0_last_x"), data.m_128451_("t0_last_y"), data.m_128451_("t0_last_z"));

                // A squared distance under 0.1 between integer block positions means the same
                // block. Each idle sample adds one, and 30 samples × 40 ticks = 1200 ticks. Only
                // the exact value 30 sends the message, so it fires once per idle stretch while
                // the counter keeps rising.
                if (current.m_123331_(last) < 0.1) {
                    int afkTime = data.m_128451_("t0_afk_timer") + 1;
                    data.m_128405_("t0_afk_timer", afkTime);
                    if (afkTime == 30) player.m_213846_(Component.m_237113_("§8[т0]: §7Почему ты остановился?"));
                } else {
                    data.m_128405_("t0_afk_timer", 0);
                }
                // The position is stored on every sample, moved or not, so the next comparison is
                // always against the previous sample.
                data.m_128405_("t0_last_x", current.m_123341_());
                data.m_128405_("t0_last_y", current.m_123342_());
                data.m_128405_("t0_last_z", current.m_123343_());
            }
        }
    }

    private static void logToT0(ServerPlayer player, String action) {
        // Each line goes to standard output with the player's name and the action text.
        System.out.println("[т0_DATABASE] " + player.m_7755_().getString() + " >> " + action);
    }
}
