// The start: loads the mod as NeoForge does, then plays scythe, wither_scythe or double_scythe.
package example;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.bralanex.scythes.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.registries.*;

public class Game {
    public static final DeferredRegister.RegisterEvent REGISTRY = new DeferredRegister.RegisterEvent();
    static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    static {
        var modBus = BusBuilder.builder().build();
        new Scythes(modBus, new ModContainer());
        modBus.post(REGISTRY);
        modBus.post(RENDERERS);
    }

    // A player at the origin uses the item facing two iron golems along +z.
    public static List<String> play(Level level, String name) {
        var tab = Scythes.SCYTHES_TAB.get();
        var lines = new ArrayList<>(List.of("registered " + REGISTRY.keys.values(), "tab " + tab.title.key() + ": icon " + REGISTRY.keys.get(tab.icon.get().item()) + ", items " + tab.getDisplayItems().stream().map(REGISTRY.keys::get).toList()));
        boolean thrown = name.equals("double_scythe");
        var player = EntityType.PLAYER.create(level);
        var stack = new ItemStack((thrown ? Scythes.DOUBLE_SCYTHE : Scythes.DIAMOND_SCYTHE).get());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        level.addFreshEntity(player);
        if (name.equals("wither_scythe")) stack.getEnchantments().put(new Holder<>(Optional.of(new Holder.Key(ResourceLocation.fromNamespaceAndPath(Scythes.MODID, name)))), 1);
        for (int z : new int[] {3, 12}) {
            var golem = EntityType.IRON_GOLEM.create(level);
            golem.setPos(0, 0, z);
            level.addFreshEntity(golem);
        }
        lines.add("use " + name + ": " + stack.item().use(level, player, InteractionHand.MAIN_HAND).result() + ", velocity " + player.getDeltaMovement() + (player.hurtMarked ? " (sent)" : "") + ", cooldown " + player.getCooldowns().values());
        for (int tick = 0; tick <= (thrown ? 60 : 10); tick++) {
            if (tick > 0) level.tick();
            lines.add("tick " + tick + ": " + level.entities);
        }
        if (thrown) {
            var client = new Level(true);
            client.tick();
            var shown = Scythes.THROWN_SCYTHE.get().create(client);
            EntityRenderer renderer = RENDERERS.renderers.get(Scythes.THROWN_SCYTHE.get()).create(new EntityRendererProvider.Context());
            renderer.render(shown, 0, 0.5F, new PoseStack(), null, 0);
            var drawn = Minecraft.getInstance().getItemRenderer();
            lines.add("frame at game time 1.5: " + REGISTRY.keys.get(drawn.stack.item()) + " " + drawn.context + ", texture " + renderer.getTextureLocation(shown) + ", pose\n" + drawn.pose);
        }
        return lines;
    }

    public static void main(String[] args) { play(new Level(false), args.length > 0 ? args[0] : "scythe").forEach(System.out::println); }
}
