// Stand-in for the host: NeoForge 21.1's mod loader (net.neoforged.fml.ModLoader; plain working version).
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Consumer;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Finds each mod on the class path by its META-INF/neoforge.mods.toml, registers its
 * {@code @EventBusSubscriber} classes for the running side, constructs its {@code @Mod} class and
 * runs the loading stages: construct, common setup, payload registration.
 */
public final class ModLoader {
    /** One registered listener: the class and method, and the bus it went on. */
    public record Registration(Class<?> owner, Method method, IEventBus bus) {
    }

    private static final List<Registration> REGISTRATIONS = new ArrayList<>();
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private ModLoader() {
    }

    public static List<Registration> getRegistrations() { return REGISTRATIONS; }

    public static void load(Dist dist, Path gameDir) {
        FMLEnvironment.dist = dist;
        FMLPaths.setGameDir(gameDir);
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Enumeration<URL> tomls = loader.getResources("META-INF/neoforge.mods.toml");
            List<ModContainer> containers = new ArrayList<>();
            while (tomls.hasMoreElements()) containers.add(loadMod(tomls.nextElement(), dist, loader));
            post(containers, new FMLConstructModEvent());
            post(containers, new FMLCommonSetupEvent());
            post(containers, new RegisterPayloadHandlersEvent());
        } catch (IOException | ReflectiveOperationException e) {
            // Any failure ends loading with one exception here, where the game gathers loading
            // errors to show together.
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static void post(List<ModContainer> containers, Event event) {
        // Mods get each event one after another on this thread, and enqueued work runs after all
        // of them, where the game dispatches the parallel stages across threads.
        for (ModContainer c : containers) c.getEventBus().post(event);
        if (event instanceof ParallelDispatchEvent parallel) parallel.runEnqueuedWork();
    }

    private static ModContainer loadMod(URL toml, Dist dist, ClassLoader loader) throws IOException, ReflectiveOperationException {
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = MOD_ID.matcher(text);
        if (!m.find()) throw new IllegalStateException("No modId in " + toml);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(m.group(1), modBus);
        ModList.get().add(container);

        Class<?> modClass = null;
        for (String name : classNames(toml)) {
            // Every class found is loaded, though not initialized, to read its annotations, where
            // the game reads them from scanned class data without loading the classes.
            Class<?> c = Class.forName(name, false, loader);
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(container.getModId())) modClass = c;
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && (sub.value().length == 0 || Arrays.asList(sub.value()).contains(dist))) subscribe(c, modBus);
        }
        if (modClass != null) construct(modClass, container, dist);
        return container;
    }

    /** Every class under the root that holds the toml, in a folder or a jar. */
    private static List<String> classNames(URL toml) throws IOException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class") && !n.contains("module-info"))
                        .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
            }
        } else {
            Path root;
            try {
                root = Path.of(toml.toURI()).getParent().getParent();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    String rel = root.relativize(p).toString();
                    names.add(rel.substring(0, rel.length() - 6).replace(java.io.File.separatorChar, '.'));
                });
            }
        }
        names.sort(null);
        return names;
    }

    /** Each static listener goes on the bus its event type calls for: mod-bus events on the mod's bus, the rest on the game bus. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> owner, IEventBus modBus) {
        for (Method method : owner.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            // Listeners that are not static or do not take exactly one argument are skipped
            // silently here, while the game's bus rejects them with an error.
            if (annotation == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) continue;
            Class<? extends Event> type = (Class<? extends Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            Consumer<Event> call = event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            };
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class<Event>) type, call);
            REGISTRATIONS.add(new Registration(owner, method, bus));
        }
    }

    /** Constructs the @Mod class, handing it what its constructor asks for: the mod bus, its container, the side. */
    private static void construct(Class<?> modClass, ModContainer container, Dist dist) throws ReflectiveOperationException {
        Constructor<?> ctor = modClass.getConstructors()[0];
        Object[] args = Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? container.getEventBus()
                : t == ModContainer.class ? container : t == Dist.class ? (Object) dist : null).toArray();
        ctor.newInstance(args);
    }
}
