/*
 * Counts this player's end-of-tick player ticks in persistent data. When the count reaches a
 * per-player target, fixed on the first tick between 3600 and 8399, it gives a three-page written
 * book, applies two 40-tick effects, plays two sounds and sends a chat line. A stored flag stops
 * all later ticks for that player, so the sequence runs once. onPlayerTick owns the three data
 * keys, and giveLoreBook only builds the item and hands it over.
 */
package net.mcreator.threshold.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class LoreBookEvent {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in two phases, so acting only on END keeps the counter from rising
        // twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        // Returns when the level's f_46443_ flag is set, so the counter advances in only one copy
        // of the persistent data.
        if (event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        CompoundTag data = player.getPersistentData();

        // Если книга уже была выдана — выходим
        if (data.m_128471_("watcher_book_given")) return;

        // A missing key reads as 0, so the first counted tick stores 1.
        int timer = data.m_128451_("watcher_book_timer");
        timer++;
        data.m_128405_("watcher_book_timer", timer);

        // Задаем случайное время ожидания.
        // Это время сохраняется в данных, чтобы оно не менялось между тиками
        int targetTime = data.m_128441_("watcher_target_time") ? data.m_128451_("watcher_target_time") : 3600;
        // The 3600 above is only kept on ticks where the key already exists. On the first tick it
        // is replaced by 3600 plus a roll below 4800: a roll of 1200 gives 4800 ticks, and the
        // largest value is 8399.
        if (!data.m_128441_("watcher_target_time")) {
            targetTime = 3600 + player.m_9236_().f_46441_.m_188503_(4800); // от 3 до 7 минут
            data.m_128405_("watcher_target_time", targetTime);
        }

        // Using >= still fires if the stored counter is already past the target.
        if (timer >= targetTime) {
            giveLoreBook(player);
            // The flag is set right after the book is given, so the early return at the top ends
            // every later tick for this player, while the counter and target keys stay stored.
            data.m_128379_("watcher_book_given", true);

            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2));

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12019_,
                    SoundSource.PLAYERS, 1.0f, 0.5f);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11851_,
                    SoundSource.PLAYERS, 0.6f, 0.1f);

            player.m_5661_(Component.m_237113_("§c§l[!] §fВ вашем инвентаре обнаружен посторонний объект."), false);
        }
    }

    private static void giveLoreBook(Player player) {
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag nbt = book.m_41784_();
        nbt.m_128359_("title", "§4LOG_FILE_#00");
        nbt.m_128359_("author", "§lT0");

        // m_203543_ yields an Optional key, and its m_135782_().m_135815_() string fills the
        // second page. When there is no key, the literal "пустоте" is used instead.
        String biomeName = player.m_9236_().m_204166_(player.m_20183_())
                .m_203543_()
                .map(key -> key.m_135782_().m_135815_())
                .orElse("пустоте");

        // Each page is a string tag holding the Component.Serializer form of a text component, not
        // the plain text itself.
        ListTag pages = new ListTag();

        // Страница 1
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("§0ENTRY #1\n\nОбъект: §8" + player.m_7755_().getString() + "§0\nСтатус: §lПОГЛОЩЕНИЕ§r\n\nКод прописан."))));

        // Страница 2
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("§0Я видел тебя в §l" + biomeName + "§r.\nЯ видел, как ты прятался.\n\n§4НЕ ДУМАЙ, ЧТО СТЕНЫ ТЕБЯ СПАСУТ."))));

        // Страница 3
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("§0" + player.m_7755_().getString() + ", обернись.\n\n§k################\n\n§4§lТЫ СЛЕДУЮЩИЙ."))));

        nbt.m_128365_("pages", pages);

        // When m_36054_ reports false for the stack, the same book is passed to m_36176_, so a
        // refused insert still hands it to the player.
        if (!player.m_150109_().m_36054_(book)) {
            player.m_36176_(book, false);
        }
    }
}
