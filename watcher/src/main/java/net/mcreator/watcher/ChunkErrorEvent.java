/*
 * Server-side level tick handler that runs only when the level's m_46468_ value modulo 24000 is
 * exactly 16000. At that tick it rolls for each player in the level whose m_5833_ is false. The
 * miss counter "chunk_error_pity" in each player's persistent data raises the odds. On success,
 * executeGlitch lifts balls of blocks around 3 to 5 random centres near the player, clearing each
 * source to Blocks.f_50016_ state, and then sends a sound and three messages.
 */
package net.mcreator.watcher;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "watcher")
public class ChunkErrorEvent {

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level == null || event.level.m_5776_())
            return;

        ServerLevel world = (ServerLevel) event.level;

        // Срабатывает в 22:00
        long time = world.m_46468_() % 24000;
        // Exact equality limits the roll to one tick per 24000-tick cycle. If the value skips over
        // 16000, that cycle has no roll.
        if (time == 16000L) {

            for (Player player : world.m_6907_()) {
                // Игроков в режиме наблюдателя пропускаем
                if (player.m_5833_()) {
                    continue;
                }

                CompoundTag data = player.getPersistentData();
                int chunkPity = data.m_128451_("chunk_error_pity");

                // 15% шанса + рост
                if (world.f_46441_.m_188501_() < (0.15f + (chunkPity * 0.20f))) {
                    executeGlitch(player, world);
                    data.m_128405_("chunk_error_pity", 0);
                } else {
                    data.m_128405_("chunk_error_pity", chunkPity + 1);
                }
            }
        }
    }

    public static void executeGlitch(Player player, ServerLevel world) {
        // Рисуем 3-5 "плавающих" блоков
        int glitchesCount = 3 + world.f_46441_.m_188503_(3);

        for (int g = 0; g < glitchesCount; g++) {
            // Центр аномалии — неподалеку от игрока
            BlockPos center = player.m_20183_().m_7918_(
                    world.f_46441_.m_188503_(30) - 15,
                    world.f_46441_.m_188503_(10) - 5,
                    world.f_46441_.m_188503_(30) - 15);

            int radius = 2 + world.f_46441_.m_188503_(3); // Радиус 2-4 блока
            int liftHeight = 10 + world.f_46441_.m_188503_(10); // Высота подъема 10-19 блоков

            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        BlockPos target = center.m_7918_(x, y, z);

                        // The squared radius is the bound: 4 for radius 2 and 16 for radius 4,
                        // which trims the cube loop's corners.
                        if (target.m_123331_(center) <= radius * radius) {
                            BlockState state = world.m_8055_(target);

                            // Leaves out states where m_60795_ is true and the Blocks.f_50752_
                            // block.
                            if (!state.m_60795_() && state.m_60734_() != Blocks.f_50752_) {
                                // Высота подъема фиксирована для всей пачки
                                BlockPos finalPos = target.m_6630_(liftHeight);

                                // The destination is written before the source is cleared. With
                                // the lift of at least 10 from the comment above and a ball at
                                // most 9 rows tall, a lifted block never lands inside its own
                                // ball. It does overwrite whatever sits at the destination and may
                                // fall inside a later centre's ball.
                                world.m_7731_(finalPos, state, 3);
                                world.m_7731_(target, Blocks.f_50016_.m_49966_(), 3);

                                if (world.f_46441_.m_188501_() < 0.15f) {
                                    world.m_8767_(ParticleTypes.f_123760_,
                                            target.m_123341_() + 0.5, target.m_123342_() + 0.5, target.m_123343_() + 0.5,
                                            3, 0.1, 0.1, 0.1, 0.01);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Звук и сообщение
        world.m_5594_(null, player.m_20183_(),
                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.warden.heartbeat")),
                SoundSource.AMBIENT, 1.5f, 0.5f);

        // Both numbers are the position's m_123341_ and m_123343_ values shifted right by 4, a
        // floor division by 16: -1 gives -1 and 33 gives 2.
        player.m_5661_(
                Component.m_237113_(
                        "§4[CRITICAL] §7Sector corruption: Chunk " + (player.m_20183_().m_123341_() >> 4) + ":"
                                + (player.m_20183_().m_123343_() >> 4)),
                true);

        player.m_213846_(
                Component.m_237113_("§e[L] Error: 1282 (Invalid operation) at " + player.m_20183_().m_123344_()));

        player.m_213846_(Component.m_237113_("§8§oПоток данных поврежден. Стабилизация невозможна."));
    }
}
