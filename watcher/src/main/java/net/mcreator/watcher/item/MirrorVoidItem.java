/*
 * Single-stack item that, when used on a block, puts a MirrorVoidPortalBlock in the space directly
 * above the clicked block if world.m_46859_ allows it, and returns FAIL otherwise.
 */
package net.mcreator.watcher.item;

import net.mcreator.watcher.init.WatcherModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class MirrorVoidItem extends Item {
	public MirrorVoidItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		BlockPos above = context.m_8083_().m_7494_();
		if (!world.m_46859_(above))
			return InteractionResult.FAIL;
		world.m_46597_(above, WatcherModBlocks.MIRROR_VOID_PORTAL.get().m_49966_());
		// The block is set either way; only the returned result depends on f_46443_, the same flag
		// that makes MirrorVoidPortalBlock return early.
		return InteractionResult.m_19078_(world.f_46443_);
	}
}
