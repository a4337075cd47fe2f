// Minecraft stand-in.
package net.minecraft.world.item;

public class SwordItem extends Item {
    /**
     * Ignores tier, unlike Minecraft.
     */
    public SwordItem(Tiers tier, Properties properties) { super(properties); }
    public static Attributes createAttributes(Tiers tier, float attackDamage, float attackSpeed) { return new Attributes(attackDamage + tier.attackDamageBonus, attackSpeed); }
}
