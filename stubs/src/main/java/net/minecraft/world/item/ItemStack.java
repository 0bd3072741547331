// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.ItemStack (plain working version).
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Only these four items burn here and any other gives 0, though the game has many more fuels,
     * such as lava buckets and coal blocks.
     */
    private static final Map<Item, Integer> BURN_TIMES = Map.of(Items.COAL, 1600, Items.OAK_LOG, 300, Items.OAK_PLANKS, 300, Items.STICK, 100);
    private final Item item;
    private int count;
    /** Components set on this stack over the item's defaults. */
    private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int n) { count += n; }

    public void shrink(int n) { count -= n; }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack out = new ItemStack(item, count);
        out.patch.putAll(patch);
        return out;
    }

    public ItemStack copyWithCount(int n) {
        ItemStack out = copy();
        if (!out.isEmpty()) out.setCount(n);
        return out;
    }

    public boolean is(Item other) { return getItem() == other; }

    public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }

    public Stream<TagKey<Item>> getTags() { return getItem().builtInRegistryHolder().tags(); }

    public DataComponentMap getComponents() {
        Map<DataComponentType<?>, Object> all = new LinkedHashMap<>();
        if (!isEmpty()) {
            DataComponents.BY_NAME.values().forEach(t -> { if (item.components().has(t)) all.put(t, item.components().get(t)); });
            all.putAll(patch);
        }
        return new DataComponentMap(all);
    }

    public boolean has(DataComponentType<?> type) { return getComponents().has(type); }

    public <T> T get(DataComponentType<T> type) { return getComponents().get(type); }

    /**
     * Returns nothing, where the game returns the value it replaced.
     */
    public <T> void set(DataComponentType<T> type, T value) { patch.put(type, value); }

    public int getMaxStackSize() { return isEmpty() ? 64 : get(DataComponents.MAX_STACK_SIZE); }

    public Rarity getRarity() { return isEmpty() ? Rarity.COMMON : get(DataComponents.RARITY); }

    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && !has(DataComponents.UNBREAKABLE) && has(DataComponents.DAMAGE); }

    public int getMaxDamage() { return has(DataComponents.MAX_DAMAGE) ? get(DataComponents.MAX_DAMAGE) : 0; }

    public int getDamageValue() { return has(DataComponents.DAMAGE) ? get(DataComponents.DAMAGE) : 0; }

    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, damage); }

    /** Furnace fuel ticks; the recipe type is the furnace's, every fuel burns the same in each here. */
    public int getBurnTime(RecipeType<?> recipeType) { return BURN_TIMES.getOrDefault(getItem(), 0); }

    /** The custom name, else the id's path in words: "diamond_sword" shows as "Diamond Sword". */
    public Component getHoverName() {
        if (has(DataComponents.CUSTOM_NAME)) return Component.literal(get(DataComponents.CUSTOM_NAME));
        // The game shows the item's translated name; here the name is built from the id's path.
        String path = BuiltInRegistries.ITEM.getKey(getItem()).getPath();
        return Component.literal(Arrays.stream(path.split("_"))
                .map(w -> w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" ")));
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.getComponents().toString().equals(b.getComponents().toString());
    }

    /** {id, count, components:{name: value}} with the stack's own components; an empty stack saves as an empty compound. */
    public Tag saveOptional(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        if (isEmpty()) return tag;
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        if (!patch.isEmpty()) {
            CompoundTag comps = new CompoundTag();
            // Only integers and booleans keep their type; every other value is saved as its text,
            // where the game writes each component with that component's own codec.
            patch.forEach((type, value) -> comps.put(type.name(), switch (value) {
                case Integer i -> IntTag.valueOf(i);
                case Boolean b -> ByteTag.valueOf(b);
                default -> StringTag.valueOf(String.valueOf(value));
            }));
            tag.put("components", comps);
        }
        return tag;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        if (tag.isEmpty()) return EMPTY;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
        CompoundTag comps = tag.getCompound("components");
        for (String name : comps.getAllKeys()) {
            DataComponentType<Object> type = (DataComponentType<Object>) DataComponents.BY_NAME.get(name);
            if (type == null) continue;
            Object old = stack.item.components().get(type);
            Tag v = comps.get(name);
            // Text turns back into a Rarity only when the item's default is one; any other text
            // stays a string, so such values do not come back as their first type, as they do in
            // the game.
            stack.set(type, v instanceof IntTag i ? (Object) i.getAsInt() : v instanceof ByteTag b ? (Object) (b.getAsByte() != 0)
                    : old instanceof Rarity ? (Object) Rarity.valueOf(v.getAsString()) : v.getAsString());
        }
        return stack;
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
