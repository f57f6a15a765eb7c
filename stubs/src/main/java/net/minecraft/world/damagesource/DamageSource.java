// Stand-in for Minecraft's DamageSource (1.20.1): the damage type id with the direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String typeId;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String typeId, Entity directEntity, Entity causingEntity) {
        this.typeId = typeId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(String typeId) {
        this(typeId, null, null);
    }

    // Host: the damage type id (e.g. "generic")
    public String typeId() {
        return typeId;
    }

    public boolean is(String typeId) {
        return this.typeId.equals(typeId);
    }

    // getMsgId
    public String m_19385_() {
        return typeId;
    }

    // getEntity: the entity that caused the damage
    public Entity m_7639_() {
        return causingEntity;
    }

    // getDirectEntity
    public Entity m_7640_() {
        return directEntity;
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
