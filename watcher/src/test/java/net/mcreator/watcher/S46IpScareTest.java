/*
 * Seeds the scare's static random so the first tick fires, then checks a timed sequence. On that
 * tick come a masked action-bar line and a stored fake address in dotted-quad form; a chat line
 * arrives by tick 120, the address itself in red exactly on tick 121, and a log line by tick 181.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

class S46IpScareTest extends WatcherTestBase {
    @Test
    void rareRollShowsFakeIpThenConnectionLines() {
        ((Random) getStatic(WatcherIpScare.class, "RANDOM")).setSeed(22763); // nextInt(72000) == 0
        host.tick();
        assertTrue(player.actionBarLines.contains("§4[System]: §k000000000000"));
        String ip = data().m_128461_("watcher_fake_ip");
        assertTrue(ip.matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
        host.ticks(119);
        assertTrue(chatHas("Я вижу твой узел связи"));
        assertFalse(chatHas("§c" + ip));
        host.ticks(1);
        assertTrue(chatHas("§c" + ip));
        host.ticks(60);
        assertTrue(chatHas("connection_established.log"));
    }
}
