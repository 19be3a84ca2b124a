/*
 * Stand-in for the game's world: chunks of block ids kept in memory, each given a plain terrain
 * by its world type the first time it is fetched. Block updates and lighting are not simulated.
 */
package net.minecraft.core.world;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;

public class World {
	public boolean scheduledUpdatesAreImmediate = false;

	private final long seed;
	@NotNull
	private final WorldType worldType;
	@NotNull
	private final Long2ObjectMap<Chunk> chunks = new Long2ObjectOpenHashMap<>();

	public World(long seed, @NotNull WorldType worldType) {
		this.seed = seed;
		this.worldType = worldType;
	}

	public long getRandomSeed() {
		return this.seed;
	}

	@NotNull
	public WorldType getWorldType() {
		return this.worldType;
	}

	public int getHeightBlocks() {
		return Chunk.HEIGHT;
	}

	private static long key(int chunkX, int chunkZ) {
		return (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
	}

	public boolean isChunkLoaded(int chunkX, int chunkZ) {
		return this.chunks.containsKey(key(chunkX, chunkZ));
	}

	@NotNull
	public Chunk getChunkFromChunkCoords(int chunkX, int chunkZ) {
		return this.chunks.computeIfAbsent(key(chunkX, chunkZ), k -> {
			Chunk chunk = new Chunk(chunkX, chunkZ);
			this.worldType.generateTerrain(this, chunk);
			return chunk;
		});
	}

	public int getBlockId(int x, int y, int z) {
		if (y < 0 || y >= Chunk.HEIGHT) {
			return 0;
		}
		return this.getChunkFromChunkCoords(x >> 4, z >> 4).getBlockId(x & 15, y, z & 15);
	}

	public boolean setBlockWithNotify(int x, int y, int z, int id) {
		if (y < 0 || y >= Chunk.HEIGHT) {
			return false;
		}
		this.getChunkFromChunkCoords(x >> 4, z >> 4).setBlockId(x & 15, y, z & 15, id);
		return true;
	}

	public boolean isAirBlock(int x, int y, int z) {
		return this.getBlockId(x, y, z) == 0;
	}

	@NotNull
	public Material getBlockMaterial(int x, int y, int z) {
		return Blocks.getBlock(this.getBlockId(x, y, z)).getMaterial();
	}

	/**
	 * The height just above the highest non-air block of the column, 0 for an empty column.
	 */
	public int getHeightValue(int x, int z) {
		for (int y = Chunk.HEIGHT - 1; y >= 0; --y) {
			if (this.getBlockId(x, y, z) != 0) {
				return y + 1;
			}
		}
		return 0;
	}

	@NotNull
	public Biome getBlockBiome(int x, int y, int z) {
		return Biomes.getLegacyBiome(this.seed, x, z);
	}
}
