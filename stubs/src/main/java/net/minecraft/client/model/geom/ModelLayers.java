// Stand-in for Minecraft's ModelLayers (1.20.1): the player body and armour layers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only the three player layers, where Minecraft's ModelLayers names a layer for every
 * entity.
 */
public final class ModelLayers {
    public static final ModelLayerLocation f_171162_ = create("player", "main");        // PLAYER
    public static final ModelLayerLocation f_171164_ = create("player", "inner_armor"); // PLAYER_INNER_ARMOR
    public static final ModelLayerLocation f_171165_ = create("player", "outer_armor"); // PLAYER_OUTER_ARMOR

    private ModelLayers() {
    }

    private static ModelLayerLocation create(String model, String layer) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer);
    }
}
