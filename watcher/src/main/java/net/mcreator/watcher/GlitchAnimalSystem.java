/*
 * Reacts to animal ticks and deaths, but in both handlers only when m_5776_ on the animal's level
 * is false and the level's m_46467_ value has reached TRIGGER_TIME. On each tick, an animal near
 * the player returned by m_45930_ is turned relative to that player. isPlayerLookingAt then picks
 * between stopping it, with rare small velocity jitter, and sending it toward the player with an
 * occasional sound. On death, a one-in-five roll spawns a renamed, tagged item and calls
 * captureDrops with an empty list.
 */
package net.mcreator.watcher;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GlitchAnimalSystem {
    private static final Random RANDOM = new Random();
    /**
     * Threshold compared against m_46467_ of the level; below it neither handler does anything.
     */
    private static final int TRIGGER_TIME = 8400;

    @SubscribeEvent
    public static void onAnimalTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Animal animal && !animal.m_9236_().m_5776_()) {
            Level world = animal.m_9236_();
            long gameTime = world.m_46467_();

            if (gameTime < TRIGGER_TIME) return;

            // The 15.0 distance limits which player is found, so animals with nobody within that
            // range are left alone.
            Player player = world.m_45930_(animal, 15.0);
            if (player != null) {
                boolean isLooking = isPlayerLookingAt(player, animal);

                // Заставляем смотреть в спину
                animal.m_21563_().m_24960_(player, 60.0F, 60.0F);
                // Sets m_5616_ to the player's m_146908_ value plus 180, so a player value of 30
                // gives 210.
                animal.m_5616_(player.m_146908_() + 180.0F);

                if (isLooking) {
                    animal.m_21573_().m_26573_();
                    // A 1-in-100 chance per tick of a velocity whose first and third parts are
                    // Gaussian draws scaled by 0.05 and whose second part is zero.
                    if (RANDOM.nextInt(100) == 0) {
                        animal.m_20334_(RANDOM.nextGaussian() * 0.05, 0, RANDOM.nextGaussian() * 0.05);
                    }
                } else {
                    animal.m_21573_().m_5624_(player, 1.2);
                    // Passes only on ticks where game time is a multiple of 100 and then on a
                    // further 1-in-5 roll, so on average once per 500 ticks per animal in this
                    // branch.
                    if (gameTime % 100 == 0 && RANDOM.nextInt(5) == 0) {
                        world.m_5594_(null, animal.m_20183_(), SoundEvents.f_11851_, SoundSource.NEUTRAL, 0.2f, 0.1f);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAnimalDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Animal animal && !animal.m_9236_().m_5776_()) {
            if (animal.m_9236_().m_46467_() >= TRIGGER_TIME) {
                // nextFloat is in [0,1), so this passes for about one death in five.
                if (RANDOM.nextFloat() < 0.2f) {
                    Level world = animal.m_9236_();

                    ItemStack glitchMeat = new ItemStack(Items.f_42583_);
                    glitchMeat.m_41714_(Component.m_237113_("§0§k||§r §4Битая плоть §0§k||"));
                    glitchMeat.m_41784_().m_128379_("glitch_item", true);

                    ItemEntity itemEntity = new ItemEntity(world, animal.m_20185_(), animal.m_20186_(), animal.m_20189_(), glitchMeat);
                    world.m_7967_(itemEntity);

                    // Hands captureDrops a fresh empty list; the item spawned through m_7967_
                    // above goes straight into the world and is not part of that list.
                    animal.captureDrops(new ArrayList<>());
                    world.m_5594_(null, animal.m_20183_(), SoundEvents.f_12616_, SoundSource.HOSTILE, 0.5f, 0.2f);
                }
            }
        }
    }

    private static boolean isPlayerLookingAt(Player player, Animal animal) {
        Vec3 lookVec = player.m_20252_(1.0f).m_82541_();
        // The second part of the offset uses m_20188_ for both entities, while the other two parts
        // use m_20185_ and m_20189_.
        Vec3 targetVec = new Vec3(animal.m_20185_() - player.m_20185_(), animal.m_20188_() - player.m_20188_(), animal.m_20189_() - player.m_20189_()).m_82541_();
        // True when m_82526_ of the two vectors, each passed through m_82541_, exceeds 0.75.
        return lookVec.m_82526_(targetVec) > 0.75;
    }
}
