package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.Items;

class S41InventoryGhostTest extends WatcherTestBase {
    static int headSlot() {
        for (int i = 0; i < 36; i++)
            if (player.m_150109_().m_8020_(i).m_41720_() == Items.f_42680_)
                return i;
        return -1;
    }

    @Test
    void headNamedAfterThePlayerAppearsAndIsRemovedAfterFiveSeconds() throws InterruptedException {
        setStatic(InventoryGhost.class, "globalCooldown", 0);
        setStatic(InventoryGhost.class, "checkCounter", 599);
        ((Random) getStatic(InventoryGhost.class, "RANDOM")).setSeed(61); // nextInt(250) == 0
        host.tick();
        int slot = headSlot();
        assertEquals("Dev?", player.m_150109_().m_8020_(slot).m_41786_().getString().replaceAll("§.", ""));
        assertEquals(36000, getStatic(InventoryGhost.class, "globalCooldown"));
        for (int i = 0; i < 80 && headSlot() >= 0; i++)
            Thread.sleep(100);
        assertEquals(-1, headSlot());
    }

    @Test
    void cooldownStopsTheCheckCounter() {
        setStatic(InventoryGhost.class, "globalCooldown", 5);
        setStatic(InventoryGhost.class, "checkCounter", 599);
        host.ticks(5);
        assertEquals(599, getStatic(InventoryGhost.class, "checkCounter"));
        host.tick();
        assertEquals(0, getStatic(InventoryGhost.class, "checkCounter"));
    }
}
