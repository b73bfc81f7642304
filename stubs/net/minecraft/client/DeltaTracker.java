// Stand-in for Minecraft's DeltaTracker: frame timing, which the mod does not read.
package net.minecraft.client;

public interface DeltaTracker {
}
