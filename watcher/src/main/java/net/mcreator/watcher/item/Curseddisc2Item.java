/*
 * Defines a music disc item that plays watcher:wqwq and is built with default item properties.
 */
package net.mcreator.watcher.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class Curseddisc2Item extends RecordItem {
	public Curseddisc2Item() {
		// 940 ticks of play time is 47 seconds at 20 ticks per second.
		super(15, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("watcher:wqwq")), new Item.Properties(), 940);
	}
}
