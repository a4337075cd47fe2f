// Minecraft stand-in.
package net.minecraft.core.registries;

public enum Registries { ENTITY_TYPE, CREATIVE_MODE_TAB }
