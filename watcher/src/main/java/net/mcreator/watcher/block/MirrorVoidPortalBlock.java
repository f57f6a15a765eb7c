/*
 * Block that moves a ServerPlayer between mirror_void and another dimension. When m_7892_ is
 * called with such a player, it picks the opposite dimension from the current one, looks that
 * level up on the server and moves the player there with the same position and facing.
 * MirrorVoidItem is what places this block.
 */
package net.mcreator.watcher.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MirrorVoidPortalBlock extends Block {
	public static final ResourceKey<Level> MIRROR_VOID = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("watcher", "mirror_void"));

	public MirrorVoidPortalBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(-1.0F));
	}

	@Override
	public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
		// Skips calls where world.f_46443_ is set, any entity that is not a ServerPlayer, and
		// players for which m_20092_ returns true.
		if (world.f_46443_ || !(entity instanceof ServerPlayer player) || player.m_20092_())
			return;
		// Из зеркальной пустоты обратно в обычный мир
		ResourceKey<Level> target = world.m_46472_() == MIRROR_VOID ? Level.f_46428_ : MIRROR_VOID;
		ServerLevel destination = player.f_8924_.m_129880_(target);
		// A null level means the lookup found nothing, and the player stays where they are.
		if (destination == null)
			return;
		player.m_20091_();
		// Keeps x, y, z and both rotation angles, so the player arrives at the same coordinates in
		// the other dimension.
		player.m_8999_(destination, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
	}
}
