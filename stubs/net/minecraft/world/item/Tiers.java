// Minecraft stand-in.
package net.minecraft.world.item;

public enum Tiers {
    DIAMOND;
    public final float attackDamageBonus = 3;
}
