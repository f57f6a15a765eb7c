/*
 * Sets a player's cross counter just short of firing, so one tick builds the bedrock cross. It
 * then checks that the counter was reset, counts the bedrock ahead of the player, and reads the
 * anomaly log line. A second player then shows that each counter lives in that player's own
 * persistent data.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

class S9BedrockCrossEventTest extends WatcherTestBase {
    @Test
    void longWaitBuildsCrossHighAheadAndLogsIt() throws Exception {
        Path log = Path.of("anomaly.log");
        Files.deleteIfExists(log);
        // One tick from 199 999 is enough to fire the event, and firing resets the counter to 0.
        data().m_128405_("ticksSinceLastCross", 199_999);
        player.m_146922_(0f);
        host.tick();
        assertEquals(0, data().m_128451_("ticksSinceLastCross"));
        int bedrock = 0;
        // The box spans x -3 to 3, y 86 to 106 and z 17 to 37 along the +z facing direction, and
        // must hold exactly 11 bedrock blocks.
        for (int x = -3; x <= 3; x++)
            for (int y = 86; y <= 106; y++)
                for (int z = 17; z <= 37; z++)
                    if (level.m_8055_(new BlockPos(x, y, z)).m_60713_(Blocks.f_50752_))
                        bedrock++;
        assertEquals(11, bedrock);
        assertTrue(Files.readString(log).contains("BEDROCK_CROSS at Y="));

        // each player waits on its own: one step a tick, not reset by another player's cross
        ServerPlayer other = new ServerPlayer(host.server, level, new GameProfile(UUID.randomUUID(), "Other"));
        host.server.m_6846_().add(other);
        data().m_128405_("ticksSinceLastCross", 5);
        other.getPersistentData().m_128405_("ticksSinceLastCross", 199_999);
        host.tick();
        // 5 becomes 6: the host player's counter steps once while the other player's counter fires
        // and resets.
        assertEquals(6, data().m_128451_("ticksSinceLastCross"));
        assertEquals(0, other.getPersistentData().m_128451_("ticksSinceLastCross"));
        host.server.m_6846_().remove(other);
    }
}
