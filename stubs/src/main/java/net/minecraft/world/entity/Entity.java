// Stand-in for Minecraft's Entity (1.20.1): type, level, position/rotation/motion, box, UUID, flags, Forge persistent data, tick.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    /** The mutable state of an entity; a mirror view of the same entity shares this object. */
    protected static final class State {
        double x, y, z;
        float yRot, xRot, yHeadRot, yBodyRot;
        Vec3 deltaMovement = Vec3.f_82478_;
        boolean invulnerable, noGravity, silent, invisible;
        float maxUpStep = 0.6f;
        int ticksFrozen;
        int portalCooldown;
        UUID uuid;
        CompoundTag persistentData;
        Component customName;
    }

    public enum RemovalReason { KILLED, DISCARDED }

    private static final DamageSources DAMAGE_SOURCES = new DamageSources();

    private final EntityType<?> type;
    protected final State state;
    private Level level;
    private RemovalReason removalReason;
    private Collection<ItemEntity> captureDrops;
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    public int f_19797_; // tickCount
    public float f_19789_; // fallDistance

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.state = new State();
        this.state.uuid = UUID.randomUUID();
    }

    /** Mirror view: the same entity seen from another level (shares its state). */
    protected Entity(Entity same, Level level) {
        this.type = same.type;
        this.level = level;
        this.state = same.state;
    }

    // ---- host ----
    public void tick() {
        f_19797_++;
        m_6075_();
        if (!isRemoved())
            checkInsideBlocks();
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    // remove
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null)
            removalReason = reason;
        if (level != null)
            level.removeEntity(this);
    }

    // Forge
    public CompoundTag getPersistentData() {
        if (state.persistentData == null)
            state.persistentData = new CompoundTag();
        return state.persistentData;
    }

    // Forge: drops go to this collection while it is set
    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) {
        Collection<ItemEntity> old = captureDrops;
        captureDrops = value;
        return old;
    }

    // getType
    public EntityType<?> m_6095_() {
        return type;
    }

    // level
    public Level m_9236_() {
        return level;
    }

    // getServer
    public MinecraftServer m_20194_() {
        return level instanceof ServerLevel sl ? sl.m_7654_() : null;
    }

    // getRandom
    public RandomSource m_217043_() {
        return f_19796_;
    }

    // discard
    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    // baseTick
    public void m_6075_() {
        if (state.portalCooldown > 0)
            state.portalCooldown--;
        // Every entity thaws here by two a tick and none ever freezes, while in the game living
        // entities do this and instead gain a tick of freezing while in powder snow.
        if (state.ticksFrozen > 0) // thaws out of powder snow
            state.ticksFrozen = Math.max(0, state.ticksFrozen - 2);
    }

    // entityInside of every block the bounding box touches (host side, as the game does after moving)
    protected void checkInsideBlocks() {
        Level level = this.level;
        AABB box = m_20191_();
        BlockPos from = BlockPos.m_274561_(box.f_82288_ + 1.0E-7, box.f_82289_ + 1.0E-7, box.f_82290_ + 1.0E-7);
        BlockPos to = BlockPos.m_274561_(box.f_82291_ - 1.0E-7, box.f_82292_ - 1.0E-7, box.f_82293_ - 1.0E-7);
        for (BlockPos pos : BlockPos.m_121990_(from, to)) {
            BlockState blockState = level.m_8055_(pos);
            blockState.m_60734_().m_7892_(blockState, level, pos, this);
        }
    }

    // isAlive
    public boolean m_6084_() {
        return !isRemoved();
    }

    // ---- position ----
    // getX
    public double m_20185_() {
        return state.x;
    }

    // getY
    public double m_20186_() {
        return state.y;
    }

    // getZ
    public double m_20189_() {
        return state.z;
    }

    // position
    public Vec3 m_20182_() {
        return new Vec3(state.x, state.y, state.z);
    }

    // blockPosition
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(state.x, state.y, state.z);
    }

    // setPos
    public void m_6034_(double x, double y, double z) {
        state.x = x;
        state.y = y;
        state.z = z;
    }

    // moveTo
    public void m_20219_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    // moveTo
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    // teleportTo
    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, state.yRot, state.xRot);
    }

    // getEyeHeight
    public float m_20192_() {
        return type.m_20679_() * 0.85f;
    }

    // getEyeY
    public double m_20188_() {
        return state.y + m_20192_();
    }

    // getEyePosition
    public Vec3 m_20299_(float partialTick) {
        // The partial tick is ignored and the current position is used, whereas the game
        // interpolates between the previous and current position.
        return new Vec3(state.x, m_20188_(), state.z);
    }

    // getBbWidth
    public float m_20205_() {
        return type.m_20678_();
    }

    // getBbHeight
    public float m_20206_() {
        return type.m_20679_();
    }

    // getBoundingBox
    public AABB m_20191_() {
        double w = m_20205_() / 2.0;
        return new AABB(state.x - w, state.y, state.z - w, state.x + w, state.y + m_20206_(), state.z + w);
    }

    // distanceTo
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    // distanceToSqr
    public double m_20280_(Entity other) {
        return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_());
    }

    // distanceToSqr
    public double m_20275_(double x, double y, double z) {
        double dx = state.x - x, dy = state.y - y, dz = state.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // isInWater
    public boolean m_20069_() {
        // Only the block at the feet or at eye level is compared with the water or lava block
        // itself, whereas the game uses fluid heights gathered each tick over the whole box, so
        // waterlogged blocks count there too.
        return touches(Blocks.f_49990_);
    }

    // isInLava
    public boolean m_20077_() {
        return touches(Blocks.f_49991_);
    }

    private boolean touches(net.minecraft.world.level.block.Block block) {
        if (level == null)
            return false;
        BlockPos feet = m_20183_();
        BlockPos eyes = BlockPos.m_274561_(state.x, m_20188_(), state.z);
        return level.m_8055_(feet).m_60713_(block) || level.m_8055_(eyes).m_60713_(block);
    }

    // ---- rotation ----
    // getYRot
    public float m_146908_() {
        return state.yRot;
    }

    // setYRot
    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot))
            state.yRot = yRot;
    }

    // getXRot
    public float m_146909_() {
        return state.xRot;
    }

    // setXRot
    public void m_146926_(float xRot) {
        if (Float.isFinite(xRot))
            state.xRot = xRot;
    }

    // getYHeadRot
    public float m_6080_() {
        return state.yHeadRot;
    }

    // setYHeadRot
    public void m_5616_(float yHeadRot) {
        state.yHeadRot = yHeadRot;
    }

    // turn: mouse deltas
    public void m_19884_(double yRot, double xRot) {
        float dx = (float) xRot * 0.15f;
        float dy = (float) yRot * 0.15f;
        m_146926_(Math.max(-90f, Math.min(90f, m_146909_() + dx)));
        m_146922_(m_146908_() + dy);
    }

    // getViewVector
    public Vec3 m_20252_(float partialTick) {
        // The partial tick is ignored here, whereas the game interpolates the pitch and yaw.
        return calculateViewVector(state.xRot, state.yRot);
    }

    // getLookAngle
    public Vec3 m_20154_() {
        return m_20252_(1.0f);
    }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float pitch = xRot * ((float) Math.PI / 180f);
        float yaw = -yRot * ((float) Math.PI / 180f);
        float cy = (float) Math.cos(yaw), sy = (float) Math.sin(yaw);
        float cp = (float) Math.cos(pitch), sp = (float) Math.sin(pitch);
        return new Vec3(sy * cp, -sp, cy * cp);
    }

    // getDirection: horizontal facing from yaw
    public Direction m_6350_() {
        int i = (int) Math.floor(state.yRot / 90.0 + 0.5) & 3;
        return switch (i) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }

    // ---- motion ----
    // getDeltaMovement
    public Vec3 m_20184_() {
        return state.deltaMovement;
    }

    // setDeltaMovement
    public void m_20256_(Vec3 motion) {
        state.deltaMovement = motion;
    }

    // setDeltaMovement
    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    // setMaxUpStep
    public void m_274367_(float step) {
        state.maxUpStep = step;
    }

    // ---- flags ----
    // getUUID
    public UUID m_20148_() {
        return state.uuid;
    }

    // setUUID
    public void m_20084_(UUID uuid) {
        state.uuid = uuid;
    }

    // isInvulnerable
    public boolean m_20147_() {
        return state.invulnerable;
    }

    // setInvulnerable
    public void m_20331_(boolean invulnerable) {
        state.invulnerable = invulnerable;
    }

    // setNoGravity
    public void m_20242_(boolean noGravity) {
        state.noGravity = noGravity;
    }

    // isSilent
    public boolean m_20067_() {
        return state.silent;
    }

    // setSilent
    public void m_20340_(boolean silent) {
        state.silent = silent;
    }

    // setInvisible
    public void m_6842_(boolean invisible) {
        state.invisible = invisible;
    }

    // getTicksFrozen
    public int m_146888_() {
        return state.ticksFrozen;
    }

    // setTicksFrozen
    public void m_146917_(int ticks) {
        state.ticksFrozen = ticks;
    }

    // isOnPortalCooldown
    public boolean m_20092_() {
        return state.portalCooldown > 0;
    }

    // setPortalCooldown: the dimension-changing delay
    public void m_20091_() {
        state.portalCooldown = m_6045_();
    }

    // getDimensionChangingDelay
    public int m_6045_() {
        return 300;
    }

    // isSpectator
    public boolean m_5833_() {
        return false;
    }

    // ---- names ----
    // getCustomName
    public Component m_7770_() {
        return state.customName;
    }

    // hasCustomName
    public boolean m_8077_() {
        return state.customName != null;
    }

    // setCustomName
    public void m_6593_(Component name) {
        state.customName = name;
    }

    // getName
    public Component m_7755_() {
        // The description id is wrapped as literal text, whereas the game's type name is a
        // translatable component of that id.
        return state.customName != null ? state.customName : Component.m_237113_(type.m_20675_());
    }

    // getEncodeId: type id, null when the type is not saved
    public String m_20078_() {
        net.minecraft.resources.ResourceLocation key = EntityType.m_20613_(type);
        return type.m_20654_() && key != null ? key.toString() : null;
    }

    // ---- interaction ----
    // sendSystemMessage (no-op for plain entities)
    public void m_213846_(Component message) {
    }

    // damageSources
    public DamageSources m_269291_() {
        // One set is shared by every entity, whereas the game takes the set from the entity's
        // level.
        return DAMAGE_SOURCES;
    }

    // isInvulnerableTo
    public boolean m_6673_(DamageSource source) {
        // Only removal and the invulnerable flag count here, whereas the game also lets creative
        // players through and makes fire-immune types ignore fire damage.
        return isRemoved() || state.invulnerable && !source.bypassesInvulnerability();
    }

    // hurt: plain entities take no damage
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    // setItemSlot (no equipment on plain entities)
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    // getSoundSource
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    // playSound
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!m_20067_() && level != null)
            level.m_6263_(null, state.x, state.y, state.z, sound, m_5720_(), volume, pitch);
    }

    // getAddEntityPacket (no network: none by default)
    public Packet<ClientGamePacketListener> m_5654_() {
        // Always null in this stub, whereas the game builds an add-entity packet for the entity.
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "', x=" + state.x + ", y=" + state.y + ", z=" + state.z + "]";
    }
}
