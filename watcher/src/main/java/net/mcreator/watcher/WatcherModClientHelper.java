/*
 * Opens or closes the two custom screens on the client. Each method hands its work to execute, so
 * the screen change runs on the client main thread whichever thread calls it.
 */
package net.mcreator.watcher;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Хелпер для открытия и закрытия фейковых экранов.
 */
@OnlyIn(Dist.CLIENT)
public class WatcherModClientHelper {

    public static void openFakeScreen(int duration) {
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(() -> mc.m_91152_(new FakeDeathScreen(duration)));
    }

    public static void closeScreens() {
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(() -> {
            // Only these two screen types are cleared; any other open screen is left as it is.
            if (mc.f_91080_ instanceof FakeDeathScreen || mc.f_91080_ instanceof BSoDScreen) {
                mc.m_91152_(null);
            }
        });
    }

    public static void openBSoD(int duration) {
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(() -> mc.m_91152_(new BSoDScreen(duration)));
    }
}
