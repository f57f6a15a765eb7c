/*
 * Declares the mod's deferred item register and eight items: a transceiver, five discs, a spawn
 * egg and a mirror item. Most entries pass a constructor reference. The spawn egg is built inline
 * from the T_0_ENTITY RegistryObject, so it can refer to an entity type that has not been built
 * yet when items are declared.
 */
package net.mcreator.watcher.init;

import net.mcreator.watcher.item.Curseddisc0Item;
import net.mcreator.watcher.item.Curseddisc1Item;
import net.mcreator.watcher.item.Curseddisc2Item;
import net.mcreator.watcher.item.Curseddisc3Item;
import net.mcreator.watcher.item.Curseddisc4Item;
import net.mcreator.watcher.item.MirrorVoidItem;
import net.mcreator.watcher.item.StrangetransceiverItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WatcherModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "watcher");
	public static final RegistryObject<Item> STRANGETRANSCEIVER = REGISTRY.register("strangetransceiver", StrangetransceiverItem::new);
	public static final RegistryObject<Item> CURSEDDISC_0 = REGISTRY.register("curseddisc_0", Curseddisc0Item::new);
	/**
	 * TorchCraftEvent looks up "watcher:curseddisc_1" by this exact path, so renaming it silently
	 * disables that craft reward.
	 */
	public static final RegistryObject<Item> CURSEDDISC_1 = REGISTRY.register("curseddisc_1", Curseddisc1Item::new);
	public static final RegistryObject<Item> CURSEDDISC_2 = REGISTRY.register("curseddisc_2", Curseddisc2Item::new);
	public static final RegistryObject<Item> CURSEDDISC_3 = REGISTRY.register("curseddisc_3", Curseddisc3Item::new);
	/**
	 * The two -1 arguments are the egg's two colours, and -1 sets every bit of each int.
	 */
	public static final RegistryObject<Item> T_0_ENTITY_SPAWN_EGG = REGISTRY.register("t_0_entity_spawn_egg",
			() -> new ForgeSpawnEggItem(WatcherModEntities.T_0_ENTITY, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> CURSEDDISC_4 = REGISTRY.register("curseddisc_4", Curseddisc4Item::new);
	public static final RegistryObject<Item> MIRROR_VOID = REGISTRY.register("mirror_void", MirrorVoidItem::new);
}
