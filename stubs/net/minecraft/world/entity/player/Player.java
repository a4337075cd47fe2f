// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class Player extends LivingEntity {
    ItemStack mainHand;
    final ItemCooldowns cooldowns = new ItemCooldowns();
    public Player(EntityType<? extends Player> type, Level level) { super(type, level); }
    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    @Override public void tick() {
        super.tick();
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
        // Posts only the post-tick event, whereas NeoForge also posts a pre-tick event before the
        // tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
    public static class ItemCooldowns extends HashMap<Item, Integer> {
        public void addCooldown(Item item, int ticks) { put(item, ticks); }
    }
}
