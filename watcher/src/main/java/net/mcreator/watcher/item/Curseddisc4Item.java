/*
 * Defines a music disc item that plays the sound event watcher:curseddisc_4.
 */
package net.mcreator.watcher.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class Curseddisc4Item extends RecordItem {
	public Curseddisc4Item() {
		// Comparator signal strength is 15, and 1240 ticks of play time is 62 seconds at 20 ticks
		// per second.
		super(15, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("watcher:curseddisc_4")), new Item.Properties().m_41487_(1), 1240);
	}
}
