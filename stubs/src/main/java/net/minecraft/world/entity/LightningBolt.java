// Stand-in for Minecraft's LightningBolt (1.20.1): a strike that thunders, flashes a few times and goes (visual only keeps the world unchanged).
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life;
    private int flashes;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.life = 2;
        this.flashes = f_19796_.m_188503_(3) + 1;
    }

    // setVisualOnly
    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    @Override
    public void tick() {
        super.tick();
        // Unlike Minecraft, no fire, entity damage or impact sound follows, and visualOnly is
        // never read.
        if (life == 2 && m_9236_() != null)
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12090_, SoundSource.WEATHER,
                    10000.0f, 0.8f + f_19796_.m_188501_() * 0.2f);
        life--;
        if (life < 0) {
            if (flashes == 0) {
                m_146870_();
            } else if (life < -f_19796_.m_188503_(10)) {
                flashes--;
                life = 1;
            }
        }
    }
}
