// Stand-in for Forge's RegisterDimensionSpecialEffectsEvent (1.20.1): keeps the special effects registered per dimension type id.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterDimensionSpecialEffectsEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, DimensionSpecialEffects> effects = new LinkedHashMap<>();

    public RegisterDimensionSpecialEffectsEvent() {
    }

    public void register(ResourceLocation dimensionType, DimensionSpecialEffects effects) {
        this.effects.put(dimensionType, effects);
    }

    // Host: the registered effects by id.
    public Map<ResourceLocation, DimensionSpecialEffects> getEffects() {
        return Collections.unmodifiableMap(effects);
    }
}
