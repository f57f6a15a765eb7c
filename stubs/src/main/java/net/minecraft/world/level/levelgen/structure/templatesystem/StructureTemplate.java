// Stand-in for Minecraft's StructureTemplate (1.20.1): size, palette and blocks read from structure NBT, placed by block id with mirror/rotation; block entity data and entities placed too.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
    private final List<List<StructureBlockInfo>> palettes = new ArrayList<>();
    private final List<StructureEntityInfo> entityInfoList = new ArrayList<>();
    private Vec3i size = Vec3i.f_123288_;

    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {
    }

    public record StructureEntityInfo(Vec3 pos, BlockPos blockPos, CompoundTag nbt) {
    }

    // getSize
    public Vec3i m_163801_() {
        return size;
    }

    // load: "size", "palette" or "palettes", "blocks" (pos, state index, nbt), "entities"
    public void load(CompoundTag tag) {
        palettes.clear();
        entityInfoList.clear();
        ListTag sizeList = tag.m_128437_("size", 3);
        size = new Vec3i(sizeList.m_128763_(0), sizeList.m_128763_(1), sizeList.m_128763_(2));
        ListTag blocks = tag.m_128437_("blocks", 10);
        if (tag.m_128425_("palettes", 9)) {
            ListTag all = tag.m_128437_("palettes", 9);
            for (int i = 0; i < all.size(); i++) palettes.add(readPalette(all.m_128744_(i), blocks));
        } else {
            palettes.add(readPalette(tag.m_128437_("palette", 10), blocks));
        }
        ListTag entities = tag.m_128437_("entities", 10);
        for (int i = 0; i < entities.size(); i++) {
            CompoundTag e = entities.m_128728_(i);
            ListTag p = e.m_128437_("pos", 6);
            ListTag bp = e.m_128437_("blockPos", 3);
            if (e.m_128441_("nbt")) {
                entityInfoList.add(new StructureEntityInfo(new Vec3(p.m_128772_(0), p.m_128772_(1), p.m_128772_(2)),
                        new BlockPos(bp.m_128763_(0), bp.m_128763_(1), bp.m_128763_(2)), e.m_128469_("nbt")));
            }
        }
    }

    private static List<StructureBlockInfo> readPalette(ListTag paletteTag, ListTag blocks) {
        BlockState[] palette = new BlockState[paletteTag.size()];
        for (int i = 0; i < palette.length; i++) {
            String name = paletteTag.m_128728_(i).m_128461_("Name");
            // Only the Name of each palette entry is read, and the block's default state is used.
            // The game also applies the entry's Properties, so a block's facing or half is lost
            // here.
            palette[i] = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name)).m_49966_();
        }
        List<StructureBlockInfo> plain = new ArrayList<>();
        List<StructureBlockInfo> withEntity = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            CompoundTag b = blocks.m_128728_(i);
            ListTag p = b.m_128437_("pos", 3);
            int index = b.m_128451_("state");
            if (index < 0 || index >= palette.length) continue;
            BlockPos pos = new BlockPos(p.m_128763_(0), p.m_128763_(1), p.m_128763_(2));
            if (b.m_128441_("nbt")) {
                withEntity.add(new StructureBlockInfo(pos, palette[index], b.m_128469_("nbt")));
            } else {
                plain.add(new StructureBlockInfo(pos, palette[index], null));
            }
        }
        // The game sorts blocks into three groups (full cubes, other shapes, blocks with nbt) and
        // orders each group by y, x then z. This stub keeps file order within two groups.
        plain.addAll(withEntity);
        return plain;
    }

    // placeInWorld: sets each template block at offset + transformed position with the given flags
    public boolean m_230328_(ServerLevelAccessor level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings,
                             RandomSource random, int flags) {
        if (palettes.isEmpty()) return false;
        List<StructureBlockInfo> blocks = palettes.size() == 1 ? palettes.get(0) : palettes.get(random.m_188503_(palettes.size()));
        if ((blocks.isEmpty() && (settings.isIgnoreEntities() || entityInfoList.isEmpty()))
                || size.m_123341_() < 1 || size.m_123342_() < 1 || size.m_123343_() < 1) {
            return false;
        }
        for (StructureBlockInfo info : blocks) {
            BlockPos target = calculateRelativePosition(settings, info.pos()).m_121955_(offset);
            // The state is set as stored, without the mirroring or rotating the game applies.
            // There are also no processors, bounding box or liquid handling.
            if (level.m_7731_(target, info.state(), flags) && info.nbt() != null) {
                BlockEntity be = level.m_7702_(target);
                if (be != null) {
                    CompoundTag data = info.nbt().m_6426_();
                    data.m_128405_("x", target.m_123341_());
                    data.m_128405_("y", target.m_123342_());
                    data.m_128405_("z", target.m_123343_());
                    be.m_142466_(data);
                    be.m_6596_();
                }
            }
        }
        if (!settings.isIgnoreEntities()) placeEntities(level, offset, settings);
        return true;
    }

    private void placeEntities(ServerLevelAccessor level, BlockPos offset, StructurePlaceSettings settings) {
        if (!(level instanceof Level world)) return;
        for (StructureEntityInfo info : entityInfoList) {
            Vec3 p = transform(info.pos(), settings.getMirror(), settings.getRotation(), settings.getRotationPivot())
                    .m_82520_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_());
            EntityType.m_20632_(info.nbt().m_128461_("id")).ifPresent(type -> {
                // A fresh entity of the saved id is made, and only position and rotation are
                // applied. The game loads the whole saved nbt into it.
                Entity entity = type.m_20615_(world);
                if (entity == null) return;
                ListTag rot = info.nbt().m_128437_("Rotation", 5);
                float yaw = mirrorYaw(rot.m_128775_(0), settings.getMirror()) + settings.getRotation().ordinal() * 90.0F;
                entity.m_7678_(p.f_82479_, p.f_82480_, p.f_82481_, yaw, rot.m_128775_(1));
                level.m_7967_(entity);
            });
        }
    }

    private static float mirrorYaw(float yaw, Mirror mirror) {
        return switch (mirror) {
            case LEFT_RIGHT -> 180.0F - yaw;
            case FRONT_BACK -> -yaw;
            default -> yaw;
        };
    }

    public static BlockPos calculateRelativePosition(StructurePlaceSettings settings, BlockPos pos) {
        return transform(pos, settings.getMirror(), settings.getRotation(), settings.getRotationPivot());
    }

    // block position transform: mirror, then rotate about the pivot
    public static BlockPos transform(BlockPos pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        boolean mirrored = true;
        switch (mirror) {
            case LEFT_RIGHT -> z = -z;
            case FRONT_BACK -> x = -x;
            default -> mirrored = false;
        }
        int px = pivot.m_123341_();
        int pz = pivot.m_123343_();
        return switch (rotation) {
            case COUNTERCLOCKWISE_90 -> new BlockPos(px - pz + z, y, px + pz - x);
            case CLOCKWISE_90 -> new BlockPos(px + pz - z, y, pz - px + x);
            case CLOCKWISE_180 -> new BlockPos(px + px - x, y, pz + pz - z);
            default -> mirrored ? new BlockPos(x, y, z) : pos;
        };
    }

    // entity position transform: mirror, then rotate about the pivot
    public static Vec3 transform(Vec3 v, Mirror mirror, Rotation rotation, BlockPos pivot) {
        double x = v.f_82479_;
        double y = v.f_82480_;
        double z = v.f_82481_;
        boolean mirrored = true;
        switch (mirror) {
            case LEFT_RIGHT -> z = 1.0 - z;
            case FRONT_BACK -> x = 1.0 - x;
            default -> mirrored = false;
        }
        int px = pivot.m_123341_();
        int pz = pivot.m_123343_();
        return switch (rotation) {
            case COUNTERCLOCKWISE_90 -> new Vec3(px - pz + z, y, px + pz + 1 - x);
            case CLOCKWISE_90 -> new Vec3(px + pz + 1 - z, y, pz - px + x);
            case CLOCKWISE_180 -> new Vec3(px + px + 1 - x, y, pz + pz + 1 - z);
            default -> mirrored ? new Vec3(x, y, z) : v;
        };
    }
}
