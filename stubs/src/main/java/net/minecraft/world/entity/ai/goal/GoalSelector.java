// Stand-in for Minecraft's GoalSelector (1.20.1): goals by priority; tick starts, ticks and stops them.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();

    // addGoal
    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
        availableGoals.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
    }

    // tick: stop goals that cannot continue, start usable ones, tick the running ones
    public void m_25373_() {
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.m_7620_() && !w.m_26015_().m_8045_())
                w.m_8041_();
        }
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (!w.m_7620_() && w.m_26015_().m_8036_())
                w.m_8056_();
        }
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.m_7620_())
                w.m_26015_().m_8037_();
        }
    }
}
