// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.*;

public record ItemStack(Item item, ItemEnchantments enchantments) {
    public ItemStack(Item item) { this(item, new ItemEnchantments()); }
    /**
     * Mutable, unlike Minecraft's.
     */
    public ItemEnchantments getEnchantments() { return enchantments; }
}
