package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class U8T0ReloadManagerTest extends WatcherTestBase {
    @Test
    void opensFakeDeathScreenThenTimedLinesAndCloses() {
        T0ReloadManager.execute(player);
        host.tick();
        assertInstanceOf(FakeDeathScreen.class, host.minecraft.f_91080_);
        host.ticks(75);
        assertFalse(chatHas("memory leak detected in soul.obj"));
        tickUntil(() -> chatHas("memory leak detected in soul.obj"), 10, "line at 80");
        tickUntil(() -> chatHas("t0-reload complete. i am synchronized with §fDev"), 135, "line at 210");
        host.tick();
        assertFalse(host.minecraft.f_91080_ instanceof FakeDeathScreen);
    }
}
