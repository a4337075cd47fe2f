// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Item {
    public final Attributes attributes;
    public Item(Properties properties) { attributes = properties.attributes; }
    /**
     * Always passes; Minecraft's Item.use starts eating when the item is food.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return new InteractionResultHolder<>("PASS", player.getItemInHand(hand)); }
    public record Attributes(float attackDamage, float attackSpeed) {}
    public static class Properties {
        Attributes attributes;
        public Properties attributes(Attributes attributes) { this.attributes = attributes; return this; }
    }
}
