/*
 * Server-side timer that gives each player a chance of a title glitch every 100 ticks of the
 * level's m_46467_ counter. The odds rise with each miss, counted per player in persistent data
 * under "text_glitch_pity". On success, triggerTextGlitch sends title timing and then a random
 * phrase from PHRASES over the player's f_8906_ connection and plays sounds at the player's
 * position. The counter then resets to 0.
 */
package net.mcreator.watcher;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class CenterTextGlitch {

    private static final String[] PHRASES = {
            "§4ОНО СМОТРИТ", "§0ТЫ НЕ ОДИН", "§7СИСТЕМА ДАЕТ СБОЙ",
            "§k010101 §4БЕГИ §k010101", "§8ПОЗАДИ ТЕБЯ", "§cОШИБКА ОБЪЕКТА 0"
    };

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Returns on the START phase or when m_5776_ is true; the ServerPlayer cast below relies
        // on the players that remain.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        ServerPlayer player = (ServerPlayer) event.player;
        Level world = player.m_9236_();
        CompoundTag data = player.getPersistentData();

        // Проверка раз в 5 секунд
        if (world.m_46467_() % 100 == 0) {
            int textPity = data.m_128451_("text_glitch_pity");
            // Шанс с нуля ~1%, прирост +1% за каждую неудачу
            if (world.f_46441_.m_188501_() < (0.01f + (textPity * 0.01f))) {
                triggerTextGlitch(player, world);
                data.m_128405_("text_glitch_pity", 0);
            } else {
                data.m_128405_("text_glitch_pity", textPity + 1);
            }
        }
    }

    private static void triggerTextGlitch(ServerPlayer player, Level world) {
        String randomPhrase = PHRASES[world.f_46441_.m_188503_(PHRASES.length)];

        // Настройка тайминга: Fade In (5 тиков), Stay (30 тиков), Fade Out (10 тиков)
        player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(5, 30, 10));

        // Отправка текста
        player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_(randomPhrase)));

        // Звуковое сопровождение для атмосферы
        world.m_5594_(null, player.m_20183_(), SoundEvents.f_11851_, SoundSource.AMBIENT, 0.6f, 0.2f);

        // Иногда добавляем ещё один звук
        if (world.f_46441_.m_188501_() < 0.2f) {
            world.m_5594_(null, player.m_20183_(), SoundEvents.f_12170_.get(), SoundSource.AMBIENT, 1.5f, 0.1f);
        }
    }
}
