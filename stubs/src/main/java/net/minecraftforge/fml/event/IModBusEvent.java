// Stand-in for Forge's IModBusEvent (1.20.1): marks events posted on a mod's own bus.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
