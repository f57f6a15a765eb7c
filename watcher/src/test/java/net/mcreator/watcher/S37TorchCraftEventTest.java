/*
 * Crafts a stack of four items through the host, then expects a stack containing #01 among the
 * player's stacks, along with the expected chat line.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class S37TorchCraftEventTest extends WatcherTestBase {
    @Test
    void craftingATorchGivesDiscOne() {
        host.craft(new ItemStack(Items.f_42000_, 4));
        assertTrue(player.m_150109_().f_35974_.stream()
                .anyMatch(s -> s.m_41788_() && s.m_41786_().getString().contains("#01")));
        assertTrue(chatHas("выходном потоке верстака"));
    }
}
