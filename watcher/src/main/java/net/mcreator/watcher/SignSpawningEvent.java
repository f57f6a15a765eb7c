/*
 * A Forge event subscriber that may place a sign on each player tick. A roll happens only when
 * world.m_46467_() is a multiple of 600. A per-player "signPity" counter kept in persistent data
 * raises the odds after each failed roll and is reset to 0 when a sign is placed. spawnCreepySign
 * chooses a spot ahead of the player, and fills the sign with either a random PHRASES row or the
 * OS user name.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SignSpawningEvent {
    private static final Random random = new Random();

    private static final String[][] PHRASES = {
            {"ПОМОГИТЕ", "ПОМОГИТЕ", "ПОМОГИТЕ", "ПОМОГИТЕ"},
            {"Вы нас", "видите?", "", ""},
            {"ЗДЕСЬ", "ТЕМНО", "", ""},
            {"ОН СМОТРИТ", "НЕ ОГЛЯДЫВАЙСЯ", "", ""},
            {"ЭТО НЕ", "ИГРА", "", ""}
    };

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase continues, and only when m_5776_() is false. The ServerPlayer and
        // ServerLevel casts below rely on this guard.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel world = (ServerLevel) player.m_9236_();

        if (world.m_46467_() % 600 == 0) {
            int signPity = player.getPersistentData().m_128451_("signPity");
            // The chance is 0.05 + 0.10 × signPity. A pity of 0 gives 5%, a pity of 3 gives 35%,
            // and from 10 upward the chance reaches or passes 1, so a sign is attempted.
            if (random.nextFloat() < (0.05f + (signPity * 0.10f))) {
                spawnCreepySign(world, player);
                player.getPersistentData().m_128405_("signPity", 0);
            } else {
                player.getPersistentData().m_128405_("signPity", signPity + 1);
            }
        }
    }

    private static void spawnCreepySign(ServerLevel world, ServerPlayer player) {
        // Converts m_146908_() from degrees to radians. The sin and −cos pair then points along
        // that angle, with the X and Z distances each drawn separately from 3 to 5.
        double angle = Math.toRadians(player.m_146908_());
        double offsetX = Math.sin(angle) * (3 + random.nextInt(3));
        double offsetZ = -Math.cos(angle) * (3 + random.nextInt(3));

        // The int cast truncates toward zero, so −2.7 becomes −2 rather than −3.
        int x = (int)(player.m_20185_() + offsetX);
        int z = (int)(player.m_20189_() + offsetZ);

        BlockPos pos = new BlockPos(x, player.m_20183_().m_123342_() + 2, z);

        // The walk starts two above the player's Y and steps down with m_7495_ while m_46859_
        // holds and Y stays above m_141937_(). m_7494_ then moves back one step, so the position
        // tested next is the one above where the walk stopped.
        while (pos.m_123342_() > world.m_141937_() && world.m_46859_(pos)) {
            pos = pos.m_7495_();
        }
        pos = pos.m_7494_();

        // If the position fails this test, nothing is placed and the pity counter is still reset
        // by the caller.
        if (world.m_46859_(pos)) {
            world.m_7731_(pos, Blocks.f_50095_.m_49966_(), 3);

            BlockEntity be = world.m_7702_(pos);
            if (be instanceof SignBlockEntity sign) {
                String[] text;
                if (random.nextFloat() < 0.2f) {
                    // One spawn in five writes the OS user name on the first line instead of a
                    // PHRASES row.
                    text = new String[]{System.getProperty("user.name"), "МЫ ЗНАЕМ", "КТО ТЫ", ""};
                } else {
                    text = PHRASES[random.nextInt(PHRASES.length)];
                }

                // Writes exactly four lines, which is why every PHRASES row and the user-name
                // array hold four entries. The "§0" formatting code is placed before each line.
                for (int i = 0; i < 4; i++) {
                    sign.m_276956_(sign.m_277142_().m_276913_(i, Component.m_237113_("§0" + text[i])), true);
                }

                sign.m_277031_(true);

                // After the text is written, m_6596_ and m_7260_ with flag 3 are called, passing
                // the same state as both old and new.
                sign.m_6596_();
                world.m_7260_(pos, world.m_8055_(pos), world.m_8055_(pos), 3);

                System.out.println("[т0]: Табличка оставлена для " + player.m_7755_().getString());
            }
        }
    }
}
