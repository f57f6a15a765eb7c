/*
 * Picks a spot 8 to 19 blocks away, within 60 degrees either way of m_146908_ and 1 to 3 blocks
 * above the player's block. If m_46859_ accepts that spot, it sets the Blocks.f_50174_ state
 * there, plays a sound and passes a 15-tick BlackDotsOverlay effect to the player's f_8924_
 * executor.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;

public class FloatingTorchEvent {

	private static final Random random = new Random();

	public static void spawnFloatingTorch(ServerLevel world, ServerPlayer player) {
		// Находим точку впереди игрока
		double angle = Math.toRadians(player.m_146908_() + (random.nextInt(120) - 60));
		// nextInt(12) returns 0 to 11, so dist is 8 to 19.
		int dist = 8 + random.nextInt(12);

		int x = (int) (player.m_20185_() - Math.sin(angle) * dist);
		int z = (int) (player.m_20189_() + Math.cos(angle) * dist);
		int y = player.m_20183_().m_123342_() + 1 + random.nextInt(3);

		BlockPos pos = new BlockPos(x, y, z);

		if (world.m_46859_(pos)) {
			// Ставим факел
			world.m_7731_(pos, Blocks.f_50174_.m_49966_(), 2);

			world.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SoundEvents.f_12374_,
					SoundSource.AMBIENT, 0.6f, 0.1f);

			// Calling execute runs startEffect on that executor's thread rather than on the
			// current one.
			player.f_8924_.execute(() -> BlackDotsOverlay.startEffect(15)); // Короткий всплеск помех

			// Only m_123342_ of the position is logged here, not the packed value.
			System.out.println("[\u04420]: Redstone leak triggered at " + pos.m_123342_());
		}
	}
}
