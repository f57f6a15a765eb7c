// Stand-in for Minecraft's ServerLevelAccessor (1.20.1): a level accessor that knows its ServerLevel.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
