/*
 * One decoration that a ChunkFeatureDecorator places into a chunk, given the chunk's block origin,
 * the world's height range and a Random reseeded for it.
 */
package net.minecraft.core.world.generate.chunk;

import java.util.Random;

import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface ChunkDecoration {
	void placeDecoration(@NotNull World world, @NotNull Chunk chunk, int worldX, int worldZ, int minY, int maxY, int rangeY, @NotNull Random rand);
}
