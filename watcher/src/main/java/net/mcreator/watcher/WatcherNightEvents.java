/*
 * Runs random night events on the server, only in the level equal to Level.f_46428_. At value
 * 18000 of each 24000 cycle, a roll under 15 starts a blood moon and a roll under 35 otherwise
 * starts heavy fog, and all players in that level get a message and sound. Any value from 0 to 99
 * ends either event. Player ticks read the two static flags: fog refreshes effects every 20
 * counter values and may use up a held item, and blood moon tries to spawn an entity near each
 * player every 600.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class WatcherNightEvents {
    private static final Random RANDOM = new Random();

    /**
     * Both handlers share these flags. At most one is true at a time, because each start branch
     * clears the other flag and the reset clears both.
     */
    private static boolean isBloodMoon = false;
    private static boolean isHeavyFog = false;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Limited to server-side END ticks of a single level, so only that level's clock drives
        // both flags.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_() || event.level.m_46472_() != Level.f_46428_) return;

        Level world = event.level;
        // The value m_46468_ is reduced modulo 24000, so 18000 and 42000 both match the exact tick
        // that rolls once per cycle.
        long time = world.m_46468_() % 24000;

        if (time == 18000) {
            int chance = RANDOM.nextInt(100);
            // If a blood moon is already set, a roll under 15 falls through to the fog branch when
            // fog is off.
            if (chance < 15 && !isBloodMoon) {
                isBloodMoon = true;
                isHeavyFog = false;
                world.m_6907_().forEach(p -> {
                    p.m_5661_(Component.m_237113_("§4Луна окрасилась кровью..."), true);
                    p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_12563_, SoundSource.AMBIENT, 0.5f, 0.1f);
                });
            } else if (chance < 35 && !isHeavyFog) {
                isHeavyFog = true;
                isBloodMoon = false;
                world.m_6907_().forEach(p -> {
                    p.m_5661_(Component.m_237113_("§8Мир поглощает туман..."), true);
                    p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_11689_.get(), SoundSource.AMBIENT, 0.8f, 0.5f);
                });
            }
        }

        // Once both flags are cleared this condition fails, so the message goes out once. The
        // 100-tick window still ends the event when the clock skips 0 but lands below 100.
        if (time >= 0 && time < 100 && (isBloodMoon || isHeavyFog)) {
            isBloodMoon = false;
            isHeavyFog = false;
            world.m_6907_().forEach(p -> p.m_5661_(Component.m_237113_("§eКошмар отступает..."), true));
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        // Runs every 20th value of the player's f_19797_ counter. Each pass refreshes 100-tick
        // effects, so they last while fog holds and fade within about five seconds after it ends.
        if (isHeavyFog && event.player.f_19797_ % 20 == 0) {
            event.player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, false));
            event.player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false));

            ItemStack main = event.player.m_21205_();
            // This is checked every 20 ticks, so a 1 in 60 roll averages one m_41774_(1) call per
            // 1200 ticks while the item is held.
            if (main.m_150930_(Items.f_42000_) && RANDOM.nextInt(60) == 0) {
                main.m_41774_(1);
                event.player.m_9236_().m_5594_(null, event.player.m_20183_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }

        // Every 600 values of the counter, 30 seconds at 20 ticks per second, counted separately
        // for each player.
        if (isBloodMoon && event.player.f_19797_ % 600 == 0) {
            if (event.player.m_9236_() instanceof ServerLevel sl) {
                spawnWatcherNearPlayer(sl, event.player.m_20183_());
            }
        }
    }

    private static void spawnWatcherNearPlayer(ServerLevel world, BlockPos pos) {
        ResourceLocation entityId = new ResourceLocation("watcher", "watcher_entity_1");
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(entityId);
        // Returns without spawning when the id is not in the entity registry.
        if (type == null) return;

        // Offsets range from -8 to 7 on both x and z.
        int rx = pos.m_123341_() + (RANDOM.nextInt(16) - 8);
        int rz = pos.m_123343_() + (RANDOM.nextInt(16) - 8);
        int ry = world.m_6924_(Heightmap.Types.MOTION_BLOCKING, rx, rz);

        BlockPos spawnPos = new BlockPos(rx, ry, rz);

        // Both this position and the one above must pass m_46859_. Otherwise this attempt is
        // dropped until the next 600 mark.
        if (world.m_46859_(spawnPos) && world.m_46859_(spawnPos.m_7494_())) {
            WatcherEntity1 watcher = new WatcherEntity1(
                    (EntityType<? extends Monster>) type,
                    world
            );

            // Centers the entity on the block with a random yaw from 0 to 360 and pitch 0.
            watcher.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
                    RANDOM.nextFloat() * 360, 0.0f);

            // m_6518_ is called with MobSpawnType.EVENT before the entity is added to the level.
            watcher.m_6518_(world, world.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            world.m_7967_(watcher);
            world.m_5594_(null, spawnPos, SoundEvents.f_11851_, SoundSource.HOSTILE, 1.0F, 0.1F);
        }
    }
}
