/*
 * With the global cooldown at zero and the check counter one short of 600, a seeded tick places an
 * item whose plain text is Dev? and sets the cooldown to 36000. That item stays for 99 more ticks
 * and is gone on the 100th. A positive cooldown holds the counter still until it runs out, after
 * which the counter restarts at 0.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.Items;

class S41InventoryGhostTest extends WatcherTestBase {
    /**
     * Scans slots 0 to 35 for the first stack of that item and returns its index, or -1 when there
     * is none.
     */
    static int headSlot() {
        for (int i = 0; i < 36; i++)
            if (player.m_150109_().m_8020_(i).m_41720_() == Items.f_42680_)
                return i;
        return -1;
    }

    @Test
    void headNamedAfterThePlayerAppearsAndIsRemovedAfterFiveSeconds() {
        data().m_128405_("globalCooldown", 0);
        data().m_128405_("checkCounter", 599);
        ((Random) getStatic(InventoryGhost.class, "RANDOM")).setSeed(61); // nextInt(250) == 0
        host.tick();
        int slot = headSlot();
        // The section-sign codes are stripped so that only the visible text is compared.
        assertEquals("Dev?", player.m_150109_().m_8020_(slot).m_41786_().getString().replaceAll("§.", ""));
        assertEquals(36000, data().m_128451_("globalCooldown"));
        host.ticks(99);
        assertEquals(slot, headSlot());
        host.tick(); // 100 ticks = 5 s of game time
        assertEquals(-1, headSlot());
    }

    @Test
    void cooldownStopsTheCheckCounter() {
        data().m_128405_("globalCooldown", 5);
        data().m_128405_("checkCounter", 599);
        host.ticks(5);
        assertEquals(599, data().m_128451_("checkCounter"));
        host.tick();
        assertEquals(0, data().m_128451_("checkCounter"));
    }
}
