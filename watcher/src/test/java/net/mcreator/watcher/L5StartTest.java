/*
 * Starts standin.Main in a child JVM on the test's class path. It feeds the child one UTF-8 line
 * of chat, closes its input and waits up to 60 seconds for it to exit on its own. The child's
 * standard output, captured in start.out, must contain the intro line and a reply.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class L5StartTest extends WatcherTestBase {
    @Test
    void startPrintsTheIntroAndRepliesToTypedChatThenEnds() throws Exception {
        File log = new File("start.out");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "standin.Main").redirectError(ProcessBuilder.Redirect.DISCARD).redirectOutput(log).start();
        p.getOutputStream().write("привет\n".getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        boolean ended = p.waitFor(60, TimeUnit.SECONDS);
        // Runs even after a clean exit so the child never outlives the test; the next assertion
        // reports a timeout.
        p.destroyForcibly();
        assertTrue(ended, "the start did not end by itself");
        String out = Files.readString(log.toPath());
        assertTrue(out.contains("§c[СВЯЗЬ]:§f Установлено соединение. Слушай протокол."), out);
        assertTrue(out.contains("Привет из пустоты."), out);
    }
}
