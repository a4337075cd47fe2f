// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Projectile extends Entity {
    Entity owner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void setOwner(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner == null || owner.isRemoved() ? null : owner; }
    /**
     * Ignores zRot, inaccuracy and the shooter's motion, all of which Minecraft's version applies.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) { moveTo(getX(), getY(), getZ(), yRot, xRot); setDeltaMovement(getLookAngle().scale(velocity)); }
}
