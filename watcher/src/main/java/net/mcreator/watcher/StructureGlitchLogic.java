/*
 * Loads a structure template from the "watcher" namespace by name and places it roughly centred on
 * pos, with a random rotation and no mirroring. It then fires level event 2001 with the state id
 * of Blocks.f_50135_ at the placement corner. generateCorruptedHouse chooses the template name and
 * passes it to spawnGlitchStructure.
 */
package net.mcreator.watcher;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class StructureGlitchLogic {

    public static void spawnGlitchStructure(ServerLevel world, String structureName, BlockPos pos) {
        ResourceLocation loc = new ResourceLocation("watcher", structureName);
        // If the template is absent, the Optional is empty and the method does nothing, with no
        // error or log.
        Optional<StructureTemplate> templateOpt = world.m_215082_().m_230407_(loc);

        templateOpt.ifPresent(template -> {
            Vec3i size = template.m_163801_();
            // Halves the X and Z sizes with integer division to centre the template. A width of 9
            // gives −4 and covers pos−4 to pos+4, while a width of 10 gives −5 and covers pos−5 to
            // pos+4.
            BlockPos offsetPos = pos.m_7918_(-size.m_123341_() / 2, 0, -size.m_123343_() / 2);

            // Случайный поворот, без отражения
            StructurePlaceSettings settings = new StructurePlaceSettings()
                    .m_74379_(Rotation.m_221990_(world.m_213780_()))
                    .m_74377_(Mirror.NONE)
                    .m_74392_(false)
                    .m_74402_(true);

            // Флаг 2 - обновление клиента без лишних рендер-вызовов
            template.m_230328_(world, offsetPos, offsetPos, settings, world.m_213780_(), 2);

            // Эффект разрушения блока (частицы и звук)
            world.m_46796_(2001, offsetPos, Block.m_49956_(Blocks.f_50135_.m_49966_()));
        });
    }

    public static void generateCorruptedHouse(ServerLevel world, BlockPos pos) {
        // The name is "corrupted_house_" plus m_188503_(3) + 1, and it must match an existing
        // template, or nothing spawns.
        int variant = world.f_46441_.m_188503_(3) + 1;
        spawnGlitchStructure(world, "corrupted_house_" + variant, pos);
    }
}
