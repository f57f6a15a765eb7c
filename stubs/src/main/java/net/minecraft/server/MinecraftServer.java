// Stand-in for Minecraft's MinecraftServer (1.20.1): levels by key (overworld + data/*/dimension/*.json), player list, tick count, task queue, commands, structures.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer extends BlockableEventLoop<TickTask> {
    private static final Pattern DIMENSION_FILE = Pattern.compile("data/([a-z0-9_.-]+)/dimension/([a-z0-9_./-]+)\\.json");

    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Map<ResourceKey<Level>, LevelStem> stems = new LinkedHashMap<>();
    private final PlayerList playerList;
    private volatile int tickCount;
    private Commands commands;
    private StructureTemplateManager structureManager;
    /** The integrated server's owner: the profile of the client's own player, set by the host. */
    public GameProfile singleplayerProfile;

    public MinecraftServer() {
        super("Server");
        this.playerList = new PlayerList(this);
        // Only the overworld and dimension jsons found on the classpath become levels, so unlike a
        // normal world there is no nether or end unless a json declares one.
        stems.put(Level.f_46428_, LevelStem.defaultOverworld());
        for (String file : findDimensionFiles()) {
            Matcher m = DIMENSION_FILE.matcher(file);
            if (m.matches()) {
                ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(m.group(1), m.group(2)));
                LevelStem stem = readStem(file);
                if (stem != null) {
                    stems.put(key, stem);
                }
            }
        }
        for (ResourceKey<Level> key : stems.keySet()) {
            levels.put(key, new ServerLevel(this, key));
        }
    }

    // The settings of a dimension (the overworld default when it has no json).
    public LevelStem stemFor(ResourceKey<Level> key) {
        LevelStem stem = stems.get(key);
        return stem != null ? stem : LevelStem.defaultOverworld();
    }

    // getLevel
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    // overworld
    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    // getAllLevels
    public Iterable<ServerLevel> m_129785_() {
        // This is a copy, so levels added later are not seen; the game returns the live values()
        // view.
        return new ArrayList<>(levels.values());
    }

    // getPlayerList
    public PlayerList m_6846_() {
        return playerList;
    }

    // getTickCount
    public int m_129921_() {
        return tickCount;
    }

    public void incrementTick() {
        tickCount++;
    }

    // isSingleplayerOwner: whether the profile is the player of the client this integrated server runs in
    public boolean m_7779_(GameProfile profile) {
        return singleplayerProfile != null && singleplayerProfile.getName().equalsIgnoreCase(profile.getName());
    }

    // getCommands
    public synchronized Commands m_129892_() {
        if (commands == null) {
            commands = new Commands();
        }
        return commands;
    }

    // getStructureManager
    public synchronized StructureTemplateManager m_236738_() {
        if (structureManager == null) {
            structureManager = new StructureTemplateManager();
        }
        return structureManager;
    }

    // wrapRunnable: execute() work is due at the current tick
    @Override
    protected TickTask m_6681_(Runnable runnable) {
        return new TickTask(tickCount, runnable);
    }

    // shouldRun: in the game a queued task runs once it is 3 ticks old or whenever the server has time to spare;
    // the stand-in runs its queue between ticks, where it always has, so the task's tick never holds it back
    @Override
    protected boolean m_6362_(TickTask task) {
        return true;
    }

    // ---- dimension files on the classpath ----

    private static List<String> findDimensionFiles() {
        TreeSet<String> found = new TreeSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                scan(new File(entry), found);
            }
        }
        try {
            Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    scan(new File(url.toURI()).getParentFile(), found);
                } else if ("jar".equals(url.getProtocol())) {
                    scan(new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()), found);
                }
            }
        } catch (Exception e) {
            // classpath entries above already cover the usual layouts
        }
        return new ArrayList<>(found);
    }

    private static void scan(File root, TreeSet<String> found) {
        if (root.isDirectory()) {
            Path base = root.toPath();
            Path data = base.resolve("data");
            if (!Files.isDirectory(data)) {
                return;
            }
            try (Stream<Path> files = Files.walk(data)) {
                files.forEach(p -> {
                    String rel = base.relativize(p).toString().replace(File.separatorChar, '/');
                    if (DIMENSION_FILE.matcher(rel).matches()) {
                        found.add(rel);
                    }
                });
            } catch (IOException ignored) {
            }
        } else if (root.isFile() && root.getName().endsWith(".jar")) {
            try (JarFile jar = new JarFile(root)) {
                for (Enumeration<JarEntry> it = jar.entries(); it.hasMoreElements(); ) {
                    String name = it.nextElement().getName();
                    if (DIMENSION_FILE.matcher(name).matches()) {
                        found.add(name);
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }

    private static JsonObject readJson(String resource) {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                return null;
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonElement e = JsonParser.parseReader(r);
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    // A dimension json: its dimension_type (sky light, ceiling, min_y, height, effects) and a flat generator's layers and biome.
    private static LevelStem readStem(String file) {
        JsonObject json = readJson(file);
        if (json == null) {
            return null;
        }
        LevelStem fallback = LevelStem.defaultOverworld();
        DimensionType type = DimensionType.DEFAULT_OVERWORLD;
        if (json.has("type") && json.get("type").isJsonPrimitive()) {
            ResourceLocation typeId = new ResourceLocation(json.get("type").getAsString());
            // Only classpath jsons are read, so a type with none falls back to overworld values,
            // where the game looks it up in its registry.
            JsonObject t = readJson("data/" + typeId.getNamespace() + "/dimension_type/" + typeId.getPath() + ".json");
            if (t != null) {
                // A missing has_skylight, has_ceiling, min_y or height gets a default here; the
                // game's dimension type codec rejects such a file.
                type = new DimensionType(
                        !t.has("has_skylight") || t.get("has_skylight").getAsBoolean(),
                        t.has("has_ceiling") && t.get("has_ceiling").getAsBoolean(),
                        t.has("min_y") ? t.get("min_y").getAsInt() : -64,
                        t.has("height") ? t.get("height").getAsInt() : 384,
                        new ResourceLocation(t.has("effects") ? t.get("effects").getAsString() : "overworld"));
            }
        }
        List<BlockState> layers = fallback.layers();
        ResourceLocation biome = fallback.biome();
        JsonObject gen = json.has("generator") ? json.getAsJsonObject("generator") : null;
        // Any generator but flat keeps the default layers and biome instead of generating terrain.
        if (gen != null && gen.has("type") && "minecraft:flat".equals(new ResourceLocation(gen.get("type").getAsString()).toString())) {
            JsonObject settings = gen.has("settings") ? gen.getAsJsonObject("settings") : new JsonObject();
            layers = new ArrayList<>();
            JsonArray arr = settings.has("layers") ? settings.getAsJsonArray("layers") : new JsonArray();
            for (JsonElement el : arr) {
                JsonObject layer = el.getAsJsonObject();
                BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(layer.get("block").getAsString())).m_49966_();
                int height = layer.has("height") ? layer.get("height").getAsInt() : 1;
                for (int i = 0; i < height; i++) {
                    layers.add(state);
                }
            }
            if (settings.has("biome")) {
                biome = new ResourceLocation(settings.get("biome").getAsString());
            }
        }
        return new LevelStem(type, layers, biome);
    }
}
