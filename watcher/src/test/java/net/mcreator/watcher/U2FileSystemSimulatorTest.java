/*
 * Checks that createFile appends instead of overwriting and prefixes each line with an [hh:mm:ss]
 * stamp. It also checks that createTraceLog writes the target name into T0_TRACING.log.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class U2FileSystemSimulatorTest extends WatcherTestBase {
    @Test
    void appendsTimestampedLinesAndWritesTraceLog() throws Exception {
        Path file = Path.of("u2_test.txt");
        // Deleting the file first makes the two calls produce its only two lines.
        Files.deleteIfExists(file);
        FileSystemSimulator.createFile("u2_test.txt", "one");
        FileSystemSimulator.createFile("u2_test.txt", "two");
        List<String> lines = Files.readAllLines(file);
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).matches("\\[\\d\\d:\\d\\d:\\d\\d] one") && lines.get(1).endsWith("] two"));
        FileSystemSimulator.createTraceLog("Dev");
        assertTrue(Files.readString(Path.of("T0_TRACING.log")).contains("TARGET_ID: Dev"));
    }
}
