/*
 * On each END tick of a server player, passes the player and their level to tick. After a
 * 2400-tick cooldown since the last spawn, tick rolls every 100 game ticks with a chance of 0.1
 * plus 0.2 per earlier failure. A success spawns a FakePlayerEntity 15 blocks from the player in a
 * random direction and resets both the timestamp and the pity count. Both values live in the
 * player's persistent data, so each player is tracked separately.
 */
package net.mcreator.watcher;

import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FakePlayerManager {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player)
            tick(player, player.m_284548_());
    }
    
    public static void tick(ServerPlayer player, ServerLevel world) {
        CompoundTag data = player.getPersistentData();
        // A missing key reads as 0, so a new player becomes eligible once game time passes 2400.
        long lastSpawn = data.m_128454_("t0_last_fake_player_time");
        long currentTime = world.m_46467_();

        // Кулдаун между появлениями: 2 минуты (2400 тиков)
        if (currentTime - lastSpawn > 2400) {
            // Накопительный шанс: +20% за каждую неудачную проверку
            int pity = data.m_128451_("t0_fake_player_pity");
            
            // Pity grows only on these 100-tick checks, so the chance climbs 0.1, 0.3, 0.5, 0.7,
            // 0.9, and reaches 1.1 at pity 5.
            if (currentTime % 100 == 0) { // Проверка каждые 5 секунд
                float fastChance = 0.1f + (pity * 0.2f); // Начальный шанс 10%
                if (world.f_46441_.m_188501_() < fastChance) {
                    // Случайная позиция вокруг игрока
                    double angle = world.f_46441_.m_188500_() * Math.PI * 2;
                    double dist = 15.0;
                    // Cosine goes to x and sine to z, which gives a point on a 15-block horizontal
                    // circle. The y value is the player's own height, with no ground check.
                    double sx = player.m_20185_() + Math.cos(angle) * dist;
                    double sz = player.m_20189_() + Math.sin(angle) * dist;
                    
                    spawnFakePlayer(world, sx, player.m_20186_(), sz);
                    // The timestamp and pity are reset even if spawnFakePlayer skips the spawn or
                    // catches an error.
                    data.m_128356_("t0_last_fake_player_time", currentTime);
                    data.m_128405_("t0_fake_player_pity", 0);
                } else {
                    data.m_128405_("t0_fake_player_pity", pity + 1);
                }
            }
        }
    }

    public static void spawnFakePlayer(ServerLevel world, double x, double y, double z) {
        // When the registry holder is null, nothing spawns and nothing is logged.
        if (WatcherModEntities.T_0_ENTITY != null) {
            try {
                FakePlayerEntity fakePlayer = new FakePlayerEntity(
                    WatcherModEntities.T_0_ENTITY.get(), 
                    world
                );
                
                // Координаты и рандомное начальное вращение
                fakePlayer.m_7678_(x, y, z, world.f_46441_.m_188501_() * 360.0F, 0.0F);
                
                // Спавним в мире
                world.m_7967_(fakePlayer);
                
                System.out.println("[т0]: Fake Player anomaly spawned at " + x + ", " + y + ", " + z);
            } catch (Exception e) {
                // Exceptions are caught here, so the caller still goes on to reset the cooldown.
                e.printStackTrace(); // Чтобы видеть ошибку в логах, если она есть
            }
        }
    }
}
