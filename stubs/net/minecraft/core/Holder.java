// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public record Holder<T>(Optional<Key> unwrapKey) {
    public record Key(ResourceLocation location) {}
}
