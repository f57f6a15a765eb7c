// Stand-in for Minecraft's DifficultyInstance (1.20.1): local difficulty from world time, chunk inhabited time and moon.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.base = base;
        this.effectiveDifficulty = calculate(base, levelTime, chunkInhabitedTime, moonPhaseFactor);
    }

    private static float clamp(float v, float lo, float hi) {
        return v < lo ? lo : Math.min(v, hi);
    }

    private static float calculate(Difficulty d, long levelTime, long inhabited, float moon) {
        if (d == Difficulty.PEACEFUL) {
            return 0.0F;
        }
        boolean hard = d == Difficulty.HARD;
        float f = 0.75F;
        float timeFactor = clamp(((float) levelTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        f += timeFactor;
        float local = clamp((float) inhabited / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
        local += clamp(moon * 0.25F, 0.0F, timeFactor);
        if (d == Difficulty.EASY) {
            local *= 0.5F;
        }
        f += local;
        return (float) d.m_19028_() * f;
    }

    // getDifficulty
    public Difficulty m_19048_() {
        return base;
    }

    // getEffectiveDifficulty
    public float m_19056_() {
        return effectiveDifficulty;
    }

    // isHard
    public boolean m_19049_() {
        return effectiveDifficulty >= (float) Difficulty.HARD.ordinal();
    }

    // isHarderThan
    public boolean m_19050_(float value) {
        return effectiveDifficulty > value;
    }

    // getSpecialMultiplier
    public float m_19057_() {
        if (effectiveDifficulty < 2.0F) {
            return 0.0F;
        }
        return effectiveDifficulty > 4.0F ? 1.0F : (effectiveDifficulty - 2.0F) / 2.0F;
    }
}
