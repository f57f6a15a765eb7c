/*
 * Adds the mod's items to two vanilla creative tabs while each tab's contents are being built. The
 * event fires once per tab, and the key check decides which items, if any, that tab receives.
 */
package net.mcreator.watcher.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WatcherModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "watcher");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Tab keys are compared by reference. Every tab other than these two is left unchanged.
		if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
			// The list is explicit and ordered, so a new item must be added here to appear in this
			// tab.
			tabData.m_246326_(WatcherModItems.STRANGETRANSCEIVER.get());
			tabData.m_246326_(WatcherModItems.CURSEDDISC_0.get());
			tabData.m_246326_(WatcherModItems.CURSEDDISC_1.get());
			tabData.m_246326_(WatcherModItems.CURSEDDISC_3.get());
			tabData.m_246326_(WatcherModItems.MIRROR_VOID.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			// The spawn egg is the only entry for this second tab.
			tabData.m_246326_(WatcherModItems.T_0_ENTITY_SPAWN_EGG.get());
		}
	}
}
