// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> {
    final ResourceLocation id;
    Object value;
    DeferredHolder(ResourceLocation id) { this.id = id; }
    public T get() { return (T) Objects.requireNonNull(value); }
}
