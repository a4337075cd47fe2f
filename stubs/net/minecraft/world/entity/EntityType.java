// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public record EntityType<T extends Entity>(String id, EntityFactory<T> factory, float width, float height, float maxHealth) {
    public static final EntityType<Player> PLAYER = new EntityType<>("player", Player::new, 0.6F, 1.8F, 20);
    public static final EntityType<LivingEntity> IRON_GOLEM = new EntityType<>("iron_golem", LivingEntity::new, 1.4F, 2.7F, 100), WITHER_SKELETON = new EntityType<>("wither_skeleton", LivingEntity::new, 0.7F, 2.4F, 20);
    public T create(Level level) { return factory.create(this, level); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    public record Builder<T extends Entity>(EntityFactory<T> factory, float width, float height) {
        /**
         * Ignores the category and starts at a size of 0 by 0, whereas Minecraft's builder
         * defaults to 0.6 by 1.8.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, 0, 0); }
        public Builder<T> sized(float width, float height) { return new Builder<>(factory, width, height); }
        public Builder<T> clientTrackingRange(int chunks) { return this; }
        public Builder<T> updateInterval(int ticks) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(id, factory, width, height, 0); }
    }
}
