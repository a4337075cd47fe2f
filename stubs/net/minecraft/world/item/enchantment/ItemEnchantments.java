// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;

public class ItemEnchantments extends LinkedHashMap<Holder<Enchantment>, Integer> {}
