/*
 * Runs the final warning and checks its immediate effects: two chat lines, a stare sound at pitch
 * 0.1, and a notice file naming the player. It then checks that the blue-screen screen is open
 * after one more host tick.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class U4RealityBreakerTest extends WatcherTestBase {
    @Test
    void finalWarningLinesSoundFileAndBlueScreen() throws Exception {
        RealityBreaker.executeFinalWarning(player);
        assertTrue(chatHas("Структура мира повреждена") && chatHas("Ты зашел слишком далеко, Dev."));
        assertTrue(level.sounds.stream().anyMatch(s -> s.id().equals("minecraft:entity.enderman.stare") && s.pitch() == 0.1f));
        assertTrue(Files.readString(Path.of("FINAL_NOTICE.txt")).contains("ОБЪЕКТ: Dev"));
        host.tick();
        assertInstanceOf(BSoDScreen.class, host.minecraft.f_91080_);
    }
}
