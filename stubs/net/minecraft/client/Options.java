// Stand-in for Minecraft's Options: only the hide-GUI toggle.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
