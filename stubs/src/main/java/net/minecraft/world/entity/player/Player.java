// Stand-in for Minecraft's Player (1.20.1): profile, inventory, abilities, messages (recorded), item drop; a mirror view shares it all.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    public enum BedSleepingProblem { OTHER_PROBLEM }

    private final GameProfile gameProfile;
    private final Inventory inventory;
    private final Abilities abilities;
    public final InventoryMenu f_36095_; // inventoryMenu
    public AbstractContainerMenu f_36096_; // containerMenu
    /** What reached the player: chat lines, action-bar lines and titles (as text). */
    public final List<String> chatLines;
    public final List<String> actionBarLines;
    public final List<String> titles;

    public Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        this.inventory = new Inventory(this);
        this.abilities = new Abilities();
        this.chatLines = new ArrayList<>();
        this.actionBarLines = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.f_36095_ = new InventoryMenu(inventory, level == null || !level.f_46443_, this);
        this.f_36096_ = f_36095_;
        UUID id = profile.getId();
        m_20084_(id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8)));
    }

    /** Mirror view of the same player in another level: shares its state, inventory, abilities and recorded lines. */
    protected Player(Player same, Level level) {
        super(same, level);
        this.gameProfile = same.gameProfile;
        this.inventory = same.inventory;
        this.abilities = same.abilities;
        this.chatLines = same.chatLines;
        this.actionBarLines = same.actionBarLines;
        this.titles = same.titles;
        this.f_36095_ = same.f_36095_;
        this.f_36096_ = same.f_36095_;
    }

    // createAttributes
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    // getGameProfile
    public GameProfile m_36316_() {
        return gameProfile;
    }

    // getInventory
    public Inventory m_150109_() {
        return inventory;
    }

    // getAbilities
    public Abilities m_150110_() {
        return abilities;
    }

    // onUpdateAbilities: nothing to sync here
    public void m_6885_() {
    }

    // isCreative
    public boolean m_7500_() {
        return abilities.instabuild;
    }

    // getDimensionChangingDelay
    @Override
    public int m_6045_() {
        return 10;
    }

    @Override
    public float m_20192_() {
        return 1.62f;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(gameProfile.getName());
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    // sendSystemMessage: into the chat
    @Override
    public void m_213846_(Component message) {
        // Messages are kept here as plain text in these lists; in the game, Player itself does
        // nothing with them and the server player sends them to the client.
        chatLines.add(message.getString());
    }

    // displayClientMessage: chat, or the action bar
    public void m_5661_(Component message, boolean actionBar) {
        (actionBar ? actionBarLines : chatLines).add(message.getString());
    }

    // playNotifySound: a sound at the player
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The sound is played into the level for everyone nearby here, unlike the game, where only
        // the server player hears it through a packet sent to that player alone.
        if (m_9236_() != null)
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, source, volume, pitch);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (abilities.invulnerable && !source.bypassesInvulnerability())
            return false;
        // Damage is not scaled by difficulty here, unlike the game, which changes
        // difficulty-scaled damage, such as zeroing it on peaceful, before this zero check.
        return amount != 0f && super.m_6469_(source, amount);
    }

    // drop: throws the stack ahead as an item entity in the level
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_())
            return null;
        Level level = m_9236_();
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        if (includeThrowerName)
            item.m_32052_(m_20148_());
        Vec3 look = m_20154_();
        // The throw has no random spread here, unlike the game, which adds a small random sideways
        // and vertical jitter to the velocity taken from where the player looks.
        item.m_20334_(look.f_82479_ * 0.3, look.f_82480_ * 0.3 + 0.1, look.f_82481_ * 0.3);
        level.m_7967_(item);
        return item;
    }

    // equipment lives in the inventory: hotbar selection, armour 36..39, offhand 40
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.m_8020_(40);
            default -> inventory.m_8020_(36 + slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.m_6836_(inventory.f_35977_, stack);
            case OFFHAND -> inventory.m_6836_(40, stack);
            default -> inventory.m_6836_(36 + slot.m_20749_(), stack);
        }
    }
}
