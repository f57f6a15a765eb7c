// Stand-in for Forge's FML mod loader (1.20.1): reads META-INF/mods.toml, builds the mods and fires the load events.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.IModBusEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Loader {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /** One mod found on the classpath: its id and its classes. */
    public static final class LoadedMod {
        public final String modId;
        public final List<Class<?>> classes = new ArrayList<>();

        LoadedMod(String modId) {
            this.modId = modId;
        }
    }

    public final Map<String, LoadedMod> mods = new LinkedHashMap<>();
    public final List<Class<?>> subscribers = new ArrayList<>();
    public IEventBus modBus;
    /** What the mod-bus events collected. */
    public final EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent(new HashMap<>());
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final RegisterDimensionSpecialEffectsEvent dimensionEffects = new RegisterDimensionSpecialEffectsEvent();
    public final Map<ResourceKey<CreativeModeTab>, BuildCreativeModeTabContentsEvent> tabs = new LinkedHashMap<>();
    private final ClassLoader classLoader;

    public Loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        this.classLoader = cl != null ? cl : Loader.class.getClassLoader();
    }

    /** Finds the mods, constructs them, registers their subscribers and fires the mod-bus load events. */
    public void load() {
        findMods();
        modBus = new EventBus(IModBusEvent.class);
        FMLJavaModLoadingContext.setModEventBus(modBus);
        for (LoadedMod mod : mods.values()) {
            for (Class<?> c : mod.classes) {
                Mod m = c.getAnnotation(Mod.class);
                if (m != null && mods.containsKey(m.value()))
                    construct(c);
            }
        }
        for (LoadedMod mod : mods.values()) {
            for (Class<?> c : mod.classes)
                registerSubscriber(mod, c);
        }
        // A single RegisterEvent that names no registry is posted, so every DeferredRegister fills
        // at once. FML posts one RegisterEvent per registry.
        modBus.post(new RegisterEvent());
        modBus.post(attributes);
        DefaultAttributes.putAll(attributes.getAttributes());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runEnqueuedWork();
        modBus.post(renderers);
        modBus.post(dimensionEffects);
        // BuildCreativeModeTabContentsEvent is posted once, at load, and only for the keys in
        // CreativeModeTabs' static fields, so modded tabs get none. In Forge it is posted for each
        // tab, modded ones included, whenever that tab's contents are built.
        for (ResourceKey<CreativeModeTab> key : vanillaTabKeys()) {
            BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(key);
            modBus.post(tab);
            tabs.put(key, tab);
        }
    }

    /** Fires RegisterCommandsEvent on the game bus with the server's dispatcher (as Commands' constructor does). */
    public void registerCommands(Commands commands) {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
    }

    private Object construct(Class<?> c) {
        try {
            for (Constructor<?> k : c.getDeclaredConstructors()) {
                Class<?>[] p = k.getParameterTypes();
                if (p.length == 1 && p[0] == FMLJavaModLoadingContext.class) {
                    k.setAccessible(true);
                    return k.newInstance(FMLJavaModLoadingContext.get());
                }
            }
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("Failed to create mod instance " + c.getName(), cause);
        }
    }

    private void registerSubscriber(LoadedMod mod, Class<?> c) {
        Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
        if (s == null)
            return;
        List<Dist> dists = Arrays.asList(s.value());
        // A class is registered when its dists name either side, so a DEDICATED_SERVER-only
        // subscriber is registered too. FML registers it only when its dists include the running
        // side.
        if (!dists.contains(Dist.CLIENT) && !dists.contains(Dist.DEDICATED_SERVER))
            return;
        String modId = s.modid().isEmpty() ? mod.modId : s.modid();
        if (!mods.containsKey(modId))
            return;
        IEventBus bus = s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS;
        bus.register(c);
        subscribers.add(c);
    }

    @SuppressWarnings("unchecked")
    static List<ResourceKey<CreativeModeTab>> vanillaTabKeys() {
        List<ResourceKey<CreativeModeTab>> keys = new ArrayList<>();
        for (Field f : CreativeModeTabs.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == ResourceKey.class) {
                try {
                    keys.add((ResourceKey<CreativeModeTab>) f.get(null));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return keys;
    }

    private void findMods() {
        try {
            Enumeration<URL> tomls = classLoader.getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                URL url = tomls.nextElement();
                Path root = rootOf(url, "META-INF/mods.toml");
                String text;
                try (InputStream in = url.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                List<String> ids = modIds(text);
                if (ids.isEmpty())
                    continue;
                List<Class<?>> classes = loadClasses(root);
                for (String id : ids) {
                    LoadedMod mod = new LoadedMod(id);
                    mod.classes.addAll(classes);
                    mods.put(id, mod);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read mods.toml", e);
        }
    }

    /** The modId of each [[mods]] table (the dependency tables name other mods). */
    static List<String> modIds(String toml) {
        List<String> ids = new ArrayList<>();
        boolean inMods = false;
        // mods.toml is read line by line, and a modId counts only when it is a single-line key
        // under a [[mods]] header. FML reads the file with a TOML parser, so other TOML forms of
        // the key, which FML accepts, are missed here.
        for (String line : toml.split("\\R")) {
            String t = line.trim();
            if (t.startsWith("["))
                inMods = t.replace(" ", "").equals("[[mods]]");
            Matcher m = MOD_ID.matcher(line);
            if (inMods && m.find())
                ids.add(m.group(1));
        }
        return ids;
    }

    private List<Class<?>> loadClasses(Path root) {
        List<Class<?>> out = new ArrayList<>();
        for (String entry : entries(root)) {
            if (!entry.endsWith(".class") || entry.endsWith("module-info.class") || entry.endsWith("package-info.class"))
                continue;
            String name = entry.substring(0, entry.length() - ".class".length()).replace('/', '.');
            try {
                out.add(Class.forName(name, false, classLoader));
            } catch (ClassNotFoundException | LinkageError e) {
                System.err.println("[loader] skipped class " + name + ": " + e);
            }
        }
        return out;
    }

    /** The entry names (with '/') under a classpath root, a directory or a jar. */
    static List<String> entries(Path root) {
        List<String> names = new ArrayList<>();
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> s = Files.walk(root)) {
                    s.filter(Files::isRegularFile)
                            .forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
                }
            } else if (Files.isRegularFile(root)) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry je = e.nextElement();
                        if (!je.isDirectory())
                            names.add(je.getName());
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("[loader] cannot read " + root + ": " + e);
        }
        names.sort(null);
        return names;
    }

    static Path rootOf(URL url, String resource) {
        try {
            if ("jar".equals(url.getProtocol()))
                return Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
            Path p = Paths.get(url.toURI());
            for (int i = resource.split("/").length; i > 0; i--)
                p = p.getParent();
            return p;
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot locate " + url, e);
        }
    }
}
