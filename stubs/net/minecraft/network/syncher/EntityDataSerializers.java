// Minecraft stand-in.
package net.minecraft.network.syncher;

public interface EntityDataSerializers {
    Class<Integer> INT = Integer.class;
    Class<Float> FLOAT = Float.class;
}
