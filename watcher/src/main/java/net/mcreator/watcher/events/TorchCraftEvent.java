/*
 * Gives a player a disc item the first time they craft one particular vanilla item, then plays two
 * sounds, spawns particles and sends two chat lines. A boolean in the player's persistent data
 * records the gift. That flag is written only after the disc lookup succeeds, so later crafts keep
 * retrying until it does.
 */
package net.mcreator.watcher.events;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "watcher")
public class TorchCraftEvent {

	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		// Only server players pass, so the flag, the inventory change and the messages all happen
		// on the server side.
		if (event.getEntity() instanceof ServerPlayer player) {
			if (event.getCrafting().m_41720_() == Items.f_42000_) {

				CompoundTag data = player.getPersistentData();
				if (!data.m_128471_("watcher_gave_torch_disc_v1")) {

					ResourceLocation discRL = new ResourceLocation("watcher", "curseddisc_1");
					Item discItem = ForgeRegistries.ITEMS.getValue(discRL);

					// If either check fails, nothing is given and the flag stays false, so the
					// next matching craft tries again.
					if (discItem != null && discItem != Items.f_41852_) {
						ItemStack discStack = new ItemStack(discItem);

						discStack.m_41714_(Component.m_237113_("§4Поврежденный носитель #01"));

						// The second call runs only when inserting into the inventory reports
						// false. The flag below is set on either path.
						if (!player.m_150109_().m_36054_(discStack)) {
							player.m_36176_(discStack, false);
						}

						data.m_128379_("watcher_gave_torch_disc_v1", true);

						player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
								SoundEvents.f_11937_, SoundSource.PLAYERS, 0.6F, 0.5F);
						player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
								SoundEvents.f_11852_, SoundSource.PLAYERS, 0.4F, 0.2F);

						// Sends 15 particles around a point 1.0 above the player's position,
						// spread 0.5 on each axis, with speed 0.02.
						player.m_284548_()
								.m_8767_(ParticleTypes.f_123783_, player.m_20185_(), player.m_20186_() + 1.0,
										player.m_20189_(), 15, 0.5, 0.5, 0.5, 0.02);

						player.m_213846_(Component.m_237113_(
								"§8[SYSTEM]: §7Обнаружена аномалия в выходном потоке верстака."));
						player.m_213846_(Component.m_237113_(
								"§c§o«Свет лишь подчеркивает тень...»"));
					}
				}
			}
		}
	}
}
