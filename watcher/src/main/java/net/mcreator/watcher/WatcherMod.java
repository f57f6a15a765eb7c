/*
 * Mod entry point. The constructor registers the sound, block, item, entity and tab registries on
 * the mod event bus. A static queue lets code schedule a Runnable after a number of server ticks:
 * queueServerWork adds an (action, ticks) pair, and onServerTick, at the START phase, lowers every
 * pair by one, removes those that reach zero and then runs them.
 */
package net.mcreator.watcher;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.watcher.init.WatcherModBlocks;
import net.mcreator.watcher.init.WatcherModEntities;
import net.mcreator.watcher.init.WatcherModItems;
import net.mcreator.watcher.init.WatcherModSounds;
import net.mcreator.watcher.init.WatcherModTabs;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("watcher")
@Mod.EventBusSubscriber
public class WatcherMod {
	/**
	 * A ConcurrentLinkedQueue lets entries be added while the tick handler iterates, and its
	 * iterator supports remove.
	 */
	private static final Queue<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public WatcherMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		WatcherModSounds.REGISTRY.register(bus);
		WatcherModBlocks.REGISTRY.register(bus);
		WatcherModItems.REGISTRY.register(bus);
		WatcherModEntities.REGISTRY.register(bus);
		WatcherModTabs.REGISTRY.register(bus);
	}

	// Runs the action on the server thread once the given number of server ticks has passed.
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.START)
			return;
		// Due actions are collected first and run after the loop, so an action that queues new
		// work does not have that work counted down in the same pass.
		List<Runnable> due = new ArrayList<>();
		for (Iterator<AbstractMap.SimpleEntry<Runnable, Integer>> it = workQueue.iterator(); it.hasNext();) {
			AbstractMap.SimpleEntry<Runnable, Integer> work = it.next();
			work.setValue(work.getValue() - 1);
			// A delay of 0 or 1 runs on the next START phase. A delay of 3 goes 2, 1, 0 and runs
			// on the third server tick after queuing.
			if (work.getValue() <= 0) {
				it.remove();
				due.add(work.getKey());
			}
		}
		due.forEach(Runnable::run);
	}
}
