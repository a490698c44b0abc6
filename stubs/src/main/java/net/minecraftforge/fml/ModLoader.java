// Stand-in for Forge's mod loader: the game's start, which finds the mod through META-INF/mods.toml and loads it.
package net.minecraftforge.fml;

import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.Minecraft;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    /** Loads the mod found on the class path, with gameDir as the game's folder; returns the constructed mod. */
    public static Object load(Path gameDir) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URI toml = loader.getResource("META-INF/mods.toml").toURI();
        if ("jar".equals(toml.getScheme())) FileSystems.newFileSystem(toml, Collections.emptyMap());
        Path tomlPath = Paths.get(toml);
        String modId;
        try (Reader reader = Files.newBufferedReader(tomlPath)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            modId = mods.get(0).get("modId");
        }

        Path root = tomlPath.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }

        ModLoadingContext.get().modId = modId;
        ModLoadingContext.get().gameDir = gameDir;
        new Minecraft(modId);
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        Object mod = modClass.getDeclaredConstructor().newInstance();

        EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Registers whatever modid the annotation names; Forge registers a subscriber only for
            // the mod whose id it gives, and only on the sides it lists.
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(CapabilityInject.class)) CapabilityManager.INSTANCE.injectFields.add(field);
            }
        }

        // Only these two registries get a Register event; Forge fires one for each registry,
        // blocks first.
        modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(ContainerType.class, ForgeRegistries.CONTAINERS));
        ParallelDispatchEvent[] setups = {new FMLCommonSetupEvent(), new FMLClientSetupEvent()};
        for (ParallelDispatchEvent setup : setups) modBus.post(setup);
        // Common setup's queued work runs only after the client setup handlers; Forge finishes
        // each stage's queued work before the next stage starts.
        for (ParallelDispatchEvent setup : setups) setup.runEnqueuedWork();
        return mod;
    }
}
