// Stand-in for Minecraft's GameType (1.20.1): the four game modes and the abilities each grants.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    SPECTATOR;

    public void updatePlayerAbilities(Abilities abilities) {
        if (this == CREATIVE) {
            abilities.f_35936_ = true; // mayfly
        } else if (this == SPECTATOR) {
            abilities.f_35936_ = true;
            abilities.f_35935_ = true; // flying
        } else {
            abilities.f_35936_ = false;
            abilities.f_35935_ = false;
        }
    }
}
