// Stand-in for Minecraft's LocalPlayer: the client's player, here only its health.
package net.minecraft.client.player;

public record LocalPlayer(float getHealth, float getMaxHealth) {
}
