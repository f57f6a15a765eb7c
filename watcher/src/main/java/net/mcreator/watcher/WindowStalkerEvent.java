/*
 * Runs a per-player scare sequence on each server player tick, keeping all its state in the
 * player's persistent data under stalker_active, stalker_phase and stalker_timer. At night, when
 * the m_45527_ check on the block above the player fails, a rare roll arms the sequence. After
 * that it advances only on ticks when the player's line of sight hits one of two block kinds
 * within six blocks. Phase 0 plays a first cue and phase 1 counts looking ticks. Phase 2 spawns a
 * T0EntityEntity beside the block, queues its removal and clears all three keys.
 */
package net.mcreator.watcher;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WindowStalkerEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Work runs once per tick, in the END phase, and stops wherever m_5776_ is true, which
        // leaves the ServerLevel cast on the next lines to server levels only.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;
        ServerLevel world = (ServerLevel) player.m_9236_();
        
        // Position within the 24000-tick day cycle; a game time of 37500 gives 13500, which passes
        // the night test below.
        long time = world.m_46468_() % 24000;
        CompoundTag data = player.getPersistentData();

        if (time > 13000 && !world.m_45527_(player.m_20183_().m_7494_())) {
            // About one chance in a thousand per qualifying tick. The check on stalker_active
            // keeps a sequence that is already running from being reset to phase 0.
            if (world.f_46441_.m_188501_() < 0.001f) {
                if (!data.m_128471_("stalker_active")) {
                    data.m_128379_("stalker_active", true);
                    data.m_128405_("stalker_phase", 0);
                }
            }
        }

        if (data.m_128471_("stalker_active")) {
            Vec3 eyePos = player.m_20299_(1.0F);
            Vec3 lookVec = player.m_20252_(1.0F);
            // End of a six-block ray along the view. The ray test collides with block shapes and
            // ignores fluids.
            Vec3 reachVec = eyePos.m_82549_(lookVec.m_82490_(6.0D));
            
            BlockHitResult result = world.m_45547_(new ClipContext(eyePos, reachVec, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
            BlockPos targetPos = result.m_82425_();
            
            // Everything below runs only while the hit block is one of the two kinds, so looking
            // away pauses the sequence without clearing it.
            if (world.m_8055_(targetPos).m_60713_(Blocks.f_50058_) || world.m_8055_(targetPos).m_60713_(Blocks.f_50185_)) {
                // The phase is read once here, so a phase change made in one branch takes effect
                // only from the next tick; phase 0 and phase 1 never both run in the same tick.
                int phase = data.m_128451_("stalker_phase");
                int timer = data.m_128451_("stalker_timer");

                if (phase == 0) {
                    world.m_5594_(null, targetPos, SoundEvents.f_215762_, SoundSource.AMBIENT, 0.8f, 0.5f);
                    world.m_8767_(ParticleTypes.f_123790_, targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 0.5, targetPos.m_123343_() + 0.5, 5, 0.2, 0.2, 0.2, 0.02);
                    data.m_128405_("stalker_phase", 1);
                    data.m_128405_("stalker_timer", 0);
                }

                if (phase == 1) {
                    data.m_128405_("stalker_timer", timer + 1);
                    // timer is the value from before this tick's increment, so cues fire at 0, 12,
                    // 24 and 36. Phase 2 is set on the tick timer reaches 45, the 46th looking
                    // tick in phase 1.
                    if (timer % 12 == 0) {
                        world.m_5594_(null, targetPos, SoundEvents.f_11985_, SoundSource.HOSTILE, 1.0f, 0.5f);
                        world.m_8767_(ParticleTypes.f_123797_, targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 0.5, targetPos.m_123343_() + 0.5, 3, 0.1, 0.1, 0.1, 0.05);
                    }
                    if (timer >= 45) {
                        data.m_128405_("stalker_phase", 2);
                    }
                }

                if (phase == 2) {
                    world.m_5594_(null, targetPos, SoundEvents.f_11983_, SoundSource.HOSTILE, 1.2f, 0.8f);
                    // 2001: block break particles and sound
                    world.m_46796_(2001, targetPos, Block.m_49956_(Blocks.f_50058_.m_49966_()));

                    // The spawn spot is the neighbour of the hit block on the side the ray struck,
                    // centred in x and z and facing along the player's yaw.
                    BlockPos spawnPos = targetPos.m_121945_(result.m_82434_());
                    T0EntityEntity stalker = new T0EntityEntity(WatcherModEntities.T_0_ENTITY.get(), world);
                    stalker.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_146908_(), 0.0F);
                    world.m_7967_(stalker);
                    
                    player.m_5661_(Component.m_237113_("§4КТО-ТО СМОТРИТ"), true);
                    
                    // The lambda keeps references to stalker and world and runs after a delay of
                    // 15 through WatcherMod.queueServerWork. It calls m_146870_ on the entity and
                    // spawns particles one block above where the entity then stands.
                    WatcherMod.queueServerWork(15, () -> {
                        stalker.m_146870_();
                        world.m_8767_(ParticleTypes.f_123765_, stalker.m_20185_(), stalker.m_20186_() + 1, stalker.m_20189_(), 10, 0.3, 0.5, 0.3, 0.1);
                    });

                    // Clearing all three keys returns the player to the unarmed state, so a new
                    // sequence needs another successful roll.
                    data.m_128379_("stalker_active", false);
                    data.m_128405_("stalker_timer", 0);
                    data.m_128405_("stalker_phase", 0);
                }
            }
        }
    }
}
