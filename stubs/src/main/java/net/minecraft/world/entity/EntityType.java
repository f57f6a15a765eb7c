// Stand-in for Minecraft's EntityType (1.20.1): factory, category, size, create/spawn, Builder (+ Forge extras), vanilla types.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> implements EntityTypeTest<Entity, T> {
    public static final EntityType<ArmorStand> f_20529_ = register("armor_stand", Builder.<ArmorStand>m_20704_(ArmorStand::new, MobCategory.MISC).m_20699_(0.5f, 1.975f)); // ARMOR_STAND
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f)); // ITEM
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20698_().m_20699_(0.0f, 0.0f)); // LIGHTNING_BOLT
    public static final EntityType<Skeleton> f_20524_ = register("skeleton", Builder.<Skeleton>m_20704_(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6f, 1.99f)); // SKELETON
    public static final EntityType<Spider> f_20479_ = register("spider", Builder.<Spider>m_20704_(Spider::new, MobCategory.MONSTER).m_20699_(1.4f, 0.9f)); // SPIDER
    public static final EntityType<Zombie> f_20501_ = register("zombie", Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f)); // ZOMBIE
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20698_().m_20699_(0.6f, 1.8f)); // PLAYER

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
        return type;
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final boolean serialize;
    private final boolean fireImmune;
    private final float width;
    private final float height;
    private final boolean velocityUpdates;
    private final int trackingRange;
    private final int updateInterval;
    private final BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean fireImmune, float width, float height,
            boolean velocityUpdates, int trackingRange, int updateInterval, BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
        this.factory = factory;
        this.category = category;
        this.serialize = serialize;
        this.fireImmune = fireImmune;
        this.width = width;
        this.height = height;
        this.velocityUpdates = velocityUpdates;
        this.trackingRange = trackingRange;
        this.updateInterval = updateInterval;
        this.customClientFactory = customClientFactory;
    }

    // getKey
    public static ResourceLocation m_20613_(EntityType<?> type) {
        return ForgeRegistries.ENTITY_TYPES.getKey(type);
    }

    // byString
    public static Optional<EntityType<?>> m_20632_(String id) {
        ResourceLocation rl;
        try {
            rl = new ResourceLocation(id);
        } catch (RuntimeException e) {
            return Optional.empty();
        }
        return Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(rl));
    }

    // create: a new entity of this type, not yet in the level
    public T m_20615_(Level level) {
        // Always calls the factory, whereas the game first returns null when the type's required
        // features are not enabled in the level.
        return factory.m_20721_(this, level);
    }

    // spawn: create at the block position, finalize a mob and add it to the level
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity == null)
            return null;
        // The random yaw stays in 0 to 360 here, whereas the game wraps it into -180 to 180.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.m_213780_().m_188501_() * 360.0f, 0.0f);
        if (entity instanceof Mob mob) {
            mob.m_5616_(mob.m_146908_());
            mob.m_5618_(mob.m_146908_());
            mob.m_6518_(level, level.m_6436_(pos), reason, null, null);
            mob.m_8032_();
        }
        level.m_7967_(entity);
        return entity;
    }

    // EntityTypeTest.tryCast
    @Override
    @SuppressWarnings("unchecked")
    public T m_141992_(Entity entity) {
        return entity.m_6095_() == this ? (T) entity : null;
    }

    // getCategory
    public MobCategory m_20674_() {
        return category;
    }

    // canSerialize
    public boolean m_20654_() {
        return serialize;
    }

    // getWidth
    public float m_20678_() {
        return width;
    }

    // getHeight
    public float m_20679_() {
        return height;
    }

    // getDescriptionId: entity.<ns>.<path>
    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation key = m_20613_(this);
            descriptionId = key == null ? "entity.unregistered_sadface" : "entity." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    @Override
    public String toString() {
        return m_20675_();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        // create
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true;
        private boolean fireImmune;
        private float width = 0.6f;
        private float height = 1.8f;
        private boolean velocityUpdates = true;
        private int trackingRange = 5;
        private int updateInterval = 3;
        private BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        // of
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        // createNothing: a type whose entities are not made by a factory (players)
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        // sized
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        // fireImmune
        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        // noSave
        public Builder<T> m_20698_() {
            this.serialize = false;
            return this;
        }

        // Forge
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            this.velocityUpdates = value;
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            this.trackingRange = range;
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
            this.customClientFactory = factory;
            return this;
        }

        // build (the id is the registry name the type gets)
        public EntityType<T> m_20712_(String id) {
            // The id is ignored, whereas the game uses it to look up the data-fixer type when the
            // type is saved.
            return new EntityType<>(factory, category, serialize, fireImmune, width, height, velocityUpdates, trackingRange,
                    updateInterval, customClientFactory);
        }
    }
}
