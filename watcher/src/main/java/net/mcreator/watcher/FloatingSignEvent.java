/*
 * Picks a random spot 5 to 9 blocks from the player, at 90 degrees either way from m_146908_ and 1
 * or 2 blocks above the player's block. If m_46859_ accepts that spot, it sets the Blocks.f_50095_
 * state there, plays a quiet ambient sound and logs the packed position. The shared Random is the
 * only state kept between calls.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;

public class FloatingSignEvent {
	private static final Random random = new Random();

	public static void spawnFloatingSign(ServerLevel world, ServerPlayer player) {
		// Определяем направление (в сторону от взгляда)
		double angle = Math.toRadians(player.m_146908_() + (random.nextBoolean() ? 90 : -90));
		// nextInt(5) returns 0 to 4, so dist is 5 to 9.
		int dist = 5 + random.nextInt(5);

		// The int cast truncates toward zero, so a negative result such as -3.7 becomes -3 rather
		// than -4.
		int x = (int) (player.m_20185_() - Math.sin(angle) * dist);
		int z = (int) (player.m_20189_() + Math.cos(angle) * dist);
		int y = player.m_20183_().m_123342_() + 1 + random.nextInt(2);

		BlockPos pos = new BlockPos(x, y, z);

		// Проверяем, что место пустое (воздух)
		if (world.m_46859_(pos)) {
			// Ставим табличку
			world.m_7731_(pos, Blocks.f_50095_.m_49966_(), 2);

			world.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SoundEvents.f_11852_,
					SoundSource.AMBIENT, 0.3f, 0.1f);

			System.out.println("[\u04420]: Floating anomaly triggered at " + pos.m_123344_());
		}
	}
}
