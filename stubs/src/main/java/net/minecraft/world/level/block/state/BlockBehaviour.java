// Stand-in for Minecraft's BlockBehaviour (1.20.1): block properties (collision, occlusion, air, liquid, solidity), entityInside, and the state base.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    // entityInside: called while an entity stands inside this block
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean isAir;
        boolean liquid;
        boolean replaceable;
        boolean forceSolidOn;
        boolean forceSolidOff;
        float destroyTime;
        float explosionResistance;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        // of
        public static Properties m_284310_() {
            return new Properties();
        }

        // noCollission
        public Properties m_60910_() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        // noOcclusion
        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }

        // strength
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        // strength
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        // instabreak
        public Properties m_60966_() {
            return m_60978_(0.0F);
        }

        // lightLevel
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties air() {
            isAir = true;
            return this;
        }

        public Properties liquid() {
            liquid = true;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        public Properties forceSolidOn() {
            forceSolidOn = true;
            return this;
        }

        public Properties forceSolidOff() {
            forceSolidOff = true;
            return this;
        }
    }

    public abstract static class BlockStateBase {
        private final Block owner;

        protected BlockStateBase(Block owner) {
            this.owner = owner;
        }

        // getBlock
        public Block m_60734_() {
            return owner;
        }

        // is
        public boolean m_60713_(Block block) {
            return owner == block;
        }

        // isAir
        public boolean m_60795_() {
            return owner.properties.isAir;
        }

        public boolean isAir() {
            return m_60795_();
        }

        // isSolid: a collision shape of (nearly) full size, unless the block forces it
        public boolean m_280296_() {
            Properties p = owner.properties;
            if (p.forceSolidOn) return true;
            if (p.forceSolidOff) return false;
            // The game measures the collision shape's bounds here; this stub looks at no shape, so
            // any block with collision that is neither air nor liquid counts as solid.
            return p.hasCollision && !p.isAir && !p.liquid;
        }

        public boolean isSolid() {
            return m_280296_();
        }

        // isSolidRender: a full opaque cube
        public boolean m_60804_(BlockGetter level, BlockPos pos) {
            Properties p = owner.properties;
            // Level and pos are ignored and no occlusion shape is checked, unlike the game, so
            // every occluding block with collision counts as a full cube.
            return p.canOcclude && p.hasCollision && !p.isAir;
        }

        @Override
        public String toString() {
            return owner.toString();
        }
    }
}
