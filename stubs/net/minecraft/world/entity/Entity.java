// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    final EntityType<?> type;
    final Level level;
    final UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData entityData = new SynchedEntityData();
    Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    float yRot, xRot;
    boolean removed;
    public boolean hurtMarked;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; defineSynchedData(new SynchedEntityData.Builder(entityData)); }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public void tick() {}
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    /**
     * Adds the motion directly with no collision, unlike Minecraft.
     */
    public void move(MoverType mover, Vec3 by) { position = position.add(by); }
    /**
     * Every type's eyes sit at 0.85 of its height here, so a player's are at 1.53, whereas
     * Minecraft puts a standing player's eyes at 1.62.
     */
    public Vec3 getEyePosition() { return position.add(new Vec3(0, type.height() * 0.85, 0)); }
    // Yaw 0 looks along +z; a positive pitch looks down.
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public AABB getBoundingBox() { double half = type.width() / 2; return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height(), getZ() + half); }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    @Override public String toString() { return type.id() + position; }
}
