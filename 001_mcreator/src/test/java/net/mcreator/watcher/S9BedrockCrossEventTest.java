package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S9BedrockCrossEventTest extends WatcherTestBase {
    @Test
    void longWaitBuildsCrossHighAheadAndLogsIt() throws Exception {
        Path log = Path.of("anomaly.log");
        Files.deleteIfExists(log);
        setStatic(BedrockCrossEvent.class, "ticksSinceLastCross", 199_999);
        player.m_146922_(0f);
        host.tick();
        assertEquals(0, getStatic(BedrockCrossEvent.class, "ticksSinceLastCross"));
        int bedrock = 0;
        for (int x = -3; x <= 3; x++)
            for (int y = 86; y <= 106; y++)
                for (int z = 17; z <= 37; z++)
                    if (level.m_8055_(new BlockPos(x, y, z)).m_60713_(Blocks.f_50752_))
                        bedrock++;
        assertEquals(11, bedrock);
        assertTrue(Files.readString(log).contains("BEDROCK_CROSS at Y="));
    }
}
