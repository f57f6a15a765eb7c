// Stand-in for Minecraft's SoundEvents (1.20.1): the vanilla sounds the mod names, under their real ids, registered by id.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only the vanilla sounds listed here are defined and registered, whereas Minecraft's SoundEvents
 * defines every vanilla sound, so other fields and ids are absent.
 */
public final class SoundEvents {
    private static final ResourceKey<Registry<SoundEvent>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("sound_event"));

    // AMBIENT_BASALT_DELTAS_MOOD
    public static final Holder.Reference<SoundEvent> f_11848_ = registerForHolder("ambient.basalt_deltas.mood");
    // AMBIENT_CAVE
    public static final Holder.Reference<SoundEvent> f_11689_ = registerForHolder("ambient.cave");
    // ANVIL_LAND
    public static final SoundEvent f_11668_ = register("block.anvil.land");
    // BEACON_DEACTIVATE
    public static final SoundEvent f_11738_ = register("block.beacon.deactivate");
    // BELL_RESONATE
    public static final SoundEvent f_11700_ = register("block.bell.resonate");
    // ENDERMAN_AMBIENT
    public static final SoundEvent f_11899_ = register("entity.enderman.ambient");
    // ENDERMAN_SCREAM
    public static final SoundEvent f_11850_ = register("entity.enderman.scream");
    // ENDERMAN_STARE
    public static final SoundEvent f_11851_ = register("entity.enderman.stare");
    // ENDERMAN_TELEPORT
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    // ENDER_DRAGON_GROWL
    public static final SoundEvent f_11894_ = register("entity.ender_dragon.growl");
    // ENDER_EYE_DEATH
    public static final SoundEvent f_11897_ = register("entity.ender_eye.death");
    // END_PORTAL_SPAWN
    public static final SoundEvent f_11860_ = register("block.end_portal.spawn");
    // EXPERIENCE_ORB_PICKUP
    public static final SoundEvent f_11871_ = register("entity.experience_orb.pickup");
    // FIRE_EXTINGUISH
    public static final SoundEvent f_11937_ = register("block.fire.extinguish");
    // GENERIC_EXPLODE
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    // GHAST_SCREAM
    public static final SoundEvent f_11922_ = register("entity.ghast.scream");
    // GHAST_WARN
    public static final SoundEvent f_11924_ = register("entity.ghast.warn");
    // GLASS_BREAK
    public static final SoundEvent f_11983_ = register("block.glass.break");
    // GLASS_HIT
    public static final SoundEvent f_11985_ = register("block.glass.hit");
    // IRON_TRAPDOOR_CLOSE
    public static final SoundEvent f_12011_ = register("block.iron_trapdoor.close");
    // IRON_TRAPDOOR_OPEN
    public static final SoundEvent f_12012_ = register("block.iron_trapdoor.open");
    // ITEM_BREAK
    public static final SoundEvent f_12018_ = register("entity.item.break");
    // ITEM_PICKUP
    public static final SoundEvent f_12019_ = register("entity.item.pickup");
    // LIGHTNING_BOLT_THUNDER
    public static final SoundEvent f_12090_ = register("entity.lightning_bolt.thunder");
    // NOTE_BLOCK_BASEDRUM
    public static final Holder.Reference<SoundEvent> f_12208_ = registerForHolder("block.note_block.basedrum");
    // NOTE_BLOCK_BIT
    public static final Holder.Reference<SoundEvent> f_12170_ = registerForHolder("block.note_block.bit");
    // NOTE_BLOCK_HARP
    public static final Holder.Reference<SoundEvent> f_12214_ = registerForHolder("block.note_block.harp");
    // NOTE_BLOCK_IRON_XYLOPHONE
    public static final Holder.Reference<SoundEvent> f_12167_ = registerForHolder("block.note_block.iron_xylophone");
    // REDSTONE_TORCH_BURNOUT
    public static final SoundEvent f_12374_ = register("block.redstone_torch.burnout");
    // SHULKER_AMBIENT
    public static final SoundEvent f_12407_ = register("entity.shulker.ambient");
    // SKELETON_AMBIENT
    public static final SoundEvent f_12423_ = register("entity.skeleton.ambient");
    // SKELETON_STEP
    public static final SoundEvent f_12383_ = register("entity.skeleton.step");
    // SOUL_ESCAPE
    public static final SoundEvent f_12404_ = register("particle.soul_escape");
    // STONE_STEP
    public static final SoundEvent f_12450_ = register("block.stone.step");
    // TNT_PRIMED
    public static final SoundEvent f_12512_ = register("entity.tnt.primed");
    // UI_BUTTON_CLICK
    public static final Holder.Reference<SoundEvent> f_12490_ = registerForHolder("ui.button.click");
    // UI_TOAST_CHALLENGE_COMPLETE
    public static final SoundEvent f_12496_ = register("ui.toast.challenge_complete");
    // WARDEN_HEARTBEAT
    public static final SoundEvent f_215762_ = register("entity.warden.heartbeat");
    // WARDEN_LISTENING
    public static final SoundEvent f_215764_ = register("entity.warden.listening");
    // WARDEN_TENDRIL_CLICKS
    public static final SoundEvent f_215774_ = register("entity.warden.tendril_clicks");
    // WITHER_SKELETON_DEATH
    public static final SoundEvent f_12560_ = register("entity.wither_skeleton.death");
    // WITHER_SPAWN
    public static final SoundEvent f_12563_ = register("entity.wither.spawn");
    // WOODEN_DOOR_CLOSE
    public static final SoundEvent f_12626_ = register("block.wooden_door.close");
    // WOOD_STEP
    public static final SoundEvent f_12638_ = register("block.wood.step");
    // ZOMBIE_ATTACK_IRON_DOOR
    public static final SoundEvent f_12600_ = register("entity.zombie.attack_iron_door");
    // ZOMBIE_BREAK_WOODEN_DOOR
    public static final SoundEvent f_12601_ = register("entity.zombie.break_wooden_door");
    // ZOMBIE_HURT
    public static final SoundEvent f_12608_ = register("entity.zombie.hurt");
    // ZOMBIE_VILLAGER_CONVERTED
    public static final SoundEvent f_12616_ = register("entity.zombie_villager.converted");
    // ZOMBIE_VILLAGER_CURE
    public static final SoundEvent f_12644_ = register("entity.zombie_villager.cure");

    static {
        // vanilla sounds the mod looks up only by id
        register("block.deepslate.hit");
        register("block.gravel.step");
        register("block.sculk_sensor.clicking");
        register("entity.guardian.attack");
    }

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        SoundEvent sound = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.register(id, sound);
        return sound;
    }

    private static Holder.Reference<SoundEvent> registerForHolder(String name) {
        SoundEvent sound = register(name);
        return new Holder.Reference<>(ResourceKey.m_135785_(REGISTRY, sound.m_11660_()), sound);
    }
}
