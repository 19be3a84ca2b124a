/*
 * Tests the chunk decorators as the world generator runs them: one decorate call per new chunk.
 */
package net.minecraft.core.world.generate.chunk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicFallingBlock;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.BiomeTags;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.perlin.nether.b173.ChunkDecoratorNetherB173;
import net.minecraft.core.world.generate.chunk.perlin.overworld.b173.ChunkDecoratorOverworldB173;
import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.Test;

/**
 * Tests build a world from a fixed seed, call decorate on chunks directly, and compare block
 * counts before and after or between runs.
 */
class ChunkDecoratorsTest {
	/**
	 * A fixed seed keeps the biome search, terrain and decorations the same on every run.
	 */
	private static final long SEED = 42L;

	/**
	 * Scans width by width columns from (x0, z0) over the full height; a block listed twice counts
	 * each match twice.
	 */
	private static int count(World world, int x0, int z0, int width, Block... blocks) {
		int n = 0;
		for (int x = x0; x < x0 + width; ++x) {
			for (int z = z0; z < z0 + width; ++z) {
				for (int y = 0; y < world.getHeightBlocks(); ++y) {
					for (Block block : blocks) {
						n += world.getBlockId(x, y, z) == block.id() ? 1 : 0;
					}
				}
			}
		}
		return n;
	}

	private static void assertFlagsCleared(World world) {
		assertFalse(world.scheduledUpdatesAreImmediate);
		assertFalse(BlockLogicFallingBlock.fallInstantly);
	}

	/**
	 * The x of a chunk in row z 0 whose columns from its origin to 24 blocks past it snow.
	 */
	private static int snowyChunkX(World world) {
		// No upper bound: the search ends only when some chunk in row 0 has both sample points
		// snowy, which this test relies on seed 42 to give.
		for (int cx = 0; ; ++cx) {
			// For cx 3 it samples (48, 8) and (71, 23), the corners of the area the decorator
			// fills for that chunk.
			if (world.getBlockBiome(cx * 16, 0, 8).hasTag(BiomeTags.HAS_SURFACE_SNOW) && world.getBlockBiome(cx * 16 + 23, 0, 23).hasTag(BiomeTags.HAS_SURFACE_SNOW)) {
				return cx;
			}
		}
	}

	@Test
	void overworldDecorationPlacesOresAndSnow() {
		World world = new World(SEED, WorldType.OVERWORLD);
		int cx = snowyChunkX(world);
		Chunk chunk = world.getChunkFromChunkCoords(cx, 0);
		Block[] ores = {Blocks.ORE_COAL_STONE, Blocks.ORE_IRON_STONE, Blocks.ORE_GOLD_STONE, Blocks.ORE_REDSTONE_STONE, Blocks.ORE_DIAMOND_STONE, Blocks.ORE_LAPIS_STONE};
		// A 32-block square from the chunk corner, so ores placed past the chunk's own 16 columns
		// still count.
		int oresBefore = count(world, cx * 16, 0, 32, ores);

		new ChunkDecoratorOverworldB173(world).decorate(chunk);

		assertTrue(count(world, cx * 16, 0, 32, ores) > oresBefore);
		// Counts x from cx*16+8 to cx*16+23 and z from 8 to 23, the columns decoration of chunk cx
		// covers.
		assertTrue(count(world, cx * 16 + 8, 8, 16, Blocks.LAYER_SNOW, Blocks.ICE) > 0);
		assertFlagsCleared(world);
	}

	@Test
	void overworldSnowSpillsOnlyIntoPopulatedNeighbours() {
		// Index 0 holds the run with the western neighbour unpopulated, index 1 the run with it
		// populated.
		int[] spilled = new int[2];
		for (int populated = 0; populated < 2; ++populated) {
			// A fresh world each pass, so snow from the first run cannot show up in the second.
			World world = new World(SEED, WorldType.OVERWORLD);
			int cx = snowyChunkX(world);
			// Columns cx*16 to cx*16+7 are decorated by the chunk to the west.
			world.getChunkFromChunkCoords(cx - 1, 0).isTerrainPopulated = populated == 1;
			new ChunkDecoratorOverworldB173(world).decorate(world.getChunkFromChunkCoords(cx, 0));
			// Counts x from cx*16 to cx*16+7 and z from 8 to 15, inside chunk cx but outside the
			// strip its own decoration covers.
			spilled[populated] = count(world, cx * 16, 8, 8, Blocks.LAYER_SNOW, Blocks.ICE);
		}
		assertEquals(0, spilled[0]);
		assertTrue(spilled[1] > 0);
	}

	@Test
	void netherDecorationPlacesGlowstoneFireAndLava() {
		World world = new World(SEED, WorldType.NETHER);
		ChunkDecorator decorator = new ChunkDecoratorNetherB173(world);
		// Decorates the 5 by 5 chunks from -2 to 2 so features spilling from neighbours land too.
		for (int x = -2; x <= 2; ++x) {
			for (int z = -2; z <= 2; ++z) {
				decorator.decorate(world.getChunkFromChunkCoords(x, z));
			}
		}
		// From -32 across 96 blocks covers x and z from -32 to 63.
		assertTrue(count(world, -32, -32, 96, Blocks.GLOWSTONE) > 0);
		assertTrue(count(world, -32, -32, 96, Blocks.FIRE) > 0);
		assertTrue(count(world, -32, -32, 96, Blocks.FLUID_LAVA_FLOWING) > 0);
		assertFlagsCleared(world);
	}

	/**
	 * Records the order of every hook call and the first random number each decoration draws.
	 */
	private static final class ModDecorator extends ChunkFeatureDecorator {
		final List<String> calls = new ArrayList<>();
		final List<Long> firstDraws = new ArrayList<>();

		ModDecorator(World world) {
			super(world);
		}

		@Override
		public void registerDecorations() {
			this.calls.add("register");
			this.register("testmod:first", (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
				// Both flags are on while a decoration runs.
				assertTrue(world.scheduledUpdatesAreImmediate && BlockLogicFallingBlock.fallInstantly);
				this.firstDraws.add(rand.nextLong());
				this.calls.add("first");
			});
			// A decoration that throws; the expected call list shows "last" and "post" still run
			// after it for every chunk.
			this.register("testmod:broken", (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
				throw new IllegalStateException("broken on purpose");
			});
			this.register("testmod:last", (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> this.calls.add("last"));
		}

		@Override
		public void postDecorate(@NotNull World world, @NotNull Chunk chunk) {
			this.calls.add("post");
		}
	}

	@Test
	void modDecorationsRunInOrderPastAFailure() {
		World world = new World(SEED, WorldType.OVERWORLD);
		ModDecorator decorator = new ModDecorator(world);

		decorator.decorate(world.getChunkFromChunkCoords(0, 0));
		decorator.decorate(world.getChunkFromChunkCoords(1, 0));
		// Decorating chunk (0, 0) again gives the third draw, which must match the first.
		decorator.decorate(world.getChunkFromChunkCoords(0, 0));

		assertEquals(List.of("register", "first", "last", "post", "first", "last", "post", "first", "last", "post"), decorator.calls);
		// Reseeded from the chunk position before each decoration.
		assertEquals(decorator.firstDraws.get(0), decorator.firstDraws.get(2));
		assertNotEquals(decorator.firstDraws.get(0), decorator.firstDraws.get(1));
		assertFlagsCleared(world);
		// An id like "Bad Id", not in the namespace:name form the others use, is refused with
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> decorator.register("Bad Id", (w, c, x, z, minY, maxY, rangeY, rand) -> { }));
	}
}
