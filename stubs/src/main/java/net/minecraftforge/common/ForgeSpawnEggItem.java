// Stand-in for Forge's ForgeSpawnEggItem (47): a spawn egg whose entity type is supplied late; useOn spawns it on the clicked face.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.typeSupplier = type;
    }

    public EntityType<? extends Mob> getType() {
        return typeSupplier.get();
    }

    // useOn
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        BlockPos clicked = context.m_8083_();
        // The game steps to the clicked face whenever the clicked block has any collision shape,
        // and it first checks for a spawner. This stub uses isSolid and has no spawner case.
        BlockPos pos = level.m_8055_(clicked).isSolid() ? clicked.m_121945_(context.m_43719_()) : clicked;
        Entity entity = getType().m_20615_(level);
        if (entity != null) {
            entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            if (stack.m_41788_()) entity.m_6593_(stack.m_41786_());
            level.m_7967_(entity);
            Player player = context.m_43723_();
            if (player == null || !player.m_7500_()) stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
