/*
 * Provides every test here with one started host, one player and its level, plus shared helpers.
 * Tests use it to read the player's persistent data and chat lines, and to tick the host until a
 * condition holds or a limit is reached. Reflection helpers read and overwrite private static
 * fields of the mod classes, so tests can force cooldowns, random seeds and countdowns.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.fail;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import standin.Host;

/** Loads the mod on the stand-in host once per test JVM (each test class runs in its own) with one player. */
public abstract class WatcherTestBase {
    protected static Host host;
    protected static ServerPlayer player;
    protected static ServerLevel level;

    @BeforeAll
    static void startHost() {
        // The null check stops a second class in the same JVM from starting another host, and the
        // three fields stay set for the JVM's life.
        if (host == null) {
            host = new Host().start();
            player = host.player;
            level = host.overworld;
        }
    }

    protected static CompoundTag data() {
        return player.getPersistentData();
    }

    /**
     * Holds the chat list's lock while streaming it, so no write made under the same lock can
     * happen during the read.
     */
    protected static boolean chatHas(String part) {
        synchronized (player.chatLines) {
            return player.chatLines.stream().anyMatch(line -> line.contains(part));
        }
    }

    /** Ticks the host until the condition holds, failing after max ticks. */
    protected static void tickUntil(BooleanSupplier condition, int max, String what) {
        // The condition is checked before each tick, so a condition that is already true costs no
        // tick.
        for (int i = 0; i < max; i++) {
            if (condition.getAsBoolean())
                return;
            host.tick();
        }
        // One last check after the final tick, so a condition met on tick max still passes.
        if (!condition.getAsBoolean())
            fail("not seen after " + max + " ticks: " + what);
    }

    /**
     * getDeclaredField finds only fields declared on owner itself, not inherited ones. Passing
     * null as the target works only for static fields.
     */
    protected static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so a misspelled field name fails the test
            // instead of being ignored.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the boxed value, which callers cast themselves, for example to Random or Map.
     */
    protected static Object getStatic(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
