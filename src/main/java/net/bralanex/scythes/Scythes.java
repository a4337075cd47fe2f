/*
 * Registers two scythe items, a thrown scythe entity with its renderer, and a creative tab through
 * deferred registers that the constructor attaches to the mod event bus. Using the diamond scythe
 * launches the player forward and stores a dash counter in the shared activeDashes map.
 * PlayerTickHandler reads that map on each server player tick and damages living entities touching
 * the player until the counter runs out. Using the double scythe spawns a ThrownScytheEntity that
 * flies out, hovers, then homes back to its owner, damaging nearby entities every tick.
 * ThrownScytheRenderer draws it as the double scythe item spinning flat.
 */
package net.bralanex.scythes;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Scythes.MODID)
public class Scythes {
    /**
     * Namespace for every registered name, the wither_scythe enchantment lookup and the renderer's
     * texture path.
     */
    public static final String MODID = "scythes";
    public static final Logger LOGGER = LogUtils.getLogger();
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // Remaining dash ticks per player; each tick of a dash damages entities touching the player
    private static final Map<UUID, Integer> activeDashes = new HashMap<>();

    /**
     * Half-block hitbox, tracked within 4 chunks, with position updates sent every tick so clients
     * follow the out, hover and return path closely.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ThrownScytheEntity>> THROWN_SCYTHE =
            ENTITY_TYPES.register("thrown_scythe", () -> EntityType.Builder.<ThrownScytheEntity>of(ThrownScytheEntity::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F).clientTrackingRange(4).updateInterval(1)
                    .build("thrown_scythe"));

    /**
     * The 14 is added on top of the diamond tier's damage bonus; an attack speed of -3.0 from the
     * base of 4 leaves 1 attack per second.
     */
    public static final DeferredItem<Item> DIAMOND_SCYTHE = ITEMS.register("scythe", () -> new SwordItem(Tiers.DIAMOND, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.DIAMOND, 14.0F, -3.0F))) {
        @Override
        public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
            ItemStack itemStack = player.getItemInHand(hand);

            // Only the server applies the dash, cooldown and spawns; the client just returns
            // success so the use registers.
            if (!level.isClientSide) {
                Vec3 look = player.getLookAngle();
                // Horizontal speed is 1.8 times the look direction, with a fixed 0.2 lift whatever
                // the pitch, e.g. look x 0.6, z 0.8 gives (1.08, 0.2, 1.44).
                player.setDeltaMovement(new Vec3(look.x * 1.8, 0.2, look.z * 1.8));
                // Forces the new velocity to be sent to the client, which otherwise keeps moving
                // the player by its own motion.
                player.hurtMarked = true;
                // Eight damaging ticks for PlayerTickHandler; a new use overwrites any count still
                // left.
                activeDashes.put(player.getUUID(), 8);
                player.getCooldowns().addCooldown(this, 40);

                boolean hasWitherEnchant = false;
                for (Holder<Enchantment> enchant : itemStack.getEnchantments().keySet()) {
                    // Direct holders have no key and are skipped; only an enchantment registered
                    // as scythes:wither_scythe counts.
                    if (enchant.unwrapKey().isPresent() && enchant.unwrapKey().get().location().equals(ResourceLocation.fromNamespaceAndPath(MODID, "wither_scythe"))) {
                        hasWitherEnchant = true;
                        break;
                    }
                }

                if (hasWitherEnchant) {
                    for (int i = 0; i < 3; i++) {
                        Entity skeleton = EntityType.WITHER_SKELETON.create(level);
                        if (skeleton != null) {
                            // Three skeletons land 4 blocks ahead, shifted by -0.8, 0 and +0.8 on
                            // both x and z, so they line up diagonally rather than across the look
                            // direction.
                            double spawnX = player.getX() + look.x * 4.0 + (i - 1) * 0.8;
                            double spawnY = player.getY() + 0.5;
                            double spawnZ = player.getZ() + look.z * 4.0 + (i - 1) * 0.8;
                            skeleton.moveTo(spawnX, spawnY, spawnZ, player.getYRot(), player.getXRot());
                            level.addFreshEntity(skeleton);
                        }
                    }
                    // Replaces the 40-tick cooldown set above, so the wither variant waits 100
                    // ticks.
                    player.getCooldowns().addCooldown(this, 100);
                }
            }
            return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
        }
    });

    /**
     * 22 on top of the tier bonus, and an attack speed of -2.8 gives 1.2 attacks per second.
     */
    public static final DeferredItem<Item> DOUBLE_SCYTHE = ITEMS.register("double_scythe", () -> new SwordItem(Tiers.DIAMOND, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.DIAMOND, 22.0F, -2.8F))) {
        @Override
        public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
            if (!level.isClientSide) {
                ThrownScytheEntity entity = new ThrownScytheEntity(level, player);
                // The motion set here lasts only until the first tick, where state 0 replaces it
                // with the stored direction at half speed.
                entity.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.0F, 0.0F);
                level.addFreshEntity(entity);
                // A full flight takes 20 ticks out, 20 hovering and at most 41 returning, so a new
                // throw can start before the last one ends.
                player.getCooldowns().addCooldown(this, 60);
            }
            return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
        }
    });

    /**
     * Used only as the creative tab icon.
     */
    public static final DeferredItem<Item> LOGO_ITEM = ITEMS.register("logo_item", () -> new Item(new Item.Properties()));

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SCYTHES_TAB = CREATIVE_MODE_TABS.register("scythes_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("creativetab.scythes_tab"))
            .icon(() -> new ItemStack(LOGO_ITEM.get()))
            .displayItems((parameters, output) -> {
                output.accept(DIAMOND_SCYTHE.get());
                output.accept(DOUBLE_SCYTHE.get());
            }).build());

    /**
     * The deferred registers must be attached here, during mod construction, so their entries
     * exist when the game builds its registries.
     */
    public Scythes(IEventBus modEventBus, ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        // Player ticks fire on the game bus, not the mod bus, so the handler is registered there.
        NeoForge.EVENT_BUS.register(new PlayerTickHandler());
        modEventBus.addListener(this::registerRenderers);
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(THROWN_SCYTHE.get(), ThrownScytheRenderer::new);
    }

    public static class PlayerTickHandler {
        @SubscribeEvent
        public void onPlayerTick(PlayerTickEvent.Post event) {
            Player player = event.getEntity();
            UUID uuid = player.getUUID();
            // Server only; players with no map entry are skipped.
            if (!player.level().isClientSide && activeDashes.containsKey(uuid)) {
                int ticksLeft = activeDashes.get(uuid);
                // A count of 8 damages on the ticks where it reads 8 down to 1, and the entry is
                // removed the tick it reads 0.
                if (ticksLeft > 0) {
                    // Reaches 0.5 blocks beyond each face of the player's box, so only entities
                    // close to or touching the player are hit.
                    AABB touchBox = player.getBoundingBox().inflate(0.5);
                    player.level().getEntitiesOfClass(LivingEntity.class, touchBox, e -> e != player)
                            .forEach(t -> t.hurt(player.level().damageSources().playerAttack(player), 20.0F));
                    activeDashes.put(uuid, ticksLeft - 1);
                } else {
                    activeDashes.remove(uuid);
                }
            }
        }
    }

    public static class ThrownScytheEntity extends Projectile {
        /**
         * State and direction are synced because tick runs on both sides and the client needs them
         * to move the scythe the same way.
         */
        private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(ThrownScytheEntity.class, EntityDataSerializers.INT);
        private static final EntityDataAccessor<Float> DIR_X = SynchedEntityData.defineId(ThrownScytheEntity.class, EntityDataSerializers.FLOAT);
        private static final EntityDataAccessor<Float> DIR_Y = SynchedEntityData.defineId(ThrownScytheEntity.class, EntityDataSerializers.FLOAT);
        private static final EntityDataAccessor<Float> DIR_Z = SynchedEntityData.defineId(ThrownScytheEntity.class, EntityDataSerializers.FLOAT);
        /**
         * Not synced; each side counts ticks since its last state change on its own.
         */
        private int ticksInState = 0;

        public ThrownScytheEntity(EntityType<? extends Projectile> type, Level level) {
            super(type, level);
        }

        /**
         * The look direction is fixed at throw time; turning afterwards does not steer the outward
         * flight.
         */
        public ThrownScytheEntity(Level level, Player player) {
            this(THROWN_SCYTHE.get(), level);
            this.setOwner(player);
            Vec3 pos = player.getEyePosition();
            Vec3 dir = player.getLookAngle();
            this.entityData.set(DIR_X, (float) dir.x);
            this.entityData.set(DIR_Y, (float) dir.y);
            this.entityData.set(DIR_Z, (float) dir.z);
            // Starts 0.25 below the eyes.
            this.setPos(pos.x, pos.y - 0.25, pos.z);
        }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder builder) {
            builder.define(STATE, 0);
            builder.define(DIR_X, 0.0F);
            builder.define(DIR_Y, 0.0F);
            builder.define(DIR_Z, 0.0F);
        }

        @Override
        public void tick() {
            super.tick();
            // Incremented before the checks, so a state ends on its 20th tick.
            ticksInState++;

            // 0: flying outwards, 1: hovering in place, 2: returning to the owner
            int state = entityData.get(STATE);

            if (state == 0) {
                // 0.5 blocks per tick for 20 ticks carries it about 10 blocks out.
                this.setDeltaMovement(new Vec3(entityData.get(DIR_X), entityData.get(DIR_Y), entityData.get(DIR_Z)).scale(0.5));
                // Moving this way collides with blocks, so a wall stops it while the timer still
                // runs.
                this.move(MoverType.SELF, this.getDeltaMovement());
                if (ticksInState >= 20) {
                    entityData.set(STATE, 1);
                    ticksInState = 0;
                }
            } else if (state == 1) {
                // Nothing moves it here; it stays put for 20 ticks.
                if (ticksInState >= 20) {
                    entityData.set(STATE, 2);
                    ticksInState = 0;
                }
            } else if (state == 2) {
                Entity owner = this.getOwner();
                // With no owner left to home in on, the scythe is removed.
                if (owner == null) {
                    this.discard();
                    return;
                }
                Vec3 toPlayer = owner.getEyePosition().subtract(this.position());
                // Ends within 1 block of the owner's eyes, or after 40 ticks, by which point 0.6
                // blocks per tick has covered 24 blocks.
                if (toPlayer.lengthSqr() < 1.0 || ticksInState > 40) {
                    this.discard();
                    return;
                }
                this.setDeltaMovement(toPlayer.normalize().scale(0.6));
                // Setting the position directly skips collision, so the returning scythe passes
                // through blocks.
                this.setPos(this.getX() + this.getDeltaMovement().x, this.getY() + this.getDeltaMovement().y, this.getZ() + this.getDeltaMovement().z);
            }

            // 32 damage to each living entity near the scythe on each server tick, excluding the
            // owner.
            if (!this.level().isClientSide) {
                this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(0.5), e -> e != this.getOwner())
                        .forEach(t -> t.hurt(this.level().damageSources().playerAttack((Player) this.getOwner()), 32.0F));
            }
        }
    }

    public static class ThrownScytheRenderer extends EntityRenderer<ThrownScytheEntity> {
        public ThrownScytheRenderer(EntityRendererProvider.Context context) { super(context); }

        @Override
        public void render(ThrownScytheEntity entity, float yaw, float pt, PoseStack ps, MultiBufferSource buf, int light) {
            ps.pushPose();

            // The entity position is the bottom of its 0.5-high box; 0.25 lifts the model to its
            // centre.
            ps.translate(0.0, 0.25, 0.0);

            // The X turn lays the item flat, then the Z turn spins it 40 degrees per game tick,
            // one turn per 9 ticks; the partial tick smooths it between ticks.
            ps.mulPose(Axis.XP.rotationDegrees(90.0F));
            ps.mulPose(Axis.ZP.rotationDegrees((entity.level().getGameTime() + pt) * 40.0F));

            ps.scale(1.5F, 1.5F, 1.5F);

            // Draws the double scythe item model in the fixed display context with the given light
            // and no overlay.
            Minecraft.getInstance().getItemRenderer().renderStatic(
                    new ItemStack(DOUBLE_SCYTHE.get()), ItemDisplayContext.FIXED, light, 0, ps, buf, entity.level(), 0
            );
            ps.popPose();
            // The base render adds the name tag when one should be shown.
            super.render(entity, yaw, pt, ps, buf, light);
        }
        @Override
        public ResourceLocation getTextureLocation(ThrownScytheEntity entity) {
            // Only needed to satisfy EntityRenderer; the drawing above uses the item model.
            return ResourceLocation.fromNamespaceAndPath(MODID, "textures/item/dscythe.png");
        }
    }
}
