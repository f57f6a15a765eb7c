/*
 * Occasionally spawns the t_0 entity behind a player who is mining below Y 0, and removes the
 * entity as soon as a nearby player looks at it. Each block broken below Y 0 raises a per-player
 * counter that lifts the spawn chance; only a successful spawn resets the counter. Every player
 * tick, the handler scans for the entity within 30 blocks and discards any that is both in the
 * player's view cone and in clear line of sight.
 */
package net.mcreator.watcher;

import java.util.List;

import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class TunnelStalkerEvent {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        LevelAccessor worldAccessor = event.getLevel();
        // Client-side break events are ignored, so counting and spawning happen once, on the
        // server.
        if (worldAccessor.m_5776_()) return;

        if (event.getPlayer() instanceof ServerPlayer player) {
            if (worldAccessor instanceof ServerLevel world) {
                // Наблюдение действует только ниже Y = 0
                CompoundTag data = player.getPersistentData();

                if (player.m_20186_() < 0.0) {
                    // Breaks at Y 0 or above leave the counter unchanged, so it carries over
                    // between mining trips.
                    int mineCount = data.m_128451_("tunnel_pity") + 1;
                    data.m_128405_("tunnel_pity", mineCount);

                    // Базовый шанс 0.4%, растет на 0.02% за каждый сломанный блок
                    float chance = 0.004F + (mineCount * 0.0002F);

                    // With the counter at 10, the chance is 0.004 + 10 × 0.0002 = 0.006; it
                    // reaches 1.0 at 4980 breaks. If the spawn finds no room, the counter keeps
                    // growing.
                    if (world.f_46441_.m_188501_() < chance) {
                        if (spawnStalkerInTunnel(world, player)) {
                            data.m_128405_("tunnel_pity", 0); // Сброс счетчика при успехе
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches opposite the player's facing, 4 to 8 blocks out, and takes the first spot where the
     * block below passes the state check and the spot and the block above it are empty. A null
     * spawn result moves on to the next distance. Returns true only when an entity was created.
     */
    private static boolean spawnStalkerInTunnel(ServerLevel world, ServerPlayer player) {
        Direction direction = player.m_6350_().m_122424_();
        for (int i = 4; i <= 8; i++) {
            BlockPos checkPos = player.m_20183_().m_5484_(direction, i);

            if (world.m_8055_(checkPos.m_7495_()).m_60804_(world, checkPos.m_7495_()) &&
                    world.m_46859_(checkPos) && world.m_46859_(checkPos.m_7494_())) {

                if (WatcherModEntities.T_0_ENTITY != null) {
                    Entity stalker = WatcherModEntities.T_0_ENTITY.get().m_262496_(world, checkPos, MobSpawnType.EVENT);

                    if (stalker != null) {
                        world.m_5594_(null, checkPos, SoundEvents.f_11852_, SoundSource.HOSTILE, 0.5F, 0.1F);
                        world.m_8767_(ParticleTypes.f_123762_,
                                checkPos.m_123341_() + 0.5, checkPos.m_123342_(), checkPos.m_123343_() + 0.5,
                                5, 0.0, 0.0, 0.0, 0.02);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * АНТИ-АБУЗ СИСТЕМА:
     * Сущность исчезает, если на неё посмотрели глазами.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The cast to ServerPlayer relies on the not-client-side check in this condition.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            ServerPlayer player = (ServerPlayer) event.player;
            ServerLevel world = (ServerLevel) player.m_9236_();

            // Поиск сущностей рядом с игроком
            List<? extends Entity> stalkers = world.m_143280_(
                    WatcherModEntities.T_0_ENTITY.get(),
                    (Entity entity) -> entity.m_20270_(player) < 30.0F
            );

            // Both tests must pass: a stalker behind the player has line of sight but is outside
            // the cone, and one behind a wall is in the cone but has no line of sight.
            for (Entity stalker : stalkers) {
                // Проверка: видит ли игрок сущность И смотрит ли он на неё
                if (player.m_142582_(stalker) && isLookingAt(player, stalker)) {
                    // Эффект "растворения"
                    world.m_5594_(null, stalker.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.2F, 0.5F);
                    world.m_8767_(ParticleTypes.f_123789_,
                            stalker.m_20185_(), stalker.m_20186_() + 1.0, stalker.m_20189_(),
                            20, 0.3, 0.6, 0.3, 0.05);

                    stalker.m_146870_(); // Удаляет сущность из мира
                }
            }
        }
    }

    /**
     * Takes the dot product of the normalized view vector and the normalized eye-to-eye vector,
     * which is the cosine of the angle between them. A target straight ahead gives 1 and passes;
     * one at a right angle gives 0 and fails.
     */
    private static boolean isLookingAt(ServerPlayer player, Entity target) {
        Vec3 viewVec = player.m_20252_(1.0F).m_82541_();
        Vec3 targetVec = new Vec3(target.m_20185_() - player.m_20185_(), target.m_20188_() - player.m_20188_(), target.m_20189_() - player.m_20189_()).m_82541_();
        // Угол прицела ~50 градусов (0.65)
        return viewVec.m_82526_(targetVec) > 0.65;
    }
}
