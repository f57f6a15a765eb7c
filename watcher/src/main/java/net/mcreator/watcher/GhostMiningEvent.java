/*
 * Handles the END phase of player ticks where m_5776_ is false, and only every 20th world tick,
 * for players below height 50. Each such check rolls a chance that grows with depth and with a
 * "mine_ghost_pity" counter in the player's persistent data. A hit plays a block sound 12 to 18
 * blocks away, queues a quieter echo 5 ticks later and resets the counter. A miss adds one to it.
 */
package net.mcreator.watcher;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class GhostMiningEvent {

	@SubscribeEvent
	public static void onPlayerTick(net.minecraftforge.event.TickEvent.PlayerTickEvent event) {
		// Because this skips the m_5776_ side, the ServerLevel cast below only runs when m_5776_
		// is false.
		if (event.phase != net.minecraftforge.event.TickEvent.Phase.END || event.player.m_9236_().m_5776_())
			return;

		net.minecraft.world.entity.player.Player player = event.player;
		net.minecraft.world.level.Level world = player.m_9236_();

		if (world.m_46467_() % 20L != 0L)
			return;

		if (player.m_20186_() < 50) {
			net.minecraft.nbt.CompoundTag data = player.getPersistentData();
			int minePity = data.m_128451_("mine_ghost_pity");

			// Нарастание вероятности
			double depthFactor = (50.0 - player.m_20186_()) / 110.0;
			float spawnChance = (float) (0.02f + (depthFactor * 0.05f) + (minePity * 0.01f));

			if (world.f_46441_.m_188501_() < spawnChance) {
				triggerGhostSound((net.minecraft.server.level.ServerLevel) world, player);
				data.m_128405_("mine_ghost_pity", 0);
			} else {
				// Each miss raises the chance by 0.01. At any qualifying depth, the pity term
				// alone reaches 1.0 after 98 misses in a row.
				data.m_128405_("mine_ghost_pity", minePity + 1);
			}
		}
	}

	private static void triggerGhostSound(net.minecraft.server.level.ServerLevel world,
			net.minecraft.world.entity.player.Player player) {
		// Генерируем случайный угол вокруг игрока
		double angle = world.f_46441_.m_188500_() * Math.PI * 2;
		double dist = 12 + world.f_46441_.m_188500_() * 6;

		// Вычисляем координаты на расстоянии dist от игрока
		net.minecraft.core.BlockPos soundPos = net.minecraft.core.BlockPos.m_274561_(
				player.m_20185_() + Math.cos(angle) * dist, player.m_20186_() + (world.f_46441_.m_188503_(6) - 3),
				player.m_20189_() + Math.sin(angle) * dist);

		// Выбираем звук: глубже - глухее
		net.minecraft.resources.ResourceLocation soundLoc;
		// The base pitch is 0.4 plus up to 0.3 from a random float. The deepest band overrides it
		// below.
		float pitch = 0.4f + (world.f_46441_.m_188501_() * 0.3f);

		// The height bands are: above 0 uses gravel, above -40 uses deepslate, and -40 or lower
		// uses sculk with a fixed pitch of 0.2.
		if (player.m_20186_() > 0) {
			soundLoc = new net.minecraft.resources.ResourceLocation("minecraft:block.gravel.step");
		} else if (player.m_20186_() > -40) {
			soundLoc = new net.minecraft.resources.ResourceLocation("minecraft:block.deepslate.hit");
		} else {
			soundLoc = new net.minecraft.resources.ResourceLocation("minecraft:block.sculk_sensor.clicking");
			pitch = 0.2f; // Еще глуше в бездне
		}

		var soundEvent = net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(soundLoc);
		// The lambda can only capture an effectively final variable, so pitch is copied once it is
		// settled.
		float finalPitch = pitch;

		// Звук и тихое эхо через 5 тиков
		world.m_5594_(null, soundPos, soundEvent, net.minecraft.sounds.SoundSource.AMBIENT, 0.8f, finalPitch);
		// The echo plays at half the volume and 0.1 lower in pitch. In the deepest band that means
		// 0.4 volume at pitch 0.1.
		WatcherMod.queueServerWork(5,
						() -> world.m_5594_(null, soundPos, soundEvent, net.minecraft.sounds.SoundSource.AMBIENT,
								0.4f, finalPitch - 0.1f));
	}
}
