/*
 * Counts down on client ticks, then scans a box around the local player for six block types. It
 * replaces one or two random matches with the default state of Blocks.f_50016_ in the client
 * level. When an integrated server is present, it does the same in the server level of that
 * dimension through WatcherMod.queueServerWork. Each replacement plays a sound at the block,
 * sometimes a second one at the player, and emits eight particles. checkTimer and RANDOM are
 * static and shared for the session.
 */
package net.mcreator.watcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class LightSnuffer {
    private static final Random RANDOM = new Random();
    /**
     * The first scan comes after 200 to 299 ticks.
     */
    private static int checkTimer = 200 + RANDOM.nextInt(100);

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Counting pauses while there is no player or level.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        if (checkTimer > 0) {
            checkTimer--;
        } else {
            snuffNearbyLights(mc.f_91073_, mc.f_91074_);
            // Интервал плавает от 8 до 20 секунд
            checkTimer = 160 + RANDOM.nextInt(240);
        }
    }

    private static void snuffNearbyLights(Level world, Player player) {
        BlockPos playerPos = player.m_20183_();
        // Ищем источники света в радиусе 8 блоков
        List<BlockPos> foundLights = new ArrayList<>();

        int radius = 8;
        // The box spans 17 by 7 by 17 positions, 2023 block reads per scan, and reaches only three
        // blocks below and above the player's m_20183_ position.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos checkPos = playerPos.m_7918_(x, y, z);
                    BlockState state = world.m_8055_(checkPos);

                    // Список того, что "глушим"
                    if (state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_) ||
                            state.m_60713_(Blocks.f_50139_) || state.m_60713_(Blocks.f_50140_) ||
                            state.m_60713_(Blocks.f_50681_) || state.m_60713_(Blocks.f_50682_)) {

                        foundLights.add(checkPos);
                    }
                }
            }
        }

        if (!foundLights.isEmpty()) {
            // Выбираем 1-2 случайных источника
            int toSnuff = RANDOM.nextInt(2) + 1;
            // Caps the count at the list size, so with one match only one replacement runs even
            // when toSnuff is 2.
            for (int i = 0; i < Math.min(toSnuff, foundLights.size()); i++) {
                // Indices are drawn with replacement from an unchanged list, so two draws can pick
                // the same position and repeat the sound and particles there.
                BlockPos target = foundLights.get(RANDOM.nextInt(foundLights.size()));

                // Заменяем блок на воздух
                world.m_7731_(target, Blocks.f_50016_.m_49966_(), 3);
                MinecraftServer server = Minecraft.m_91087_().m_91092_();
                // Skipped when m_91092_ returns null, leaving only the client level changed;
                // otherwise the server level is looked up by this level's m_46472_ key and updated
                // with delay 0.
                if (server != null) WatcherMod.queueServerWork(0, () -> server.m_129880_(world.m_46472_()).m_7731_(target, Blocks.f_50016_.m_49966_(), 3));

                // Звук на месте потушенного источника
                world.m_7785_(target.m_123341_(), target.m_123342_(), target.m_123343_(), 
                    SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5f, 1.2f, false);

                // Иногда ещё и звук рядом с игроком
                if (RANDOM.nextBoolean()) {
                    world.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                        SoundEvents.f_11899_, SoundSource.AMBIENT, 0.3f, 0.1f, false);
                }

                // Частицы на месте потушенного источника
                for(int j=0; j<8; j++) {
                    // The 0.5 and 0.3 offsets place the particles near the middle of the block,
                    // rising at 0.02 on the second axis only.
                    world.m_7106_(ParticleTypes.f_123755_, target.m_123341_() + 0.5, target.m_123342_() + 0.3, target.m_123343_() + 0.5, 0, 0.02, 0);
                }
            }
        }
    }
}
