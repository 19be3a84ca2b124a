/*
 * Places the features of a newly generated chunk; the world generator calls it once per chunk.
 */
package net.minecraft.core.world.generate.chunk;

import net.minecraft.core.world.chunk.Chunk;

import org.jetbrains.annotations.NotNull;

public interface ChunkDecorator {
	void decorate(@NotNull Chunk chunk);
}
