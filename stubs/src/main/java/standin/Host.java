// Stand-in for Minecraft's integrated game (1.20.1): world start, the tick loop and the player actions as Forge events.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Optional;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.level.BlockEvent;

public class Host {
    public static final String PLAYER_NAME = "Dev";

    public final Loader loader = new Loader();
    public MinecraftServer server;
    public ServerLevel overworld;
    public ServerPlayer player;
    public Minecraft minecraft;
    /** The GuiGraphics of the last frame (what the overlays and the screen were asked to draw). */
    public GuiGraphics lastFrame;
    public boolean loggedOut;

    /** Loads the mod, builds the server with its levels, logs the player in and starts the client. */
    public Host start() {
        loader.load();
        server = new MinecraftServer(); // the overworld and one level per data/*/dimension/*.json
        overworld = server.m_129783_();
        loader.registerCommands(server.m_129892_());

        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + PLAYER_NAME).getBytes(StandardCharsets.UTF_8));
        player = new ServerPlayer(server, overworld, new GameProfile(uuid, PLAYER_NAME));
        server.singleplayerProfile = player.m_36316_(); // getGameProfile: the integrated server's owner
        player.m_7678_(0.5, 64, 0.5, 0f, 0f); // moveTo
        server.m_6846_().add(player); // listed and added to its level
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

        Minecraft.init(player, overworld, server);
        minecraft = Minecraft.m_91087_();
        minecraft.getConnection().dropSink = fullStack -> server.execute(() -> dropSelected(fullStack));
        minecraft.getConnection().chatSink = text -> server.execute(() -> serverChat(text)); // chat the client sends
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(minecraft.f_91074_));
        return this;
    }

    /** One game tick: server (levels, entities, players, tasks), client, then one frame. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        server.incrementTick();
        for (ServerLevel level : server.m_129785_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.advanceTime();
            for (Entity e : new ArrayList<>(level.entityList())) {
                if (e.isRemoved())
                    continue;
                if (e instanceof LivingEntity living && MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living)))
                    continue;
                e.tick();
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        for (ServerPlayer p : new ArrayList<>(server.m_6846_().m_11314_())) {
            // Here START and END are posted back to back; in Forge they bracket the player's own
            // tick.
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        server.runTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));

        // Back to back here; the game posts them around its client tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        minecraft.runTasks();
        renderFrame();
    }

    public void ticks(int n) {
        for (int i = 0; i < n; i++)
            tick();
    }

    /** One frame: the GUI overlays, the GUI, the level stages, then the open screen. */
    public void renderFrame() {
        // Fixed at 0; the game passes the fraction of a tick elapsed at the frame.
        float partialTick = 0f;
        Window window = minecraft.m_91268_();
        GuiGraphics g = new GuiGraphics(minecraft);
        lastFrame = g;
        if (minecraft.f_91073_ != null && minecraft.f_91074_ != null) { // in a world: the in-game GUI and the level
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
                if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, g, partialTick, overlay.type())))
                    continue;
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, g, partialTick, overlay.type()));
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, g, partialTick));
            for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
                MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage));
        }
        Screen screen = minecraft.f_91080_;
        if (screen != null) {
            int mx = (int) minecraft.f_91067_.m_91589_(); // xpos
            int my = (int) minecraft.f_91067_.m_91594_(); // ypos
            screen.m_88315_(g, mx, my, partialTick); // render
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, g, mx, my, partialTick));
        }
    }

    // The server's side of the client's "drop selected item": the selected stack (or one of it) thrown ahead.
    private void dropSelected(boolean fullStack) {
        ItemStack held = player.m_150109_().m_36056_(); // getSelected
        if (held.m_41619_())
            return;
        ItemStack thrown = held.m_41777_(); // copy
        thrown.m_41764_(fullStack ? held.m_41613_() : 1); // setCount
        held.m_41774_(thrown.m_41613_()); // shrink
        player.m_36176_(thrown, true); // drop
    }

    // ---- player actions ----

    /** Chat typed by the player: ClientChatEvent, then on the server ServerChatEvent and the broadcast. */
    public boolean chat(String message) {
        ClientChatEvent client = new ClientChatEvent(message);
        if (MinecraftForge.EVENT_BUS.post(client))
            return false;
        return serverChat(client.getMessage());
    }

    /** A chat message reaching the server: ServerChatEvent, then the broadcast. */
    public boolean serverChat(String text) {
        Component line = Component.m_237113_("<" + PLAYER_NAME + "> " + text); // literal
        ServerChatEvent event = new ServerChatEvent(player, text, line);
        if (MinecraftForge.EVENT_BUS.post(event))
            return false;
        server.m_6846_().m_240416_(event.getMessage(), false); // broadcastSystemMessage
        return true;
    }

    /** A command line typed by the player (leading '/' optional); returns the command's result, 0 on failure. */
    public int command(String line) {
        String cmd = line.startsWith("/") ? line.substring(1) : line;
        CommandSourceStack source = new CommandSourceStack(player);
        try {
            return server.m_129892_().m_82094_().execute(cmd, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.m_237113_(e.getMessage()));
            return 0;
        } catch (RuntimeException e) {
            source.sendFailure(Component.m_237113_("An unexpected error occurred trying to execute that command"));
            return 0;
        }
    }

    /** The player breaks a block: BreakEvent, and unless cancelled the block becomes air. */
    public boolean breakBlock(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)))
            return false;
        // Only sets air: no drops or experience, unlike a survival break in the game.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); // setBlock(air)
        return true;
    }

    /** The player places a block: set, then EntityPlaceEvent; cancelled puts the old block back. */
    public boolean placeBlock(BlockPos pos, BlockState state) {
        Level level = player.m_9236_();
        BlockState old = level.m_8055_(pos);
        level.m_7731_(pos, state, 3);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player, level, pos, state, level.m_8055_(pos.m_7495_())))) {
            level.m_7731_(pos, old, 3);
            return false;
        }
        return true;
    }

    /** The player takes a crafted stack out of the result slot: ItemCraftedEvent, then it goes to the inventory. */
    public void craft(ItemStack crafted) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted, player.m_150109_()));
        player.m_150109_().m_36054_(crafted); // add
    }

    /** The player picks an item up: into the inventory, then ItemPickupEvent. */
    public void pickUp(ItemStack stack) {
        // This entity never enters the level, and EntityItemPickupEvent, which Forge posts before
        // a pickup, is not posted.
        ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack.m_41777_());
        player.m_150109_().m_36054_(stack.m_41777_()); // add
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player, item, stack));
    }

    /** The player opens a container menu (it becomes containerMenu): PlayerContainerEvent.Open. */
    public void openContainer(AbstractContainerMenu menu) {
        player.f_36096_ = menu; // containerMenu
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, menu));
    }

    /** The player opens its current menu (the inventory by default). */
    public void openContainer() {
        openContainer(player.f_36096_);
    }

    /** The player uses a bed: PlayerSleepInBedEvent; unless a problem is set, the player sleeps. Returns the problem. */
    public Player.BedSleepingProblem sleep(BlockPos bed) {
        PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(player, Optional.of(bed));
        MinecraftForge.EVENT_BUS.post(event);
        // Only the event can set a problem; the game's own checks, such as daytime or nearby
        // monsters, are skipped.
        Player.BedSleepingProblem problem = event.getResultStatus();
        if (problem == null)
            player.m_5802_(bed); // startSleeping
        return problem;
    }

    /** The player leaves the bed: PlayerWakeUpEvent, then it stops sleeping. */
    public void wakeUp() {
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(player, false, true));
        player.m_5796_(); // stopSleeping
    }

    /** The player leaves the game: PlayerLoggedOutEvent, then off the player list and the level. */
    public void logout() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().remove(player); // off the list and out of its level
        loggedOut = true;
    }

    /** An entity dies: LivingDeathEvent; unless cancelled it is removed. */
    public boolean kill(LivingEntity entity, DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, source)))
            return false;
        // Removed at once, with no drops or respawn, unlike a death in the game.
        entity.m_146870_(); // discard
        return true;
    }
}
