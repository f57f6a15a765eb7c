// Stand-in for Minecraft's Minecraft (1.20.1): the client singleton with player, level, screen, options, window and task queue.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class Minecraft implements Executor {
    private static Minecraft instance;

    public LocalPlayer f_91074_;   // player
    public ClientLevel f_91073_;   // level
    public Screen f_91080_;        // screen
    public final Font f_91062_ = new Font();                           // font
    public final Options f_91066_ = new Options();                     // options
    public final MouseHandler f_91067_ = new MouseHandler(this);       // mouseHandler

    /**
     * Fixed here, whereas Minecraft reports the version it was given at launch.
     */
    private final String launchedVersion = "1.20.1";
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile Thread gameThread = Thread.currentThread();
    private int runningTasks;
    private Window window;
    private MinecraftServer singleplayerServer;
    private ServerPlayer serverPlayer;
    private ClientPacketListener connection;

    private Minecraft() {
    }

    public static synchronized Minecraft m_91087_() { // getInstance
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    // Joins the integrated server's world as this player: the client views of the player and its level.
    public static Minecraft init(ServerPlayer player, ServerLevel level, MinecraftServer server) {
        Minecraft mc = m_91087_();
        mc.gameThread = Thread.currentThread();
        mc.singleplayerServer = server;
        mc.serverPlayer = player;
        if (mc.connection == null || mc.connection.isClosed()) {
            mc.connection = new ClientPacketListener();
        }
        mc.f_91073_ = new ClientLevel(mc.connection, level);
        mc.f_91074_ = new LocalPlayer(mc, mc.f_91073_, mc.connection, player);
        return mc;
    }

    // Leaving the world: no player, no level.
    public void clearLevel() {
        this.f_91074_ = null;
        this.f_91073_ = null;
        this.serverPlayer = null;
        this.singleplayerServer = null;
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
        clearLevel();
        m_91152_(null);
    }

    public synchronized Window m_91268_() { // getWindow
        if (window == null) {
            window = new Window(854, 480, "Minecraft 1.20.1");
        }
        return window;
    }

    public synchronized Window windowIfOpen() {
        return window;
    }

    public String m_91388_() { // getLaunchedVersion
        return launchedVersion;
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer != null;
    }

    public MinecraftServer m_91092_() { // getSingleplayerServer
        return singleplayerServer;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public boolean m_91104_() { // isPaused
        // Worked out on each call and without Minecraft's check that the integrated server is not
        // open to LAN, so a published world still reports paused here.
        return singleplayerServer != null && f_91080_ != null && f_91080_.m_7043_();
    }

    public void m_91152_(Screen screen) { // setScreen
        Screen old = this.f_91080_;
        if (old != null && screen != old) {
            old.removed();
        }
        // A null screen with no level stays null here, whereas Minecraft opens the title screen
        // instead, or the death screen for a dead player.
        this.f_91080_ = screen;
        if (screen != null) {
            f_91067_.releaseMouse();
            Window w = m_91268_();
            screen.init(this, w.m_85445_(), w.m_85446_());
        } else if (f_91073_ != null) {
            f_91067_.grabMouse();
        }
    }

    // The pause menu (Esc in game); pauseOnly hides its buttons.
    public void pauseGame(boolean pauseOnly) {
        if (f_91080_ == null) {
            m_91152_(new PauseScreen(!pauseOnly));
        }
    }

    public boolean isSameThread() {
        return Thread.currentThread() == gameThread;
    }

    @Override
    public void execute(Runnable task) {
        if (runningTasks > 0 || !isSameThread()) {
            tasks.add(task);
        } else {
            task.run();
        }
    }

    // Runs on the tick thread: follows the player to its current level, pumps window events, runs queued tasks.
    public void runTasks() {
        gameThread = Thread.currentThread();
        followServerPlayer();
        Window w = windowIfOpen();
        if (w != null) {
            w.pollEvents();
        }
        Runnable task;
        while ((task = tasks.poll()) != null) {
            runningTasks++;
            try {
                task.run();
            } finally {
                runningTasks--;
            }
        }
    }

    // As the network would: the client leaves when the server drops the player, and follows it to another level.
    private void followServerPlayer() {
        if (serverPlayer == null || f_91073_ == null) {
            return;
        }
        if (!singleplayerServer.m_6846_().m_11314_().contains(serverPlayer)) {
            if (connection != null) {
                connection.onDisconnected();
            }
            clearLevel();
            return;
        }
        if (serverPlayer.m_9236_() != f_91073_.serverLevel()) {
            this.f_91073_ = new ClientLevel(connection, (ServerLevel) serverPlayer.m_9236_());
            this.f_91074_ = new LocalPlayer(this, f_91073_, connection, serverPlayer);
        }
    }
}
