// Stand-in for Minecraft's client main (1.20.1): starts the game, runs 20 ticks a second, stdin is the player's keyboard.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

/**
 * Unlike the game's client, this stub is driven by stdin lines: a leading slash runs a command,
 * and other non-blank text is sent as chat. It prints chat, action bar, titles, opened screens and
 * a disconnect to stdout. It stops on logout, disconnect or interrupt, or five seconds after stdin
 * closes with nothing queued.
 */
public class Main {
    private static final long TICK_NANOS = 50_000_000L;
    private static final long LINGER_NANOS = 5_000_000_000L;

    private static final ConcurrentLinkedQueue<String> input = new ConcurrentLinkedQueue<>();
    private static volatile long inputEndedAt = -1;

    public static void main(String[] args) {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        List<String> screens = Collections.synchronizedList(new ArrayList<>());
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, ScreenEvent.Init.Post.class,
                e -> screens.add("[screen] " + e.getScreen().getClass().getSimpleName()));

        Host host = new Host().start();
        Printer printer = new Printer(host, out);
        printer.flush(screens);

        Thread reader = new Thread(Main::readInput, "stdin reader");
        reader.setDaemon(true);
        reader.start();

        long next = System.nanoTime();
        while (true) {
            String line;
            while ((line = input.poll()) != null)
                handle(host, line);
            try {
                // A failing tick is only logged here and the next tick still runs, whereas the
                // game would stop with a crash report.
                host.tick();
            } catch (RuntimeException | LinkageError e) {
                System.err.println("[error] tick " + host.server.m_129921_() + ": " + e);
                e.printStackTrace();
            }
            printer.flush(screens);
            if (printer.disconnected || host.loggedOut)
                break;
            long ended = inputEndedAt;
            if (ended >= 0 && input.isEmpty() && System.nanoTime() - ended >= LINGER_NANOS)
                break;
            next += TICK_NANOS;
            long wait = next - System.nanoTime();
            if (wait > 0) {
                try {
                    Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
                } catch (InterruptedException e) {
                    break;
                }
            } else {
                next = System.nanoTime();
            }
        }
        out.flush();
        System.exit(0);
    }

    private static void handle(Host host, String line) {
        try {
            if (line.startsWith("/"))
                host.command(line.substring(1));
            else if (!line.isBlank())
                host.chat(line);
        } catch (RuntimeException | LinkageError e) {
            System.err.println("[error] " + line + ": " + e);
            e.printStackTrace();
        }
    }

    private static void readInput() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null)
                input.add(line);
        } catch (IOException e) {
            System.err.println("[error] stdin: " + e);
        }
        inputEndedAt = System.nanoTime();
    }

    /** Prints what the mod showed the player since the last flush. */
    private static final class Printer {
        private final Host host;
        private final PrintStream out;
        private int chat, actionBar, titles;
        boolean disconnected;

        Printer(Host host, PrintStream out) {
            this.host = host;
            this.out = out;
        }

        void flush(List<String> screens) {
            chat = print(host.player.chatLines, chat, "");
            actionBar = print(host.player.actionBarLines, actionBar, "[action bar] ");
            titles = print(host.player.titles, titles, "[title] ");
            synchronized (screens) {
                for (String s : screens)
                    out.println(s);
                screens.clear();
            }
            String reason = host.player.f_8906_.disconnectReason;
            if (reason != null && !disconnected) {
                out.println("[disconnected] " + reason);
                disconnected = true;
            }
        }

        private int print(List<String> lines, int from, String prefix) {
            int n = lines.size();
            for (int i = from; i < n; i++)
                out.println(prefix + lines.get(i));
            return n;
        }
    }
}
