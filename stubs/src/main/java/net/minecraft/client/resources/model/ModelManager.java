// Stand-in for Minecraft's ModelManager (1.20.1): the baked-model store handed to armour layers (holds nothing: nothing is drawn).
package net.minecraft.client.resources.model;

public class ModelManager {
}
