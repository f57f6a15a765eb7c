// Stand-in for Minecraft's UseOnContext (1.20.1): who used which item on which block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this(player.m_9236_(), player, hand, hand == InteractionHand.MAIN_HAND ? player.m_21205_() : player.m_21206_(), hitResult);
    }

    /**
     * The hand argument is dropped here, while Minecraft keeps it for getHand; only the stack
     * already picked for that hand is stored.
     */
    protected UseOnContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.player = player;
        this.hitResult = hitResult;
        this.itemStack = itemStack;
        this.level = level;
    }

    // getClickedPos
    public BlockPos m_8083_() {
        return hitResult.m_82425_();
    }

    // getClickedFace
    public Direction m_43719_() {
        return hitResult.m_82434_();
    }

    // getItemInHand
    public ItemStack m_43722_() {
        return itemStack;
    }

    // getPlayer
    public Player m_43723_() {
        return player;
    }

    // getLevel
    public Level m_43725_() {
        return level;
    }
}
