// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.entity.LivingEntity (plain working version).
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private float health = 20;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    public float getHealth() { return health; }

    /** Incoming damage goes through LivingIncomingDamageEvent; a cancelled event drops the hit. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        health -= event.getAmount();
        return true;
    }

    /** Starts eating, drinking or drawing the item in the hand, unless LivingEntityUseItemEvent.Start is cancelled. */
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        LivingEntityUseItemEvent.Start event = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack, stack.getItem().getUseDuration(stack)));
        if (event.isCanceled()) return;
        useItem = stack;
        useItemRemaining = event.getDuration();
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    /** One game tick: a food in use is eaten (one of the stack consumed) when its time runs out. */
    public void tick() {
        if (isUsingItem() && --useItemRemaining <= 0) {
            useItem.shrink(1);
            useItem = ItemStack.EMPTY;
        }
    }
}
