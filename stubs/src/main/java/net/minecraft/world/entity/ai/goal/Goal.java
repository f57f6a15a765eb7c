// Stand-in for Minecraft's Goal (1.20.1): an AI goal with use/continue checks, start/stop/tick and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    // canUse
    public abstract boolean m_8036_();

    // canContinueToUse
    public boolean m_8045_() {
        return m_8036_();
    }

    // start
    public void m_8056_() {
    }

    // stop
    public void m_8041_() {
    }

    // tick
    public void m_8037_() {
    }

    // setFlags
    public void m_7021_(EnumSet<Flag> set) {
        flags.clear();
        flags.addAll(set);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
