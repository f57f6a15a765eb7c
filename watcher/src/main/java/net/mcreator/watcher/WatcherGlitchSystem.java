/*
 * Client-side timed effects driven by a tick counter and two countdowns, all kept in static
 * fields. On each END phase of the client tick, with both a player and a level present, it counts
 * down to two effects. One is a brief wall of blocks in front of the player, the other a
 * full-screen overlay. Each fires only while WatcherGlobalConfig.IS_ACTIVE is true, and its
 * countdown resets either way. Wall blocks are queued in pendingRemoval with a due tick and
 * replaced 60 ticks later. onRender draws the overlay while showBlueScreen is set, and the tick
 * handler clears it once blueScreenTimer runs out.
 */
package net.mcreator.watcher;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * ГЛИТЧИ: Клиентские эффекты
 * Занимается стенами из бедрока и поддельным экраном смерти.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class WatcherGlitchSystem {
    private static final Random RANDOM = new Random();
    /**
     * Counts only ticks that pass the null checks, and every due tick in pendingRemoval is
     * measured against it.
     */
    private static int glitchTicks = 0;
    private static boolean showBlueScreen = false;
    private static int blueScreenTimer = 0;
    /**
     * The first wall comes after 18000 to 35999 counted ticks, and later walls use the 24000 plus
     * 0 to 11999 range.
     */
    private static int nextBedrockGlitch = 18000 + RANDOM.nextInt(18000); // 15-30 мин
    /**
     * The first overlay comes after 54000 to 71999 counted ticks.
     */
    private static int nextBSOD = 54000 + RANDOM.nextInt(18000); // 45-60 мин
    
    // Список блоков бедрока, которые нужно удалить
    private static final Map<BlockPos, Integer> pendingRemoval = new HashMap<>();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Returns before any counter moves, so every countdown pauses while the player or the
        // level is missing.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        glitchTicks++;

        // 1. ПРОВЕРКА ТАЙМЕРОВ ГЛИТЧЕЙ (15-30 или 45-60 минут)
        if (nextBedrockGlitch > 0) {
            nextBedrockGlitch--;
        } else {
            // With IS_ACTIVE false the wall is skipped but the countdown still resets, so turning
            // the switch back on does not bring a wall at once.
            if (WatcherGlobalConfig.IS_ACTIVE) spawnGlitchWall(mc);
            nextBedrockGlitch = 24000 + RANDOM.nextInt(12000); // Сброс на +20-30 мин
        }

        // 2. ОБРАБОТКА УДАЛЕНИЯ ЧЕРЕЗ 3 СЕКУНДЫ
        if (!pendingRemoval.isEmpty()) {
            // removeIf drops entries during the pass: one due at tick 160 is cleared on the first
            // pass where glitchTicks reaches 160, and whatever block stands there then is
            // replaced.
            pendingRemoval.entrySet().removeIf(entry -> {
                if (glitchTicks >= entry.getValue()) {
                    if (mc.f_91073_ != null) mc.f_91073_.m_7731_(entry.getKey(), Blocks.f_50016_.m_49966_(), 3);
                    return true;
                }
                return false;
            });
        }

        // 3. ЛОГИКА СИНЕГО ЭКРАНА (Фейковый)
        if (nextBSOD > 0) {
            nextBSOD--;
        } else {
            if (WatcherGlobalConfig.IS_ACTIVE) triggerFakeBSOD(mc);
            nextBSOD = 72000 + RANDOM.nextInt(36000); // 60-90 мин
        }

        // The overlay stays on for blueScreenTimer passes, including the one that triggered it, so
        // a value of 25 keeps it drawn for 25 ticks.
        if (showBlueScreen) {
            blueScreenTimer--;
            if (blueScreenTimer <= 0) showBlueScreen = false;
        }

        // 4. ЛОГИКА ИНТЕРФЕЙСА (Если вкладка активна)
        if (glitchTicks % 6000 == 0 && WatcherSystem.isWatcherInTab) {
             // Вывод мусора в консоль
             System.err.println("[000.jar]: CRITICAL_MEMORY_LEAK_IN_SECTOR_" + RANDOM.nextInt(999));
             System.err.println("[WATCHER]: Tracked target - " + mc.f_91074_.m_36316_().getName());
        }
    }

    private static void spawnGlitchWall(Minecraft mc) {
        Direction dir = mc.f_91074_.m_6350_();
        // The base sits 4 to 6 blocks from the player's block, in the direction given by m_6350_.
        BlockPos basePos = mc.f_91074_.m_20183_().m_5484_(dir, 4 + RANDOM.nextInt(3));
        
        // Goes through offsets -1 to 2 from the base with m_6630_ and fills only positions where
        // m_60795_ is true, so only those get queued.
        for (int i = -1; i < 3; i++) {
            BlockPos target = basePos.m_6630_(i);
            if (mc.f_91073_.m_8055_(target).m_60795_()) {
                mc.f_91073_.m_7731_(target, Blocks.f_50752_.m_49966_(), 3);
                // If a position is already queued, put replaces its due tick with the new one.
                pendingRemoval.put(target, glitchTicks + 60); // Удалить через 3 сек (60 тиков)
            }
        }
        
        // Глитч-звук
        mc.f_91073_.m_7785_(basePos.m_123341_(), basePos.m_123342_(), basePos.m_123343_(), 
            SoundEvents.f_12600_, SoundSource.BLOCKS, 1.0f, 0.1f, false);
    }

    private static void triggerFakeBSOD(Minecraft mc) {
        showBlueScreen = true;
        blueScreenTimer = 20 + RANDOM.nextInt(20); // 1-2 секунды (20-40 тиков)
        mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), 
            SoundEvents.f_12018_, SoundSource.MASTER, 2.0f, 0.1f, false);
    }

    @SubscribeEvent
    public static void onRender(RenderGuiOverlayEvent.Post event) {
        // The size is read from the window on each call, so the overlay follows the current window
        // dimensions.
        if (showBlueScreen) {
            GuiGraphics gui = event.getGuiGraphics();
            int w = event.getWindow().m_85445_();
            int h = event.getWindow().m_85446_();

            // Рисуем синий экран смерти (имитация Windows)
            gui.m_280509_(0, 0, w, h, 0xFF0078D7);
            Font font = Minecraft.m_91087_().f_91062_;
            gui.m_280137_(font, ":(", w / 2, h / 2 - 40, 0xFFFFFF);
            gui.m_280137_(font, "Your PC ran into a problem and needs to restart.", w / 2, h / 2 - 10, 0xFFFFFF);
            gui.m_280137_(font, "We're just collecting some error info, and then we'll restart for you.", w / 2, h / 2 + 5, 0xFFFFFF);
            gui.m_280137_(font, "0% complete", w / 2, h / 2 + 25, 0xFFFFFF);
            gui.m_280137_(font, "Stop code: WATCHER_SYSTEM_FAILURE_000_JAR", w / 2, h / 2 + 50, 0xBBBBBB);
        }
    }
}
