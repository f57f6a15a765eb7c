/*
 * Opens a BSoDScreen on the client for a given number of milliseconds, at most once per 20 minutes
 * of wall-clock time, tracked by one static timestamp.
 */
package net.mcreator.watcher;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class BSoDOverlay {

    private static long lastShowTime = 0;
    /**
     * 20 * 60 * 1000 = 1,200,000 ms.
     */
    private static final long COOLDOWN_MS = 20 * 60 * 1000L; // 20 минут в миллисекундах

    public static void show(int duration) {
        long currentTime = System.currentTimeMillis();

        // Проверка кулдауна
        if (currentTime - lastShowTime < COOLDOWN_MS) {
            System.out.println("T0_DEBUG: BSoD blocked by cooldown. Relax.");
            return;
        }

        // The timestamp is stored before the dist check and the f_91074_ check, so a call that
        // opens no screen still uses up the cooldown.
        lastShowTime = currentTime;
        System.out.println("T0_GLITCH: Executing BSoD sequence...");

        // The screen change is queued with execute onto the client's own thread, and it is skipped
        // when f_91074_ is null at that moment.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                Minecraft.m_91087_().execute(() -> {
                    if (Minecraft.m_91087_().f_91074_ != null) {
                        Minecraft.m_91087_().m_91152_(new BSoDScreen(duration));
                    }
                })
        );
    }

    // Сброс кулдауна
    public static void resetCooldown() {
        lastShowTime = 0;
    }
}
