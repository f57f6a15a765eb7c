/*
 * Builds a written book stack in memory and opens it in a BookViewScreen, only when m_5776_ on the
 * player's level returns true. The stack is never added to an inventory. Its title, author and two
 * pages live only in its tag, with each page a serialized Component string. A sound plays before
 * the screen opens.
 */
package net.mcreator.watcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class OpenWatcherBook {
	public static void execute(Player player) {
		if(player.m_9236_().m_5776_()) {
			ItemStack book = new ItemStack(Items.f_42615_);
			CompoundTag nbt = book.m_41784_();
			nbt.m_128359_("title", "READ ME");
			nbt.m_128359_("author", "THE_WATCHER");
			ListTag pages = new ListTag();
			// Each page is text serialized by Component.Serializer.m_130703_ and wrapped as a
			// StringTag in the pages list.
			pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("§0WATCHER_LOG:\n\nЯ вижу каждое твоё движение. Твой код нестабилен. Не пытайся выйти из комнаты."))));
			pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("§4ОБЕРНИСЬ."))));
			nbt.m_128365_("pages", pages);
			player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11860_, SoundSource.PLAYERS, 0.5f, 0.5f, false);
			// WrittenBookAccess reads the pages from the stack's tag, so the tag must be filled
			// before this line.
			Minecraft.m_91087_().m_91152_(new BookViewScreen(new BookViewScreen.WrittenBookAccess(book)));
		}
	}
}
