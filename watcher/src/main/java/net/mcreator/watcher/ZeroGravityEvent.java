/*
 * Drives a timed per-player event from each server level's END tick, storing an active flag, a
 * counter and a cooldown in the player's persistent data under the three keys below. At dayTime
 * 18000, a player who passes the m_45527_ check at their position has a 15% chance to start it.
 * From then on the counter rises by one per tick, and fixed counter values trigger messages,
 * sounds, particles, an area effect on nearby living entities and a T0EntityEntity spawn. The run
 * ends by passing a message to player.f_8906_.m_9942_. resetEvent stops a run, and a long cooldown
 * blocks new runs afterwards.
 */
package net.mcreator.watcher;

import java.util.List;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ZeroGravityEvent {

    private static final String FLAG_ACTIVE = "zero_grav_active";
    private static final String FLAG_TIMER = "zg_timer";
    private static final String FLAG_COOLDOWN = "zg_cooldown";

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
    	if (event.phase != TickEvent.Phase.END) return;
        if (event.level.m_5776_()) return;

        // Each level visits only its own players, so a player's counters advance only through
        // ticks of the level the player is in.
        if (event.level instanceof ServerLevel world) {
            long dayTime = world.m_46468_() % 24000;

            for (Player playerEntity : world.m_6907_()) {
                if (!(playerEntity instanceof ServerPlayer)) continue;
                ServerPlayer player = (ServerPlayer) playerEntity;

                CompoundTag data = player.getPersistentData();

                // The value read here decides the skip: a stored 1 is written back as 0 but still
                // skips this tick, so a cooldown of n holds the player for n ticks.
                int cooldown = data.m_128451_(FLAG_COOLDOWN);
                if (cooldown > 0) {
                    data.m_128405_(FLAG_COOLDOWN, cooldown - 1);
                }
                if (cooldown > 0) continue;

                // dayTime equals 18000 on a single tick of each 24000 cycle, so each eligible
                // player gets at most one 15% roll per cycle. A run that is already active is not
                // restarted.
                if (dayTime == 18000 && world.m_45527_(player.m_20183_())) {
                    if (!data.m_128471_(FLAG_ACTIVE)) {
                        if (Math.random() < 0.15) { 
                            data.m_128379_(FLAG_ACTIVE, true);
                            data.m_128405_(FLAG_TIMER, 0);
                            player.m_5661_(Component.m_237113_("§8§oВы чувствуете странную вибрацию..."), true);
                        }
                    }
                }

                if (data.m_128471_(FLAG_ACTIVE)) {
                    int timer = data.m_128451_(FLAG_TIMER);
                    // The counter is incremented before any check, so the first active tick sees
                    // timer 1 and the first milestone at 10 comes ten ticks after the start.
                    timer++;
                    data.m_128405_(FLAG_TIMER, timer);

                    // These two player checks end the run through resetEvent, which sets no
                    // cooldown, so the player can be picked again on a later cycle.
                    if (player.m_7500_() || player.m_5833_()) {
                        resetEvent(data);
                        continue;
                    }

                    if (timer == 10) {
                        player.m_5661_(Component.m_237113_("§c§l[!] §cОБНАРУЖЕНА ОШИБКА ПОТОКА: Gravity.dll"), false);
                        world.m_5594_(null, player.m_20183_(), SoundEvents.f_11738_, SoundSource.AMBIENT, 2.0f, 0.1f);
                    }

                    if (timer >= 10 && timer < 40) {
                        // Fires at 10, 15, 20, 25, 30 and 35, giving six bursts before the area
                        // phase.
                        if (timer % 5 == 0) {
                            world.m_8767_(ParticleTypes.f_175830_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 3, 0.5, 0.5, 0.5, 0.1);
                        }
                    }

                    if (timer >= 40 && timer < 160) {
                        // The box is the player's block grown by 20 in every direction. It is
                        // gathered again every tick, so entities that enter it are caught.
                        AABB area = new AABB(player.m_20183_()).m_82400_(20);
                        List<LivingEntity> entities = world.m_45976_(LivingEntity.class, area);

                        for (LivingEntity target : entities) {
                            if (target instanceof T0EntityEntity) continue;
                            
                            if (target instanceof Player p && (p.m_7500_() || p.m_5833_())) continue;

                            // The effect lasts 15 with amplifier 1 and is reapplied every tick
                            // from 40 to 159, so it stays on only while the window lasts and the
                            // target remains in the box.
                            target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 15, 1, true, false, true));
                        }

                        if (timer % 4 == 0) {
                            world.m_8767_(ParticleTypes.f_123789_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 8, 2, 2, 2, 0.05);
                            world.m_8767_(ParticleTypes.f_123785_, player.m_20185_(), player.m_20186_() + 2, player.m_20189_(), 5, 3, 3, 3, 0.02);
                        }

                        // Plays at 40, 60, 80, 100, 120 and 140, six times in all.
                        if (timer % 20 == 0) {
                            world.m_5594_(null, player.m_20183_(), SoundEvents.f_12407_, SoundSource.AMBIENT, 0.8f, 0.1f);
                        }
                        
                        // From 140 to 159 the player alone gets a second effect lasting 40,
                        // reapplied every tick.
                        if (timer >= 140) {
                             player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, true, false));
                        }
                    }

                    if (timer == 160) {
                        // Unlike the loop that applies the effect, this removal skips no one,
                        // including T0EntityEntity and players excluded earlier.
                        List<LivingEntity> entities = world.m_45976_(LivingEntity.class, new AABB(player.m_20183_()).m_82400_(20));
                        for (LivingEntity target : entities) {
                            target.m_21195_(MobEffects.f_19620_);
                        }
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0, true, false));

                        T0EntityEntity t0 = new T0EntityEntity(WatcherModEntities.T_0_ENTITY.get(), world);
                        // three blocks below the player
                        BlockPos spawnPos = player.m_20183_().m_6625_(3);
                        t0.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_146908_(), 0.0F);
                        world.m_7967_(t0);
                        
                        world.m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.AMBIENT, 2.0f, 0.5f);
                        world.m_5594_(null, player.m_20183_(), SoundEvents.f_11860_, SoundSource.AMBIENT, 1.0f, 0.1f);
                        
                        player.m_5661_(Component.m_237113_("§4§lОШИБКА НЕИСПРАВИМА"), false);
                        
                        // Fifty separate calls, each sending one particle at the spawned entity,
                        // one block up.
                        for(int i=0; i<50; i++) {
                            world.m_8767_(ParticleTypes.f_123745_, t0.m_20185_(), t0.m_20186_()+1, t0.m_20189_(), 1, 0.5, 0.5, 0.5, 0.02);
                        }
                    }

                    // resetEvent clears the active flag, so this branch runs once per run even
                    // though it tests for 190 or more. The cooldown is 20 * 60 * 60 = 72000 ticks,
                    // an hour at 20 ticks per second.
                    if (timer >= 190) {
                        resetEvent(data);
                        data.m_128405_(FLAG_COOLDOWN, 20 * 60 * 60);
                        world.m_5594_(null, player.m_20183_(), SoundEvents.f_11983_, SoundSource.AMBIENT, 1.0f, 0.1f);
                        // The address part is the low 32 bits of System.nanoTime in hex, so it
                        // differs between runs.
                        player.f_8906_.m_9942_(Component.m_237113_(
                            "§0§lFATAL ERROR\n\n" +
                            "§7Process: §fminecraft_server.exe\n" +
                            "§7Thread: §fGravityCalculation\n" +
                            "§7Exception: §cAccess Violation (0xC0000005)\n" +
                            "§7Address: §f0x" + Long.toHexString(System.nanoTime() & 0xFFFFFFFFL) + "\n\n" +
                            "§c§lStatus: §4§lTERMINATED BY T0\n\n" +
                            "§8[0x00000000]: Сборка мусора завершена.\n" +
                            "§8[0x00000001]: Поток Gravity.dll поврежден."
                        ));
                    }
                }
            }
        }
    }

    /**
     * Clears only the flag and the counter and leaves the cooldown to the caller, which is why the
     * end-of-run path sets it separately.
     */
    private static void resetEvent(CompoundTag tag) {
        tag.m_128379_(FLAG_ACTIVE, false);
        tag.m_128405_(FLAG_TIMER, 0);
    }
}
