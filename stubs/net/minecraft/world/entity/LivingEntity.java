// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    public float health;
    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); health = type.maxHealth(); }
    /**
     * Takes the full amount and returns true, whereas Minecraft applies armor and invulnerability
     * checks first.
     */
    public boolean hurt(Level.DamageSource source, float amount) { health = Math.max(0, health - amount); return true; }
    @Override public void tick() { move(MoverType.SELF, getDeltaMovement()); setDeltaMovement(getDeltaMovement().scale(0.91)); }
    @Override public String toString() { return super.toString() + " hp " + health; }
}
