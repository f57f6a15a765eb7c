/*
 * Every 300 game ticks, each player rolls a spawn chance that grows by 5 points after every failed
 * roll. On success it spawns 2 or 3 mobs of three possible types, 12 to 16 blocks away, each named
 * with a random 6- to 9-digit binary string and given two 300-tick effects. The pity count lives
 * in the player's persistent data and resets on every success.
 */
package net.mcreator.watcher;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class BinaryMobSpawnEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;
        Level world = player.m_9236_();
        CompoundTag data = player.getPersistentData();

        // Проверка каждые 300 тиков (15 секунд)
        if (world.m_46467_() % 300 == 0) {
            int pity = data.m_128451_("binary_pity");
            // Pity 0 gives 3% and pity 1 gives 8%. From pity 20 the chance exceeds 1, so the roll
            // always succeeds.
            float chance = 0.03f + (pity * 0.05f); // Начальный шанс 3%

            if (world.f_46441_.m_188501_() < chance) {
                // Pity resets even if no mob actually spawned because every spot failed the check
                // below.
                spawnBinarySquad((ServerLevel) world, player);
                data.m_128405_("binary_pity", 0);
            } else {
                data.m_128405_("binary_pity", pity + 1);
            }
        }
    }

    private static void spawnBinarySquad(ServerLevel world, Player player) {
        RandomSource random = world.m_213780_();
        // Спавним сразу группу мобов (2-3 штуки)
        int count = 2 + random.m_188503_(2);

        for (int i = 0; i < count; i++) {
            double angle = random.m_188500_() * 2 * Math.PI;
            // The angle is uniform around the player, the distance is uniform from 12 to 16, and
            // the height is the player's own y.
            double dist = 12 + random.m_188500_() * 4;

            BlockPos spawnPos = BlockPos.m_274561_(
                    player.m_20185_() + Math.cos(angle) * dist,
                    player.m_20186_(),
                    player.m_20189_() + Math.sin(angle) * dist
            );

            // Positions where m_46859_ fails for spawnPos.m_7494_() are skipped without retrying,
            // so a squad can be smaller than count.
            if (world.m_46859_(spawnPos.m_7494_())) {
                EntityType<? extends Mob> type = getRandomMobType(random);
                Mob entity = type.m_20615_(world);

                // m_20615_ can return null, and that mob is then skipped.
                if (entity != null) {
                    String binaryName = generateBinaryString(random);
                    entity.m_6593_(Component.m_237113_("§7" + binaryName));
                    entity.m_20340_(true);

                    // КОРОТКАЯ АНОМАЛИЯ: 15 секунд (300 тиков)
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, 10, false, false));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 300, 10, false, false));

                    // The mob is centred on the block and given a random yaw from 0 to 360.
                    entity.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, random.m_188501_() * 360, 0.0f);

                    world.m_7967_(entity);

                    // Эффект "всплеска" аномалии
                    world.m_8767_(ParticleTypes.f_123808_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 10, 0.2, 0.5, 0.2, 0.05);
                }
            }
        }

        // Низкий гул
        world.m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.HOSTILE, 0.4f, 0.1f);
    }

    private static EntityType<? extends Mob> getRandomMobType(RandomSource random) {
        int r = random.m_188503_(3);
        // Each of the three types has a 1-in-3 chance.
        return r == 0 ? EntityType.f_20501_ : (r == 1 ? EntityType.f_20524_ : EntityType.f_20479_);
    }

    private static String generateBinaryString(RandomSource random) {
        StringBuilder sb = new StringBuilder();
        // Gives a string of 6 to 9 digits, each 0 or 1 with equal odds.
        int length = 6 + random.m_188503_(4);
        for (int i = 0; i < length; i++) {
            sb.append(random.m_188499_() ? "1" : "0");
        }
        return sb.toString();
    }
}
