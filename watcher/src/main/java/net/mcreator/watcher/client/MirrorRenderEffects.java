/*
 * Tints world rendering at the AFTER_WEATHER stage while the level string contains "mirror_void",
 * ramping up a loss of green and blue. glitchIntensity rises by 0.05 at most once per 100 ms and
 * caps at 1.0, so it reaches full strength after about 2 seconds. At that point the green and blue
 * multipliers sit at 0.7. In any other level the intensity resets and the shader color goes back
 * to white.
 */
package net.mcreator.watcher.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class MirrorRenderEffects {

    private static float glitchIntensity = 0.0f;
    private static long  lastGlitchTime  = 0L;

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        boolean inMirrorVoid = mc.f_91073_.m_46472_().m_135782_()
                .m_135815_().contains("mirror_void");

        if (inMirrorVoid) {
            long time = System.currentTimeMillis();
            // Gating on wall-clock time means the ramp speed does not depend on frame rate.
            if (time - lastGlitchTime > 100) {
                glitchIntensity = Math.min(1.0f, glitchIntensity + 0.05f);
                lastGlitchTime  = time;
            }
            RenderSystem.setShaderColor(
                1.0f,
                1.0f - glitchIntensity * 0.3f,
                1.0f - glitchIntensity * 0.3f,
                1.0f
            );
        } else {
            glitchIntensity = 0.0f;
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
