/*
 * Uses one seeded random across two nights. At day time 17999, one tick starts the blood moon, a
 * WatcherEntity1 comes within 16 blocks inside 601 ticks, and at 23999 one tick posts the ending
 * line. The next night is reseeded into fog, which within 20 ticks brings a held stack of five
 * down to four and applies two effects.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class S50NightEventsTest extends WatcherTestBase {
    @Test
    void bloodMoonAloneBringsWatcherDawnEndsItFogEatsTorch() {
        Random random = (Random) getStatic(WatcherNightEvents.class, "RANDOM");
        level.setDayTime(17999);
        random.setSeed(33); // blood moon (3); a second roll that night would bring fog (19)
        host.tick();
        assertTrue(player.actionBarLines.contains("§4Луна окрасилась кровью..."));
        tickUntil(() -> level.entityList().stream().anyMatch(e -> e instanceof WatcherEntity1 && e.m_20270_(player) < 16), 601,
                "watcher_entity_1 near the player");
        // The fog line must be absent, which shows that only one night event ran.
        assertFalse(player.actionBarLines.contains("§8Мир поглощает туман..."));
        level.setDayTime(23999);
        host.tick();
        assertTrue(player.actionBarLines.contains("§eКошмар отступает..."));
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42000_, 5));
        level.setDayTime(17999);
        random.setSeed(3); // fog
        host.tick();
        assertTrue(player.actionBarLines.contains("§8Мир поглощает туман..."));
        random.setSeed(0); // nextInt(60) == 0
        tickUntil(() -> player.m_21205_().m_41613_() == 4, 20, "held torch eaten in fog");
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_216964_));
    }
}
