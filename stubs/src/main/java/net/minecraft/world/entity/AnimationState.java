// Stand-in for Minecraft's AnimationState (1.20.1): whether an animation runs and how long it has run.
package net.minecraft.world.entity;

import java.util.function.Consumer;

public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    // ifStarted
    public void m_216979_(Consumer<AnimationState> action) {
        if (m_216984_())
            action.accept(this);
    }

    // startIfStopped
    public void m_216982_(int tickCount) {
        if (!m_216984_()) {
            lastTime = tickCount * 1000L / 20L;
            accumulatedTime = 0;
        }
    }

    // updateTime
    public void m_216974_(float ageInTicks, float speed) {
        if (m_216984_()) {
            long now = (long) (ageInTicks * 1000.0f / 20.0f);
            accumulatedTime += (long) ((now - lastTime) * speed);
            lastTime = now;
        }
    }

    // getAccumulatedTime
    public long m_216981_() {
        return accumulatedTime;
    }

    // isStarted
    public boolean m_216984_() {
        return lastTime != STOPPED;
    }
}
