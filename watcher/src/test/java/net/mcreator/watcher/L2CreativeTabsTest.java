/*
 * Reads the registry ids of the items each creative tab received from the loader, in order.
 * CreativeModeTabs.f_256869_ must hold exactly five mod items in this order, without curseddisc_2
 * and curseddisc_4. CreativeModeTabs.f_256731_ must hold only the spawn egg.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;

class L2CreativeTabsTest extends WatcherTestBase {
    private static List<String> ids(ResourceKey<CreativeModeTab> tab) {
        return host.loader.tabs.get(tab).getEntries().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString()).toList();
    }

    @Test
    void toolsTabAndSpawnEggTabGetTheModItems() {
        assertEquals(List.of("watcher:strangetransceiver", "watcher:curseddisc_0", "watcher:curseddisc_1", "watcher:curseddisc_3",
                "watcher:mirror_void"), ids(CreativeModeTabs.f_256869_));
        assertEquals(List.of("watcher:t_0_entity_spawn_egg"), ids(CreativeModeTabs.f_256731_));
    }
}
