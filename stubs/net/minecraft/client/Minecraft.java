// Minecraft stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.joml.Matrix4f;

public class Minecraft {
    static final Minecraft INSTANCE = new Minecraft();
    final ItemRenderer itemRenderer = new ItemRenderer();
    public static Minecraft getInstance() { return INSTANCE; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public static class ItemRenderer {
        public ItemStack stack;
        public ItemDisplayContext context;
        public Matrix4f pose;
        /**
         * Draws nothing, unlike Minecraft; it only keeps the stack, the context and a copy of the
         * pose.
         */
        public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers, Level level, int seed) { this.stack = stack; this.context = context; pose = new Matrix4f(poseStack); }
    }
}
