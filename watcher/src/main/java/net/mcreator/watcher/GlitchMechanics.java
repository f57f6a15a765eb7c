/*
 * Runs two server-side effects. When a container opens, there is a 15-in-100 roll on m_188503_; on
 * a hit, every slot of that container is overwritten on the client by slot packets, and a 35-tick
 * countdown is stored for the player's UUID. The END-phase player tick counts that entry down,
 * then sends the real contents of f_36096_ and removes the entry. Separately, each such tick rolls
 * m_188503_(40000) < 5 to play sounds, send messages and particles, and possibly replace a block
 * under the player.
 */
package net.mcreator.watcher;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerSetContentPacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class GlitchMechanics {
	/**
	 * Shared by all players and held only in memory. An entry exists from the opening glitch until
	 * its contents are resent.
	 */
	private static final Map<UUID, Integer> inventoryTimer = new HashMap<>();

	// Ошибка окна инвентаря
	@SubscribeEvent
	public static void onOpenInventory(PlayerContainerEvent.Open event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			Level world = player.m_9236_();
			if (world.f_46441_.m_188503_(100) < 15) {
				// put replaces any existing entry, so reopening a container mid-glitch restarts
				// the count at 35.
				inventoryTimer.put(player.m_20148_(), 35);

				// Визуальное злоключение: сбрасываем слоты
				for (Slot slot : event.getContainer().f_38839_) {
					// Only packets are sent, and the server-side slots are left as they were. The
					// later content resend relies on this.
					player.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(event.getContainer().f_38840_,
							player.f_36096_.m_182424_(), slot.f_40219_, new ItemStack(Items.f_41829_)));
				}

				// Плоский звук
				world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12644_,
						SoundSource.PLAYERS, 0.5f, 2.0f);
				player.m_5661_(Component.m_237113_(
						"§8[IO_EXCEPTION]: §7Не удалось десериализовать метаданные предметов."), true);
			}
		}
	}

	// Логика восстановления и искажения земли
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player))
			return;

		UUID uuid = player.m_20148_();
		Level world = player.m_9236_();

		// 1. Таймер восстановления инвентаря
		if (inventoryTimer.containsKey(uuid)) {
			// Trace: 35 is stored, ticks 1 to 35 count it down to 0, and tick 36 takes the else
			// branch. The real contents therefore return 36 ticks after the opening.
			int time = inventoryTimer.get(uuid);
			if (time > 0) {
				inventoryTimer.put(uuid, time - 1);
			} else {
				// The list is sized to f_36096_'s slot count, so set(i) has an index to write for
				// each slot.
				NonNullList<ItemStack> items = NonNullList.m_122780_(player.f_36096_.f_38839_.size(), ItemStack.f_41583_);
				for (int i = 0; i < player.f_36096_.f_38839_.size(); i++) {
					items.set(i, player.f_36096_.f_38839_.get(i).m_7993_());
				}
				player.f_8906_.m_9829_(
						new ClientboundContainerSetContentPacket(player.f_36096_.f_38840_, player.f_36096_.m_182424_(),
								items, player.m_150109_().m_36056_()));

				player.f_36096_.m_38946_();
				inventoryTimer.remove(uuid);
			}
		}

		// 2. Мираж земли: заменяет блок рядом под игроком
		if (world.f_46441_.m_188503_(40000) < 5) {
			// The target is one block below the player's block, with x and z each shifted by
			// m_188503_(4) - 2.
			BlockPos pos = player.m_20183_().m_7918_(world.f_46441_.m_188503_(4) - 2, -1,
					world.f_46441_.m_188503_(4) - 2);
			world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12512_,
					SoundSource.BLOCKS, 1.0f, 1.0f);

			player.m_5661_(Component.m_237113_(
					"§c§lПРЕДУПРЕЖДЕНИЕ: §r§cОбнаружена нестабильность TNT_DATA."), false);
			// The first sound and the warning message are sent regardless of this check. The
			// particles, second sound, block change and cleanup message happen only for a
			// ServerLevel.
			if (world instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(ParticleTypes.f_123765_, pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_(), 50,
						0.5, 0.5, 0.5, 0.1);

				world.m_5594_(null, pos, SoundEvents.f_11913_,
						SoundSource.BLOCKS, 0.2F, 0.5F);
				// The block is replaced only when the state there matches Blocks.f_50440_ or
				// Blocks.f_50493_. Any other block is left alone.
				if (world.m_8055_(pos).m_60713_(Blocks.f_50440_) || world.m_8055_(pos).m_60713_(Blocks.f_50493_)) {
					world.m_7731_(pos, Blocks.f_49994_.m_49966_(), 3);
				}
				player.m_5661_(Component.m_237113_(
						"§8[CLEANUP]: §7Объект T0 нейтрализовал угрозу."), true);
			}
		}
	}
}
