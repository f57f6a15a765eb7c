// Stand-in for Forge's FMLJavaModLoadingContext (1.20.1): gives the mod being loaded its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static volatile FMLJavaModLoadingContext current;

    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    public static FMLJavaModLoadingContext get() {
        FMLJavaModLoadingContext context = current;
        if (context == null) throw new IllegalStateException("No mod is being loaded");
        return context;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    // Host: the loader sets the bus of the mod it constructs (null clears).
    public static void setModEventBus(IEventBus bus) {
        current = bus == null ? null : new FMLJavaModLoadingContext(bus);
    }
}
