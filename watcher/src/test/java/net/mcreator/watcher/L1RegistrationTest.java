/*
 * Looks up mod content by id in the Forge registries. Each listed sound event must exist under the
 * watcher namespace, and each listed item must resolve to something other than Items.f_41852_. The
 * portal block must give its own key back. Each of the three entity types must have a default
 * attribute set with a positive value for the checked attribute.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

class L1RegistrationTest extends WatcherTestBase {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void itemsBlockSoundsAndEntityTypesWithAttributesAreFoundById() {
        String sounds = "scary trava demon x r del erqw fwegf backromms voice fregf zxc radio_start stone_break_lore radio_stalk_1"
                + " radio_stalk_2 radio_stalk_3 door_place_lore first_record_event wwww wqwq curseddisc_3 curseddisc_4 pizdes";
        for (String s : sounds.split(" "))
            assertEquals(new ResourceLocation("watcher", s), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("watcher", s)).m_11660_(), s);
        for (String i : "strangetransceiver curseddisc_0 curseddisc_1 curseddisc_2 curseddisc_3 curseddisc_4 t_0_entity_spawn_egg mirror_void".split(" "))
            assertNotSame(Items.f_41852_, ForgeRegistries.ITEMS.getValue(new ResourceLocation("watcher", i)), i);
        // Resolving the block and then asking for its key must give the path mirror_void_portal
        // back.
        assertEquals("mirror_void_portal", ForgeRegistries.BLOCKS.getKey(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("watcher:mirror_void_portal"))).getPath());
        for (String e : new String[] {"t_0_entity", "watcher_entity", "watcher_entity_1"}) {
            EntityType type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("watcher", e));
            // Only the attribute Attributes.f_22276_ is checked, and it must be above zero for all
            // three types.
            assertTrue(DefaultAttributes.m_22297_(type).m_22245_(Attributes.f_22276_) > 0, e);
        }
    }
}
