// Stand-in for Minecraft's DefaultAttributes (1.20.1): attribute sets by entity type, vanilla ones plus those mods put (Forge).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers;
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE = new HashMap<>();

    private static Map<EntityType<? extends LivingEntity>, AttributeSupplier> vanilla() {
        if (suppliers == null) {
            // Only five types have sets here, whereas Minecraft lists every living type, so others
            // get null unless a mod set is put.
            Map<EntityType<? extends LivingEntity>, AttributeSupplier> m = new HashMap<>();
            m.put(EntityType.f_20529_, LivingEntity.m_21183_().m_22265_()); // ARMOR_STAND
            m.put(EntityType.f_20532_, Player.m_36340_().m_22265_()); // PLAYER
            m.put(EntityType.f_20501_, Zombie.m_34328_().m_22265_()); // ZOMBIE
            m.put(EntityType.f_20524_, Skeleton.m_32166_().m_22265_()); // SKELETON
            m.put(EntityType.f_20479_, Spider.m_33815_().m_22265_()); // SPIDER
            suppliers = m;
        }
        return suppliers;
    }

    // Host: the sets mods put in EntityAttributeCreationEvent
    public static void putAll(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) {
        FORGE.putAll(map);
    }

    // getSupplier
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = FORGE.get(type);
        return s != null ? s : vanilla().get(type);
    }
}
