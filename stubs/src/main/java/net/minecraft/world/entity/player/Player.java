// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.entity.player.Player (plain working version).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu;
    protected GameType gameType = GameType.SURVIVAL;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventoryMenu = new InventoryMenu(inventory);
    }

    public Inventory getInventory() { return inventory; }

    public boolean isCreative() { return gameType == GameType.CREATIVE; }

    public GameType gameMode() { return gameType; }

    /** The game mode as the server last told this player's side. */
    public void setGameModeFromServer(GameType type) { gameType = type; }

    @Override
    public Component getName() { return Component.literal(name); }

    @Override
    public float getEyeHeight() { return 1.62F; }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    /** Shows a line to this player: in chat, or above the hotbar (the action bar) when overlay is true. */
    public abstract void displayClientMessage(Component message, boolean overlay);

    /**
     * Throws the held stack (or one of it): the item leaves the hand first, then ItemTossEvent may
     * cancel, and then the thrown entity is discarded. Returns the thrown entity, or null.
     */
    public ItemEntity drop(boolean fullStack) {
        ItemStack held = inventory.getSelected();
        if (held.isEmpty()) return null;
        ItemStack thrown = fullStack ? held.copy() : held.copyWithCount(1);
        held.shrink(thrown.getCount());
        ItemEntity entity = new ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), thrown);
        entity.setPickUpDelay(40);
        if (NeoForge.EVENT_BUS.post(new ItemTossEvent(entity, this)).isCanceled()) return null;
        level().addFreshEntity(entity);
        return entity;
    }

    /** A melee hit with the main hand. */
    public void attack(Entity target) {
        target.hurt(new DamageSource(this), 1 + (getMainHandItem().isEmpty() ? 0 : 3));
    }
}
