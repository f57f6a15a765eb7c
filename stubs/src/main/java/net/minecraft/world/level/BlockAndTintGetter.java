// Stand-in for Minecraft's BlockAndTintGetter (1.20.1): sky visibility of a position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    // canSeeSky
    boolean m_45527_(BlockPos pos);
}
