/*
 * Seeds SignSpawningEvent's random to get a miss that raises signPity to 1, then sets a high pity
 * and checks that a waxed sign appears near the player with one of the known first lines.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignBlockEntity;

class S25SignSpawningTest extends WatcherTestBase {
    @Test
    void pityMissGrowsAndHitPlacesWaxedSignBehind() {
        ((Random) getStatic(SignSpawningEvent.class, "random")).setSeed(0); // first nextFloat 0.73: a miss
        // The 601-tick bound leaves room for the roll to run at least once.
        tickUntil(() -> data().m_128451_("signPity") == 1, 601, "pity grows on a miss");

        data().m_128405_("signPity", 10);
        // A pity of 10 counts as a sure hit; the wait ends when the hit resets the pity to 0.
        tickUntil(() -> data().m_128451_("signPity") == 0, 601, "sign placed");
        SignBlockEntity sign = null;
        // Scans a box reaching 6 blocks out on x and z and 3 on y around the player; if it holds
        // several signs, the last one found is kept.
        for (BlockPos pos : BlockPos.m_121990_(player.m_20183_().m_7918_(-6, -3, -6), player.m_20183_().m_7918_(6, 3, 6)))
            if (level.m_7702_(pos) instanceof SignBlockEntity s)
                sign = s;
        assertNotNull(sign, "sign near the player");
        assertTrue(sign.isWaxed());
        String first = sign.m_277142_().getMessage(0, false).getString();
        // The operating system user name, read from the user.name property, is one of the allowed
        // first lines.
        assertTrue(first.matches("§0(ПОМОГИТЕ|Вы нас|ЗДЕСЬ|ОН СМОТРИТ|ЭТО НЕ|" + System.getProperty("user.name") + ")"), first);
    }
}
