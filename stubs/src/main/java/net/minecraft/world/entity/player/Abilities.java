// Stand-in for Minecraft's Abilities (1.20.1): the player's game-mode abilities (flying, may fly, instant build...).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean f_35935_; // flying
    public boolean f_35936_; // mayfly
    public boolean instabuild;
}
