// Stand-in for Minecraft's DamageSource (1.20.1): the damage type id with the direct and causing entities.
package net.minecraft.world.damagesource;

public class DamageSource {
    private final String typeId;

    public DamageSource(String typeId) {
        this.typeId = typeId;
    }

    // Host: damage that ignores invulnerability (the void, /kill)
    public boolean bypassesInvulnerability() {
        return typeId.equals("out_of_world") || typeId.equals("generic_kill");
    }

    @Override
    public String toString() {
        return "DamageSource (" + typeId + ")";
    }
}
