/*
 * Checks that the shader color follows the player's level. In mirror_void, red stays at 1 while
 * green and blue fall below it. One tick after teleporting back to the test level, all four
 * channels read 1 again.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.server.level.ServerLevel;

class C8MirrorRenderEffectsTest extends WatcherTestBase {
    @Test
    void mirrorVoidTintsRedElsewhereResets() {
        for (ServerLevel l : host.server.m_129785_())
            if (l.m_46472_().m_135782_().m_135815_().equals("mirror_void"))
                player.m_8999_(l, 0.5, 100, 0.5, 0, 0);
        host.tick();
        float[] c = RenderSystem.getShaderColor();
        assertTrue(c[0] == 1f && c[1] < 1f && c[2] < 1f);
        player.m_8999_(level, 0.5, 64, 0.5, 0, 0);
        host.tick();
        assertArrayEquals(new float[] {1f, 1f, 1f, 1f}, RenderSystem.getShaderColor());
    }
}
