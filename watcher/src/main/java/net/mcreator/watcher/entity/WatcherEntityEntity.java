/*
 * Defines the Watcher, a hostile mob that uses standard melee and targeting goals plus custom
 * per-tick behaviour in m_8107_. On the server it removes itself while the time of day is below
 * 12500. While it has a player target, it sometimes applies two effects and drops itself to y -64
 * when close, breaks either of two block types in front of its head, and jumps near the target
 * when far away. init registers spawn rules, and createAttributes supplies its base stats.
 */
package net.mcreator.watcher.entity;

import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class WatcherEntityEntity extends Monster {
	public final AnimationState animationState0 = new AnimationState();

	public WatcherEntityEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The network spawn constructor ignores the packet and delegates to the main constructor
		// with the registered entity type.
		this(WatcherModEntities.WATCHER_ENTITY.get(), world);
	}

	public WatcherEntityEntity(EntityType<WatcherEntityEntity> type, Level world) {
		super(type, world);
		m_274367_(1.2f);
		this.m_21557_(false);
		((GroundPathNavigation) this.m_21573_()).m_26477_(true);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// The predicate returns true for every difficulty, so door breaking is never limited by
		// difficulty.
		this.f_21345_.m_25352_(1, new BreakDoorGoal(this, difficulty -> true));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4, false));
		// Targeting has its own goal selector, so its priority 1 does not compete with the
		// movement goals above.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8));
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// The custom logic runs only on the server side and only while the mob is alive.
		if (this.m_9236_().m_5776_() || !this.m_6084_())
			return;

		long timeOfDay = this.m_9236_().m_46468_() % 24000L;
		// For example, a day time of 30000 gives 30000 % 24000 = 6000, which is below 12500, so
		// the mob spawns a particle and removes itself.
		if (timeOfDay < 12500L) {
			this.m_9236_().m_7106_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 0.0, 0.1, 0.0);
			this.m_146870_();
			return;
		}

		if (this.m_5448_() instanceof Player target) {
			double distance = this.m_20270_(target);

			if (distance < 12.0) {
				// Each tick within 12 blocks has a 1-in-400 chance; when it fires, the target gets
				// two 60-tick effects at amplifier 2 with particles hidden, and the mob moves
				// straight down to y -64.
				if (this.f_19796_.m_188503_(400) < 1) {
					target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 2, false, false));
					target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 2, false, false));
					this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_11850_, SoundSource.HOSTILE, 1.0f, 0.5f);
					this.m_6021_(this.m_20185_(), -64, this.m_20189_());
				}
			}

			// The position checked is one block ahead in the facing direction and one block up, at
			// head height; the false passed to m_46961_ means no drop is made.
			BlockPos headPos = this.m_20183_().m_121945_(this.m_6350_()).m_7494_();
			if (this.m_9236_().m_8055_(headPos).m_60713_(Blocks.f_50058_) || this.m_9236_().m_8055_(headPos).m_60713_(Blocks.f_50185_)) {
				this.m_9236_().m_46961_(headPos, false);
			}

			// distance is measured before any teleport in this tick, so a mob that dropped to -64
			// this tick can still jump here if that distance was over 25.
			if (distance > 25.0 && this.f_19796_.m_188503_(50) < 1) {
				// m_188500_ - 0.5 lies in [-0.5, 0.5), so after scaling by 4 the landing spot is
				// within 2 blocks of the target on X and Z, at the target's Y.
				double offsetX = target.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 4.0;
				double offsetZ = target.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 4.0;
				this.m_6021_(offsetX, target.m_20186_(), offsetZ);
			}
		}
	}

	public static void init() {
		SpawnPlacements.m_21754_(WatcherModEntities.WATCHER_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> {
					// days is whole days of m_6792_; for example, 47999 / 24000 = 1 blocks
					// spawning, while 48000 gives 2 and passes this check.
					long days = world.m_6106_().m_6792_() / 24000L;
					// All four conditions must hold; the && stops at the first one that fails, so
					// the two spawn rule helpers run only on day 2 or later and not on Peaceful.
					return days >= 2L && world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random);
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base mob attributes and overrides four of them with the given values.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 150)
				.m_22268_(Attributes.f_22281_, 20)
				.m_22268_(Attributes.f_22279_, 0.35)
				.m_22268_(Attributes.f_22277_, 128);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	public SoundEvent m_7515_() {
		// The sound is looked up by the id watcher:zxc from the Forge sound registry on each call,
		// not cached.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("watcher:zxc"));
	}
}
