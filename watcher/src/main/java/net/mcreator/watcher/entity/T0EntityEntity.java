/*
 * Defines a hostile mob limited to one per server level and to night time. init registers
 * checkTzeroSpawnRules for ground placement. That check rejects day and rejects the spawn when an
 * instance already exists, then passes about 1 in 30 of the remaining attempts on to the stock
 * monster rules. Each server-side tick repeats the night and uniqueness checks and removes the mob
 * if either fails. It also applies an effect to the nearest player within 15 blocks.
 * createAttributes supplies the base attribute values.
 */
package net.mcreator.watcher.entity;

import java.util.List;

import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class T0EntityEntity extends Monster {

    /**
     * This is the network spawn path. It takes its type from the registry and does not read the
     * packet.
     */
    public T0EntityEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(WatcherModEntities.T_0_ENTITY.get(), world);
    }

    /**
     * Unlike the packet constructor, this one also calls m_21530_.
     */
    public T0EntityEntity(EntityType<T0EntityEntity> type, Level world) {
        super(type, world);
        this.m_21530_();
    }

    // Спавн 1 на мир
    public static boolean checkTzeroSpawnRules(EntityType<T0EntityEntity> type, ServerLevel world, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Проверка: только ночью
        if (world.m_46468_() % 24000L < 12000L) return false;

        // Проверка: если уже есть ТиЗи в мире, не спавнить еще одного
        List<? extends T0EntityEntity> existingTziz = world.m_143280_(type, (Entity e) -> true);
        // Any existing instance in the level blocks a new spawn. The day test above uses the time
        // modulo 24000, so a time of 30000 gives 6000 and is rejected as day.
        if (existingTziz.size() > 0) return false;

        // Шанс 1/30 и стандартные правила спавна монстров
        return random.m_188503_(30) == 0 && Monster.m_219013_(type, world, reason, pos, random);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
            
            // 1. Проверка времени дня (до 12000 — день)
            long gameTime = world.m_46468_() % 24000;
            // For example, a time of 37000 gives 13000 and passes, while 48500 gives 500 and
            // removes the mob.
            if (gameTime < 12000) {
                // При наступлении дня ТиЗи исчезает
                this.m_146870_();
                return;
            }

            // 2. Проверка: только если на сервере ОДИН такой моб
            List<? extends T0EntityEntity> entities = serverLevel.m_143280_(WatcherModEntities.T_0_ENTITY.get(), (Entity e) -> true);
            // The list includes this mob, so a size above 1 means another one exists. This
            // instance then removes itself, not the other one.
            if (entities.size() > 1) {
                this.m_146870_(); // Убираем дубликат
                return;
            }

            // 3. Эффект темноты при приближении менее 15 блоков
            Player player = world.m_45930_(this, 30.0);
            // The lookup reaches 30 blocks, but the effect needs a distance under 15. It lasts 100
            // ticks and is reapplied every tick, so it holds while the player stays close.
            if (player != null) {
                double distance = this.m_20270_(player);
                if (distance < 15.0) {
                    // Накладываем темноту на 5 секунд
                    player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_216964_, 100, 0, false, false));
                }
            }
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's NetworkHooks builds the spawn packet that the packet constructor above receives
        // on the client.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public static void init() {
        SpawnPlacements.m_21754_(WatcherModEntities.T_0_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) -> checkTzeroSpawnRules(entityType, world.m_6018_(), reason, pos, random));
    }

    /**
     * Sets f_22276_ to 20, f_22279_ to 0.25 and f_22277_ to 64, on top of Monster's default
     * builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 20)
            .m_22268_(Attributes.f_22279_, 0.25)
            .m_22268_(Attributes.f_22277_, 64);
    }
}
