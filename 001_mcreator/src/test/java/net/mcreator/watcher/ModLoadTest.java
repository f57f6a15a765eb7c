package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadTest extends WatcherTestBase {
    @Test
    void registersItemsBlockSoundsAndEntities() {
        for (String id : new String[] {"strangetransceiver", "curseddisc_0", "curseddisc_4", "t_0_entity_spawn_egg", "mirror_void"})
            assertEquals(new ResourceLocation("watcher", id), ForgeRegistries.ITEMS.getKey(ForgeRegistries.ITEMS.getValue(new ResourceLocation("watcher", id))));
        assertEquals("mirror_void_portal", ForgeRegistries.BLOCKS.getKey(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("watcher:mirror_void_portal"))).getPath());
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("watcher:radio_start")));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("watcher:watcher_entity_1")));
    }
}
