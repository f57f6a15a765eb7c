/*
 * Forces diary checks by setting the game time to 35999 and ticking once, then reads the announced
 * coordinates, the diary cooldown and the found counter back from the player's data. Diaries reach
 * the player in two ways: directly through the host's pickUp, or through a menu built over a chest
 * slot. The found counter rises once per distinct diary, even when the same chest is opened
 * repeatedly.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.storage.ServerLevelData;

class S39T0DiarySystemTest extends WatcherTestBase {
    /**
     * Pins the cache cooldown high so that it stays out of the way, then sets the game time so
     * that the tick which follows lands on a check.
     */
    static void checkOnce() {
        data().m_128405_("t0_cache_cooldown", 1000); // the T0 cache announces coordinates the same way
        ((ServerLevelData) level.m_6106_()).setGameTime(35999);
        host.tick();
    }

    @Test
    void diaryChestIsPlacedAtTheAnnouncedCoordinates() {
        data().m_128405_("t0_diary_cooldown", 0);
        // One check is not certain to place the diary, so checks are retried up to 100 times; if
        // none of them announces coordinates, orElseThrow below fails the test.
        for (int i = 0; i < 100 && !chatHas("Координаты"); i++)
            checkOnce();
        String line = player.chatLines.stream().filter(l -> l.contains("Координаты")).findFirst().orElseThrow();
        // The coordinates are parsed from the first chat line that contains the word, and each
        // group accepts an optional minus sign.
        Matcher m = Pattern.compile("X:(-?\\d+) Y:(-?\\d+) Z:(-?\\d+)").matcher(line);
        assertTrue(m.find());
        // The chest is expected one block along +x from the announced X, with Y and Z unchanged;
        // for example, X:-10 Y:40 Z:7 gives (-9, 40, 7).
        BlockPos chest = new BlockPos(Integer.parseInt(m.group(1)) + 1, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        // Slot 0 must hold the diary item, and the cast makes the test error out if the block
        // entity there is not a chest.
        assertEquals(Items.f_42615_, ((ChestBlockEntity) level.m_7702_(chest)).m_8020_(0).m_41720_());
        // Placing a diary resets the cooldown to 48000.
        assertEquals(48000, data().m_128451_("t0_diary_cooldown"));
    }

    @Test
    void cooldownRunsDownOneIntervalPerCheckAndBlocks() {
        // Clearing the chat ensures that no earlier line can satisfy the negative check below.
        player.chatLines.clear();
        data().m_128405_("t0_diary_cooldown", 48000);
        checkOnce();
        // One check takes one interval of 36000 off the cooldown: 48000 - 36000 leaves 12000,
        // which is still positive, so no coordinates are posted.
        assertEquals(12000, data().m_128451_("t0_diary_cooldown"));
        assertFalse(chatHas("Координаты"));
    }

    @Test
    void pickupsCountReadsAndDiaries() {
        // A stored read count of 9 makes the next pickup the tenth read, and the first page is
        // checked for text specific to that count.
        data().m_128405_("t0_diary_read_whispering_journal", 9);
        ItemStack note = new ItemStack(Items.f_42615_).m_41714_(Component.m_237113_("§5§oШепчущий дневник"));
        // pickUp alters this same stack object, which is why the assertions that follow read their
        // tag data from note itself.
        host.pickUp(note);
        // The pages list is read as string tags (NBT type 8), and its first entry is checked.
        assertTrue(note.m_41783_().m_128437_("pages", 8).m_128778_(0).contains("ДЕСЯТЬ"));
        assertTrue(note.m_41783_().m_128441_("Enchantments"));
        assertTrue(player.m_21023_(MobEffects.f_216964_));
        assertTrue(chatHas("слишком глубоко"));
        // A dead-player diary counts as the first of five found.
        host.pickUp(new ItemStack(Items.f_42615_).m_41714_(Component.m_237113_("Дневник Alex_1998 (МЁРТВ)")));
        assertTrue(chatHas("Ты нашёл дневник 1/5"));
        // The chest is never placed in the level; it only backs a slot so that the menu can expose
        // its content.
        ChestBlockEntity chest = new ChestBlockEntity(BlockPos.f_121853_, Blocks.f_50087_.m_49966_());
        chest.m_6836_(0, new ItemStack(Items.f_42615_).m_41714_(Component.m_237113_("Дневник Lady_Death (МЁРТВ)")));
        for (int i = 0; i < 2; i++) // taken from the chest: found once
            host.openContainer(new AbstractContainerMenu(1) {{ m_38897_(new Slot(chest, 0, 0, 0)); }});
        // Opening the same chest twice still shows only 2/5, and the stored counter agrees at 2.
        assertTrue(chatHas("Ты нашёл дневник 2/5"));
        assertEquals(2, data().m_128451_("t0_diary_found"));
    }
}
