/*
 * Defines an item with no custom behaviour; only its construction properties are set.
 */
package net.mcreator.watcher.item;

import net.minecraft.world.item.Item;

public class StrangetransceiverItem extends Item {
	public StrangetransceiverItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
