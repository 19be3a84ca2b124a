/*
 * Stand-in for the game's biome tags: the two that the Overworld decorator reads.
 */
package net.minecraft.core.world.biome;

public enum BiomeTags {
	HAS_SURFACE_SNOW,
	HAS_SURFACE_ICE
}
