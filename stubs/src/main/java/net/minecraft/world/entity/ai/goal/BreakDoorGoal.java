// Stand-in for Minecraft's BreakDoorGoal (1.20.1): break doors when the difficulty allows (kept, not run).
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;

public class BreakDoorGoal extends Goal {
    private final Mob mob;
    private final Predicate<Difficulty> validDifficulties;

    public BreakDoorGoal(Mob mob, Predicate<Difficulty> validDifficulties) {
        this.mob = mob;
        this.validDifficulties = validDifficulties;
    }

    // Host: whether the difficulty allows breaking doors
    public boolean isValidDifficulty(Difficulty difficulty) {
        return validDifficulties.test(difficulty);
    }

    @Override
    public boolean m_8036_() {
        return mob.m_9236_() != null && isValidDifficulty(mob.m_9236_().m_46791_());
    }
}
