/*
 * Server-side living-tick handler: each time a T0EntityEntity ticks, it checks every player in its
 * level. A player whose m_20270_ to it is below 20 and who lacks the persistent flag
 * "tzero_gift_given" gets one CURSEDDISC_4 item and a message. The flag is then set, so each
 * player gets the gift once, however many such entities are near.
 */
package net.mcreator.watcher;

import java.util.ArrayList;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.mcreator.watcher.init.WatcherModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class Curseddisc44 {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		Entity entity = event.getEntity();
		if (entity instanceof T0EntityEntity) {
			Level world = entity.m_9236_();
			if (!world.m_5776_()) {
				// Iterates over a copy of the player list, so changes to the world's list during
				// the loop don't affect this pass.
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					if (entityiterator instanceof Player pl && entity.m_20270_(pl) < 20.0F) {
						// Проверяем, не получал ли уже игрок этот подарок
						if (!pl.getPersistentData().m_128471_("tzero_gift_given")) {
							// Выдаем диск 4
							ItemHandlerHelper.giveItemToPlayer(pl, new ItemStack(WatcherModItems.CURSEDDISC_4.get()));
							// Надпись на игровом экране
							pl.m_5661_(Component.m_237113_("§4Удаление проходит успешно..."), true);
							// Записываем, что подарок вручен
							pl.getPersistentData().m_128379_("tzero_gift_given", true);
						}
					}
				}
			}
		}
	}
}
