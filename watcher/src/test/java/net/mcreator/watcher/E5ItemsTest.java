/*
 * Checks the mod items through the registry. The transceiver stacks to one, and each of
 * curseddisc_0 to curseddisc_4 plays its own sound for a set length. Using the T0 spawn egg on a
 * block's top face puts a T0 entity on the block above and empties the egg stack.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.mcreator.watcher.init.WatcherModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

class E5ItemsTest extends WatcherTestBase {
    @Test
    void transceiverDiscsAndSpawnEgg() {
        assertEquals(1, WatcherModItems.STRANGETRANSCEIVER.get().m_41459_());
        String[] sounds = {"first_record_event", "wwww", "wqwq", "curseddisc_3", "curseddisc_4"};
        // Lengths are in ticks at 20 per second, so 720 is 36 seconds and 1240 is 62.
        int[] lengths = {720, 640, 940, 1220, 1240};
        for (int i = 0; i < 5; i++) {
            RecordItem disc = (RecordItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("watcher:curseddisc_" + i));
            // The sound and length arrays line up with the disc number, so curseddisc_0 must play
            // first_record_event for 720 ticks.
            assertEquals("watcher:" + sounds[i], disc.getSound().m_11660_().toString());
            assertEquals(lengths[i], disc.getLengthInTicks());
        }
        ItemStack egg = new ItemStack(WatcherModItems.T_0_ENTITY_SPAWN_EGG.get());
        player.m_8061_(EquipmentSlot.MAINHAND, egg);
        BlockPos ground = new BlockPos(3, 63, 0);
        // The hit lands on the top face of the block at y 63, so the entity is expected at the
        // position above it, y 64.
        egg.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82539_(ground), Direction.UP, ground, false)));
        assertTrue(level.entityList().stream().anyMatch(e -> e instanceof T0EntityEntity && e.m_20183_().equals(ground.m_7494_())));
        // The egg stack held one item, so an empty stack shows the use consumed it.
        assertTrue(egg.m_41619_());
    }
}
