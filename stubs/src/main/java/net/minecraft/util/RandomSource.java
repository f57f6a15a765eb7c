// Stand-in for Minecraft's RandomSource (1.20.1): a random number source (java.util.Random underneath).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    // create
    static RandomSource m_216327_() {
        // Backed by java.util.Random here; the game returns its own LegacyRandomSource.
        return new Impl(new Random());
    }

    // nextInt
    int m_188503_(int bound);

    // nextBoolean
    boolean m_188499_();

    // nextFloat
    float m_188501_();

    // nextDouble
    double m_188500_();

    final class Impl implements RandomSource {
        private final Random random;

        Impl(Random random) {
            this.random = random;
        }

        @Override
        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public boolean m_188499_() {
            return random.nextBoolean();
        }

        @Override
        public float m_188501_() {
            return random.nextFloat();
        }

        @Override
        public double m_188500_() {
            return random.nextDouble();
        }
    }
}
