/*
 * Lights a mirror void portal with the igniter item and follows the player through it. One tick
 * after lighting, the player is in the MIRROR_VOID level. A portal block placed at the same spot
 * there must not send the player back within 250 ticks, but must do so within the next 100.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.block.MirrorVoidPortalBlock;
import net.mcreator.watcher.init.WatcherModBlocks;
import net.mcreator.watcher.init.WatcherModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class E6MirrorVoidPortalTest extends WatcherTestBase {
    @Test
    void igniterOpensPortalThatTakesPlayerThereAndBackAfterCooldown() {
        ItemStack igniter = new ItemStack(WatcherModItems.MIRROR_VOID.get());
        player.m_8061_(EquipmentSlot.MAINHAND, igniter);
        BlockPos ground = new BlockPos(0, 63, 0);
        igniter.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82539_(ground), Direction.UP, ground, false)));
        // The portal block must appear on the block above the one that was clicked.
        assertSame(WatcherModBlocks.MIRROR_VOID_PORTAL.get(), level.m_8055_(ground.m_7494_()).m_60734_());
        host.tick();
        Level mirror = player.m_9236_();
        assertEquals(MirrorVoidPortalBlock.MIRROR_VOID, mirror.m_46472_());
        // Puts a portal block at the matching position in the mirror level so the return trip has
        // one to start from.
        mirror.m_46597_(ground.m_7494_(), WatcherModBlocks.MIRROR_VOID_PORTAL.get().m_49966_());
        // 250 ticks is not enough to allow a return, so the player must still be in the mirror
        // level; the return must come within 350 ticks in all.
        host.ticks(250);
        assertSame(mirror, player.m_9236_());
        tickUntil(() -> player.m_9236_() == level, 100, "back in the overworld");
    }
}
