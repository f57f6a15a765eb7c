/*
 * Runs a timed sequence on the server for one player. startGlitch arms it by writing
 * "glitch_active", stage 1 and the current game time into persistent data, and does nothing if the
 * sequence is already active. On each END player tick, once enough game time has passed since
 * "glitch_last_time", stages 1 to 4 each send a fake error line, play a click and advance the
 * stage. Stage 5 sends the final line, plays one sound two blocks away and one at the player,
 * applies a short effect and clears the flag.
 */
package net.mcreator.watcher;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class FakeErrorGlitch {

    // Метод для запуска (вызываем из других событий)
    public static void startGlitch(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        // A player who is already active keeps the current stage and time, so repeated calls do
        // not restart the sequence.
        if (!data.m_128471_("glitch_active")) {
            data.m_128379_("glitch_active", true);
            data.m_128405_("glitch_stage", 1);
            data.m_128356_("glitch_last_time", player.m_9236_().m_46467_());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        
        // The cast relies on the m_5776_ check above having filtered out the other side.
        ServerPlayer player = (ServerPlayer) event.player;
        CompoundTag data = player.getPersistentData();
        if (!data.m_128471_("glitch_active")) return;

        Level world = player.m_9236_();
        int stage = data.m_128451_("glitch_stage");
        long lastTime = data.m_128454_("glitch_last_time");
        long currentTime = world.m_46467_();

        // Интервал между ошибками: 41-60 тиков
        if (currentTime - lastTime > 40 + world.f_46441_.m_188503_(20)) {
            
            if (stage <= 4) {
                // Фейковая ошибка OpenGL
                player.m_5661_(Component.m_237113_("§e[OpenGL] Error: 1282 (Invalid operation)"), false);
                
                // Резкие звуки системы
                world.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:ui.button.click")), SoundSource.MASTER, 0.5f, 2.0f);
                
                // Storing the current time here starts the next interval, so four warnings come
                // before stage 5.
                data.m_128405_("glitch_stage", stage + 1);
                data.m_128356_("glitch_last_time", currentTime);
            } 
            else if (stage == 5) {
                // ФИНАЛЬНЫЙ СКРИМЕР
                player.m_5661_(Component.m_237113_("§e[OpenGL] Error: 0 (Here I am.)"), false);
                
                // Позади игрока
                BlockPos backPos = player.m_20183_().m_5484_(player.m_6350_().m_122424_(), 2);
                world.m_5594_(null, backPos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.enderman.stare")), SoundSource.AMBIENT, 1.0f, 0.5f);
                
                // Леденящий жутковатый звук прямо в уши
                world.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.guardian.attack")), SoundSource.MASTER, 0.4f, 2.0f);

                // Кратковременная слепота, чтобы добить
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 0, false, false));
                
                // The stage stays at 5 in the tag, but the next startGlitch resets it to 1.
                data.m_128379_("glitch_active", false); // Конец ивента
            }
        }
    }
}
