/*
 * Stand-in for the game's world types: the height range, the ocean level and a plain terrain
 * for a new chunk, one type for the Overworld and one for the Nether.
 */
package net.minecraft.core.world.type;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.chunk.Chunk;

import org.jetbrains.annotations.NotNull;

public class WorldType {
	public static final WorldType OVERWORLD = new WorldType(false);
	public static final WorldType NETHER = new WorldType(true);

	private final boolean nether;

	private WorldType(boolean nether) {
		this.nether = nether;
	}

	public int getMinY(@NotNull World world) {
		return 0;
	}

	public int getMaxY(@NotNull World world) {
		return Chunk.HEIGHT - 1;
	}

	public int getOceanY() {
		return 64;
	}

	public void generateTerrain(@NotNull World world, @NotNull Chunk chunk) {
		long seed = world.getRandomSeed();
		double offsetX = Math.floorMod(seed, 1000L);
		double offsetZ = Math.floorMod(seed >> 10, 1000L);
		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				int wx = chunk.pos.x * 16 + x;
				int wz = chunk.pos.z * 16 + z;
				if (this.nether) {
					// Caves change only every four blocks across, so their walls stand straight as
					// the Nether's springs need.
					for (int y = 0; y < Chunk.HEIGHT; ++y) {
						boolean cave = y > 0 && y < Chunk.HEIGHT - 1 && Math.sin((Math.floorDiv(wx, 4) * 4 + offsetX) / 9.0) + Math.cos((Math.floorDiv(wz, 4) * 4 + offsetZ) / 11.0) + Math.sin(y / 7.0) > 0.8;
						chunk.setBlockId(x, y, z, !cave ? Blocks.NETHERRACK.id() : y < 32 ? Blocks.FLUID_LAVA_STILL.id() : 0);
					}
					continue;
				}
				int height = 60 + (int) (5 * Math.sin((wx + offsetX) / 21.0) + 5 * Math.cos((wz + offsetZ) / 17.0));
				boolean sandy = height < this.getOceanY() || Biomes.getLegacyBiome(seed, wx, wz) == Biomes.OVERWORLD_LEGACY_DESERT;
				for (int y = 0; y < this.getOceanY() || y < height; ++y) {
					int id;
					if (y >= height) {
						id = Blocks.FLUID_WATER_STILL.id();
					} else if (y < height - 4) {
						id = Blocks.STONE.id();
					} else if (sandy) {
						id = Blocks.SAND.id();
					} else {
						id = y == height - 1 ? Blocks.GRASS.id() : Blocks.DIRT.id();
					}
					chunk.setBlockId(x, y, z, id);
				}
			}
		}
	}
}
