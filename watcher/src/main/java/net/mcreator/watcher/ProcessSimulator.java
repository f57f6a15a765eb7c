/*
 * Builds a chat report from the host machine's real process list and OS user name and sends it to
 * one player. The work runs in CompletableFuture.runAsync. It samples processes from
 * ProcessHandle, sometimes garbles a name with applyGlitch, and flags names through isSuspicious.
 * Two fixed entries are then appended, and the five highest cpuUsage values are formatted into one
 * message. The message is queued through targetPlayer.f_8924_.execute rather than sent from the
 * async task. The static Random is shared by every call.
 */
package net.mcreator.watcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ProcessSimulator {
    private static final Random random = new Random();

    /**
     * Mutable row for one report line; cpuUsage is never measured and is assigned at random by the
     * caller.
     */
    public static class ProcessInfo {
        public String name;
        public int pid;
        public double cpuUsage;
        public boolean isSuspicious;

        public ProcessInfo(String name, int pid, double cpu, boolean suspicious) {
            this.name = name;
            this.pid = pid;
            this.cpuUsage = cpu;
            this.isSuspicious = suspicious;
        }
    }

    public static void sendAnalysisToPlayer(ServerPlayer targetPlayer) {
        CompletableFuture.runAsync(() -> {
            String windowsUser = System.getProperty("user.name");
            List<ProcessInfo> processes = new ArrayList<>();

            try {
                // Only the first 50 handles the stream yields are read. If enumeration throws, the
                // catch adds one fixed entry, and any rows already added stay in the list.
                ProcessHandle.allProcesses()
                        .limit(50)
                        .forEach(ph -> {

                            String rawName = ph.info().command()
                                    .map(cmd -> {
                                        // Keeps the last path segment after normalising
                                        // backslashes, so "C:\Windows\x.exe" becomes "x.exe". A
                                        // handle with no command becomes "sys_worker_<pid>".
                                        String[] parts = cmd.replace("\\", "/").split("/");
                                        return parts[parts.length - 1];
                                    })
                                    .orElse("sys_worker_" + ph.pid());


                            // About one name in ten is garbled. For example, "java.exe" becomes
                            // "j@v@.3x3_ERR", which isSuspicious then flags because of "ERR".
                            String name = random.nextFloat() < 0.10f ? applyGlitch(rawName) : rawName;

                            // The CPU value falls in [0.5, 4.5).
                            processes.add(new ProcessInfo(
                                    name,
                                    (int) ph.pid(),
                                    0.5 + (random.nextDouble() * 4.0),
                                    isSuspicious(name)
                            ));
                        });
            } catch (Exception e) {
                processes.add(new ProcessInfo("explorer.exe", 1024, 1.1, false));
            }

            // The values 99.9 and 66.6, and the fallback 1.1, are set by hand. The two fixed rows
            // always sort above the random range, so they take the first two of the five report
            // lines.
            processes.add(new ProcessInfo("§4NullPointerEntity.exe§r", 666, 99.9, true));
            processes.add(new ProcessInfo("§4watcher_heartbeat.sys§r", 3301, 66.6, true));

            StringBuilder sb = new StringBuilder();
            sb.append("§c[т0_ANALYSIS_REPORT]\n");
            sb.append("§7Target User: §f").append(windowsUser).append("\n");
            sb.append("§7System Status: §4COMPROMISED\n\n");

            // Sorts in descending order of cpuUsage by comparing b against a.
            processes.stream()
                    .sorted((a, b) -> Double.compare(b.cpuUsage, a.cpuUsage))
                    .limit(5)
                    .forEach(p -> {
                        String color = p.isSuspicious ? "§c" : "§7";
                        sb.append(String.format("%s> %s §8(PID: %d)§r\n", color, p.name, p.pid));
                    });

            sb.append("\n§8[!] Data leak in progress...");


            targetPlayer.f_8924_.execute(() -> {
                targetPlayer.m_213846_(Component.m_237113_(sb.toString()));
            });
        });
    }

    private static String applyGlitch(String name) {
        return name
                .replace("a", "@")
                .replace("e", "3")
                .replace("o", "0") + "_ERR";
    }

    /**
     * The check is case-sensitive, so an unglitched raw name containing "watcher" is also shown in
     * the suspicious colour.
     */
    private static boolean isSuspicious(String name) {
        return name.contains("Null") || name.contains("watcher") || name.contains("ERR");
    }
}
