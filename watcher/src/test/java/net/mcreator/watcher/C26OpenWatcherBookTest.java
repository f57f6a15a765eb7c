/*
 * OpenWatcherBook.execute opens no screen when given the player field. Given the client's local
 * player, it opens a two-page book whose first page starts with a WATCHER_LOG heading and whose
 * second page reads "ОБЕРНИСЬ.".
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;

class C26OpenWatcherBookTest extends WatcherTestBase {
    @Test
    void clientOpensTwoPageBook() {
        Minecraft mc = Minecraft.m_91087_();
        OpenWatcherBook.execute(player);
        assertNull(mc.f_91080_);
        OpenWatcherBook.execute(mc.f_91074_);
        BookViewScreen.BookAccess book = ((BookViewScreen) mc.f_91080_).bookAccess();
        assertEquals(2, book.getPageCount());
        assertTrue(book.getPage(0).startsWith("§0WATCHER_LOG:"));
        assertEquals("§4ОБЕРНИСЬ.", book.getPage(1));
    }
}
