/*
 * Defines a music disc item that plays the sound event watcher:first_record_event.
 */
package net.mcreator.watcher.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class Curseddisc0Item extends RecordItem {
	public Curseddisc0Item() {
		// The sound is looked up by id only when the supplier runs, not at construction; 720 ticks
		// is 36 seconds at 20 ticks per second.
		super(15, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("watcher:first_record_event")), new Item.Properties().m_41487_(1), 720);
	}
}
