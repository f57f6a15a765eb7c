/*
 * On every END-phase player tick, checks with m_36063_ whether the inventory matches a stack of
 * the registered watcher:strangetransceiver item. If it does and m_188503_(18000) is below 5, it
 * sends one of six chat lines chosen by index and plays a quiet sound at the player.
 */
package net.mcreator.watcher;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class GlitchChatLogic {

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Unlike the other tick handlers, this one has no side check, so it runs wherever
		// PlayerTickEvent fires.
		if (event.phase != TickEvent.Phase.END)
			return;

		Player player = event.player;
		Level world = player.m_9236_();

		// The registry lookup and the new ItemStack are created again on every tick for every
		// player.
		Item radio = ForgeRegistries.ITEMS.getValue(new ResourceLocation("watcher", "strangetransceiver"));
		if (player.m_150109_().m_36063_(new ItemStack(radio))) {
			if (world.f_46441_.m_188503_(18000) < 5) {
				sendSystemGlitch(player, world.f_46441_.m_188503_(6));
				player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
						SoundEvents.f_12616_, SoundSource.PLAYERS, 0.25f, 0.1f);
			}
		}
	}

	private static void sendSystemGlitch(Player player, int type) {
		// Any type outside 0 to 5 leaves msg empty, and the empty component is still sent.
		String msg = "";
		switch (type) {
		case 0:
			// This line embeds m_123344_ of the player's block position.
			msg = "§4[CRITICAL_ERROR]: §fНарушение целостности в секторе " + player.m_20183_().m_123344_()
					+ ".";
			break;
		case 1:
			msg = "§c[SYSTEM]: §fОбнаружен несанкционированный объект: §l§kT0";
			break;

		case 2:
			// Uses the player's own name in a "joined the game" line.
			msg = "§e" + player.m_7755_().getString() + " §7joined the game";
			break;

		case 3:
			// The int casts truncate the coordinates toward zero.
			msg = "§4§lВНИМАНИЕ: §r§cСлой симуляции истощен. §k" + (int) player.m_20185_() + " " + (int) player.m_20189_()
					+ " §r§cзанят §lT0";
			break;

		case 4:
			msg = "§8[DEBUG]: §7Ошибка рендеринга чанка §k###§7. Статус: §4FAILED. §7Причина: Присутствие T0.";
			break;
		case 5:

			msg = "§f§l" + player.m_7755_().getString() + "? §r§fТвой код переписывается. §lT0 §fнаблюдает.";
			break;
		}
		player.m_5661_(Component.m_237113_(msg), false);
	}
}
