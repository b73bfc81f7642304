// Stand-in for NeoForge's Dist: the physical side, here the client alone.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
