/*
 * While the watcher is stopped, a seeded roll starts nothing; after watcher_start, the same seed
 * starts a kernel sequence. Its warning arrives on tick 21, its overwrite line and the changed
 * block under the player by tick 201, and the line naming the player on tick 401. Stopping holds
 * three timers still, and after watcher_start each drops by one on the next tick.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraft.world.level.block.Blocks;

@TestMethodOrder(MethodOrderer.MethodName.class) // the kernel's roll needs its idle timer
class S47KernelTest extends WatcherTestBase {
    @Test
    void rareRollStartsKernelThatWarnsTurnsFloorToBedrockAndNamesPlayer() {
        Random random = (Random) getStatic(WatcherKernel.class, "RANDOM");
        host.command("watcher_stop");
        random.setSeed(49501); // nextInt(25000) == 0
        host.ticks(5);
        // Five stopped ticks leave tbs_kernel_tick at 0, so the roll did not start the kernel.
        assertEquals(0, data().m_128451_("tbs_kernel_tick"));
        host.command("watcher_start");
        // Reseeding restores the same sequence the first setSeed gave, regardless of what the
        // stopped ticks drew from it.
        random.setSeed(49501);
        host.ticks(20);
        assertFalse(chatHas("External connection attempt"));
        host.tick();
        assertTrue(chatHas("External connection attempt"));
        host.ticks(180);
        assertTrue(chatHas("OVERWRITING_WORLD"));
        // The changed block is checked at offset (2, -1, -2) from the player's position, one level
        // below the feet.
        assertEquals(Blocks.f_50752_, level.m_8055_(player.m_20183_().m_7918_(2, -1, -2)).m_60734_());
        host.ticks(199);
        assertFalse(chatHas("Я вижу тебя"));
        host.tick();
        assertTrue(chatHas("Я вижу тебя, Dev"));
    }

    @Test
    void watcherStopFreezesKernelIpAndGlitchTimersUntilStart() {
        // All three timers are set to 50, so any tick that runs them shows up as 49.
        String[] timers = {"tbs_kernel_tick", "watcher_ip_timer", "tbs_glitch_timer"};
        host.command("watcher_stop");
        for (String t : timers)
            data().m_128405_(t, 50);
        host.ticks(5);
        for (String t : timers)
            assertEquals(50, data().m_128451_(t), t);
        host.command("watcher_start");
        host.tick();
        for (String t : timers)
            assertEquals(49, data().m_128451_(t), t);
    }
}
