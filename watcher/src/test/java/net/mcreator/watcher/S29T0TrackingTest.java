package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Tracks T0's reactions to the player: a join line near tick 100, a delayed reply to a cancelled
 * chat message, and an idle question.
 */
class S29T0TrackingTest extends WatcherTestBase {
    @Test
    void joinLineChatReplyDespiteCancelAndIdleQuestion() {
        data().m_128356_("t0_passive_cd", Long.MAX_VALUE); // keeps the player still
        // The join line is absent after 98 ticks and present by tick 101.
        host.ticks(98);
        assertFalse(chatHas("Объект зафиксирован"));
        host.ticks(3);
        assertTrue(chatHas("Объект зафиксирован"));

        assertFalse(host.chat("ты кто, t0?"), "chat cancelled");
        // The reply arrives 40 or 41 ticks after the chat message.
        host.ticks(39);
        assertFalse(chatHas("Твои слова записаны"));
        host.ticks(2);
        assertTrue(chatHas("Твои слова записаны"));

        tickUntil(() -> chatHas("Почему ты остановился?"), 1300, "idle question");
    }
}
