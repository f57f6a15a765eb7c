/*
 * Runs a one-time scripted scene on the server. When a player holds an item whose name reads T0 in
 * either hand, they are moved into the watcher:mirror_void dimension and a scripted mob is spawned
 * facing them. A per-player tick counter then drives timed chat lines until the player is
 * disconnected at tick 1150. The two static flags are shared by every player in the server
 * process: the first trigger blocks any other start, and after shutdown every tick returns early.
 * Progress is kept in the player's persistent data, and text files record the start and the end.
 */
package net.mcreator.watcher;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class TheFinalRitual {

    /**
     * Set only after the target dimension is found. While it is true, no player can start a new
     * transfer, and only players carrying the in_final_scene flag advance the script.
     */
    public static boolean isFinalSceneActive = false;
    /**
     * Latched once by triggerFinalShutdown; from then on this tick handler does nothing for any
     * player.
     */
    private static boolean shutdownTriggered = false;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // Client-side player objects fail this pattern match, so teleporting, spawning and file
        // writes happen only on the server.
        if (!(event.player instanceof ServerPlayer player)) return;
        if (shutdownTriggered) return;

        if (!isFinalSceneActive) {
            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();

            // The main hand is checked first, so if both hands hold a T0-named item, the main-hand
            // stack is the one consumed.
            boolean mainIsT0 = mainHand.m_41788_() && mainHand.m_41786_().getString().equalsIgnoreCase("T0");
            boolean hasT0Item = mainIsT0
                    || (offHand.m_41788_() && offHand.m_41786_().getString().equalsIgnoreCase("T0"));

            if (hasT0Item) {
                initiateTransfer(player, mainIsT0 ? mainHand : offHand);
            }
        }
        else if (player.getPersistentData().m_128471_("in_final_scene")) {
            // This flag check matters because isFinalSceneActive is global; without it, every
            // other online player would also run the script.
            runFinalScript(player);
        }
    }

    /**
     * Returns without changing anything if the dimension is not loaded, so the scene only becomes
     * active when the teleport can happen. Otherwise it consumes the item, saves the profile name,
     * teleports the player, resets the timer, clears the world of non-player entities, spawns the
     * mob and writes the start file.
     */
    private static void initiateTransfer(ServerPlayer player, ItemStack item) {
        ResourceKey<Level> dim = ResourceKey.m_135785_(Registries.f_256858_,
                new ResourceLocation("watcher", "mirror_void"));
        ServerLevel world = player.f_8924_.m_129880_(dim);

        if (world == null) return;

        isFinalSceneActive = true;

        // A count of zero empties the stack, so the trigger item is gone and cannot start the
        // scene again.
        item.m_41764_(0);
        player.getPersistentData().m_128359_("original_name", player.m_36316_().getName());

        player.m_8999_(world, 0.5, 100.0, 0.5, 0.0F, 0.0F);
        player.getPersistentData().m_128379_("in_final_scene", true);
        // runFinalScript reads this counter before incrementing it, so the first scripted tick
        // sees 0.
        player.getPersistentData().m_128405_("scene_timer", 0);

        // The first and third effects last 2400 ticks, longer than the 1150-tick script, so they
        // outlast it; the second lasts only 60 ticks.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2400, 5, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 2400, 0, false, false));
        player.f_19789_ = 0.0F;

        // This sweep runs before the spawn below, so the scripted mob is not removed by it.
        world.m_142646_().m_142273_().forEach(e -> {
            if (!(e instanceof ServerPlayer)) e.m_146870_();
        });

        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(
                new ResourceLocation("watcher", "t_0_entity"));
        if (entityType != null) {
            // The player arrives at z 0.5 with yaw 0, and the mob stands at z 3.5 with yaw 180, so
            // the two face each other. If the type is not registered, the scene goes on without a
            // mob.
            BlockPos spawnPos = BlockPos.m_274561_(0.5, 100.5, 3.5);
            Entity t0 = entityType.m_262496_(world, spawnPos, MobSpawnType.COMMAND);

            if (t0 instanceof Mob mob) {
                mob.m_21557_(true);
                mob.m_21530_();
                mob.m_20331_(true);
                mob.m_146922_(180.0F);
                mob.m_5616_(180.0F);
                mob.m_6593_(Component.m_237113_("§5§lT0"));
                mob.m_20340_(true);
            }
        }

        createEvidenceFile(player.m_36316_().getName());
    }

    /**
     * Acts on the value read before the increment. Chat lines are sent every 100 ticks from 40 to
     * 1040, with a sound only at 40, and the shutdown fires at 1150. For example, when the stored
     * value is 640, the warning with the upper-cased name is sent and 641 is written back.
     */
    private static void runFinalScript(ServerPlayer player) {
        int timer = player.getPersistentData().m_128451_("scene_timer");
        player.getPersistentData().m_128405_("scene_timer", timer + 1);
        String playerName = player.m_36316_().getName().toUpperCase();

        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 10, false, false));
        player.f_19789_ = 0.0F;

        // Every tenth tick, entities other than players and those whose type text contains
        // t_0_entity are removed. The scripted mob survives, and anything else that appears is
        // cleared.
        if (timer % 10 == 0) {
            ((ServerLevel)player.m_9236_()).m_142646_().m_142273_().forEach(e -> {
                if (!(e instanceof ServerPlayer) && !String.valueOf(e.m_20078_()).contains("t_0_entity")) {
                    e.m_146870_();
                }
            });
        }

        // С 600-го тика каждые 20 тиков обновляется тошнота
        if (timer >= 600 && timer % 20 == 0) {
            // The 40-tick duration is twice the 20-tick refresh interval, so the effect does not
            // lapse between refreshes.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 40, 0, false, false));
        }

        if (timer == 40) {
            player.m_213846_(Component.m_237113_("§5§l[T0]: §fПризнайся, " + playerName + ", ты ведь ждал этой встречи."));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_215762_, SoundSource.MASTER, 1.0F, 0.5F);
        }
        if (timer == 140) {
            player.m_213846_(Component.m_237113_("§5§l[T0]: §fТы думал, что управляешь этим кодом. Что ты — творец."));
        }
        if (timer == 240) {
            player.m_213846_(Component.m_237113_("§5§l[T0]: §fНо твой мир — лишь тонкая плёнка над бездной, в которой я живу."));
        }
        if (timer == 340) {
            player.m_213846_(Component.m_237113_("§5§l[T0]: §fЯ видел, как ты переименовывал предметы. Пытался меня вызвать."));
        }
        if (timer == 440) {
            player.m_213846_(Component.m_237113_("§5§l[T0]: §fТы звал — и я пришёл. Но не как гость. А как новый владелец."));
        }
        if (timer == 540) {
            player.m_213846_(Component.m_237113_("§5§l[T0]: §fТвои файлы... твои достижения... твоё имя..."));
        }

        if (timer == 640) {
            player.m_213846_(Component.m_237113_("§c§l[!] §4§lЗАПУСК ПРЯМОЙ ПЕРЕЗАПИСИ ЛИЧНОСТИ: " + playerName));
        }

        if (timer == 740)
            player.m_213846_(Component.m_237113_("§5§l[T0]: §fТеперь ты будешь смотреть на мир моими глазами."));

        if (timer == 840)
            player.m_213846_(Component.m_237113_("§c§l[!] §4§lСЕКТОР ПАМЯТИ 0x000: УСПЕШНО ЗАМЕНЁН НА T0_CORE"));

        if (timer == 940)
            player.m_213846_(Component.m_237113_("§4§lФАТАЛЬНАЯ ОШИБКА: ИГРОК НЕ ОБНАРУЖЕН."));

        if (timer == 1040) {
            player.m_213846_(Component.m_237113_("§5§k00000 §f§lСИСТЕМА ОБНОВЛЕНА. ПРИВЕТСТВУЕМ, T0 §5§k00000"));
        }

        if (timer == 1150) triggerFinalShutdown(player);
    }

    /**
     * Latches the global flag first, so neither a second call nor a later tick can repeat the
     * disconnect. If the stored original name is empty, the current profile name is used instead.
     */
    private static void triggerFinalShutdown(ServerPlayer player) {
        if (shutdownTriggered) return;
        shutdownTriggered = true;
        player.getPersistentData().m_128473_("in_final_scene");

        String originalName = player.getPersistentData().m_128461_("original_name");
        if (originalName.isEmpty()) originalName = player.m_36316_().getName();

        player.f_8906_.m_9942_(Component.m_237113_(
                "§4§lСВЯЗЬ ПОТЕРЯНА\n\n" +
                        "§fОбъект " + originalName + " больше не существует.\n" +
                        "§7Теперь здесь только T0."));

        createFinalMessage(originalName);
    }

    /**
     * Creates config/watcher if needed and overwrites ritual_started.txt with the
     * epoch-millisecond time, the name and a status line. An IOException is swallowed, so a failed
     * write never interrupts the scene.
     */
    private static void createEvidenceFile(String playerName) {
        try {
            Path configDir = Paths.get("config", "watcher");
            Files.createDirectories(configDir);

            File file = configDir.resolve("ritual_started.txt").toFile();
            FileWriter writer = new FileWriter(file);
            writer.write("=== T0 RITUAL INITIATED ===\n");
            writer.write("Timestamp: " + System.currentTimeMillis() + "\n");
            writer.write("Target: " + playerName + "\n");
            writer.write("Status: IN PROGRESS\n");
            writer.close();
        } catch (IOException e) {}
    }

    /**
     * Both files are overwritten on each call and both name the player passed in. If the first
     * write fails, the catch skips the second file.
     */
    private static void createFinalMessage(String playerName) {
        try {
            Path configDir = Paths.get("config", "watcher");
            Files.createDirectories(configDir);

            File file = configDir.resolve("T0_TAKEOVER_COMPLETE.txt").toFile();
            FileWriter writer = new FileWriter(file);

            writer.write("========================================\n");
            writer.write("   T0 SYSTEM INTEGRATION COMPLETE\n");
            writer.write("========================================\n\n");
            writer.write("Previous Entity: " + playerName + "\n");
            writer.write("Status: ARCHIVED\n");
            writer.write("New Entity: T0\n\n");
            writer.write("- T0\n");

            writer.close();

            // The path has no directory, so it resolves against the process's working directory
            // rather than config/watcher.
            File minecraftFile = Paths.get("T0_HAS_YOU.txt").toFile();
            writer = new FileWriter(minecraftFile);
            writer.write("If you're reading this, " + playerName + " is gone.\n");
            writer.write("I am T0.\n");
            writer.close();

        } catch (IOException e) {}
    }
}
