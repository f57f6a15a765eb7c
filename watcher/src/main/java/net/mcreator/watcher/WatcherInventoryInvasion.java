/*
 * When a player wakes up, a 30% roll applies three mob effects and shows a line of text. It then
 * visits every position in a box around the player, planting items into nearby
 * RandomizableContainerBlockEntity containers and sometimes clearing blocks of two given kinds,
 * and finishes with one ambient sound. modifyContainerContent does the per-container work and
 * overwrites a single random slot.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherInventoryInvasion {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        Player player = event.getEntity();
        Level world = player.m_9236_();

        // Вероятность ивента утром (30%)
        if (!world.m_5776_() && RANDOM.nextFloat() < 0.3f) {
            // 1. Эффекты
            player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 400, 1));
            // Together with the effect above, the durations are 400, 160 and 60 ticks, which is
            // 20, 8 and 3 seconds at 20 ticks per second.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0));
            player.m_5661_(Component.m_237113_("§8§oКто-то стоял у изголовья..."), true);

            // 2. Воровство и подмена
            BlockPos playerPos = player.m_20183_();
            // The box runs from offset (-8,-2,-8) to (8,2,8) around the player's block, and each
            // position is checked both for a container and for the two block kinds.
            BlockPos.m_121990_(playerPos.m_7918_(-8, -2, -8), playerPos.m_7918_(8, 2, 8)).forEach(pos -> {
                BlockEntity be = world.m_7702_(pos);
                if (be instanceof RandomizableContainerBlockEntity container) {
                    if (RANDOM.nextInt(3) == 0) { // 33% шанс залезть в каждый контейнер рядом
                        modifyContainerContent(container);
                    }
                }
                // 3. Гашение факелов
                if (world.m_8055_(pos).m_60713_(Blocks.f_50081_) || world.m_8055_(pos).m_60713_(Blocks.f_50082_)) {
                     // Each matching block has a 1 in 10 chance, so in an area with 20 such blocks
                     // about 2 are replaced, each with its own sound.
                     if (RANDOM.nextInt(10) == 0) {
                         world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                         world.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5f, 1.0f);
                     }
                }
            });

            world.m_5594_(null, playerPos, SoundEvents.f_11851_, SoundSource.AMBIENT, 0.4f, 0.1f);
        }
    }

    /**
     * Puts one new stack into a random slot and replaces whatever was there. A container reporting
     * size 0 is left alone, because nextInt(0) would throw.
     */
    private static void modifyContainerContent(RandomizableContainerBlockEntity container) {
        int size = container.m_6643_();
        if (size <= 0) return;
        int slot = RANDOM.nextInt(size);
        
        // Выбираем, чем подменить предмет
        int type = RANDOM.nextInt(3);
        ItemStack gift;

        switch (type) {
            case 0: // Записка
                gift = new ItemStack(Items.f_42516_);
                String[] msgs = {"ТЫ НЕ ОДИН", "Я ЗДЕСЬ", "000.jar", "СМОТРИ НАЗАД"};
                gift.m_41714_(Component.m_237113_("§4" + msgs[RANDOM.nextInt(msgs.length)]));
                break;
            case 1:
                gift = new ItemStack(Items.f_42583_, RANDOM.nextInt(5) + 1);
                break;
            case 2:
                gift = new ItemStack(Items.f_42500_, 1);
                break;
            default:
                gift = ItemStack.f_41583_;
        }

        if (!gift.m_41619_()) {
            container.m_6836_(slot, gift);
            container.m_6596_();
        }
    }
}
