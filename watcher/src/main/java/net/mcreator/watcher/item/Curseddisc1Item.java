/*
 * Defines a music disc item that plays the sound event watcher:wwww.
 */
package net.mcreator.watcher.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class Curseddisc1Item extends RecordItem {
	public Curseddisc1Item() {
		// Comparator signal strength is 15, and 640 ticks of play time is 32 seconds at 20 ticks
		// per second.
		super(15, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("watcher:wwww")), new Item.Properties().m_41487_(1), 640);
	}
}
