/*
 * Decorates a Nether chunk with a fixed legacy sequence: eight lava springs, a random number of
 * fires, two glowstone passes, then one brown and one red mushroom patch. A single Random, seeded
 * from the chunk coordinates and the world seed, feeds every step in turn, so each placement
 * depends on how many numbers the earlier steps drew. Each step is wrapped so that a failure is
 * logged and the next step still runs. The world's immediate-update flag and the instant-fall flag
 * are set for the pass and reset in finally.
 */
package net.minecraft.core.world.generate.chunk.perlin.nether.b173;

import com.mojang.logging.LogUtils;

import java.util.Random;

import net.minecraft.core.block.BlockLogicFallingBlock;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.ChunkDecorator;
import net.minecraft.core.world.generate.feature.WorldFeatureFlowers;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * <p>This class represents a legacy decorator for the Nether.</p>
 *
 * <p>It is in charge of generating the lava springs, fires, glowstone and mushrooms.</p>
 */
public class ChunkDecoratorNetherB173 implements ChunkDecorator {
	@NotNull
	private final static Logger LOGGER = LogUtils.getLogger();

	@NotNull
	private final World world;

	public ChunkDecoratorNetherB173(@NotNull World world) {
		this.world = world;
	}

	/**
	 * Decorates the chunk as tick-ahead generation, with falling blocks falling instantly.
	 */
	@Override
	public void decorate(@NotNull Chunk chunk) {
		this.world.scheduledUpdatesAreImmediate = true;
		BlockLogicFallingBlock.fallInstantly = true;
		final int x = chunk.pos.x;
		final int z = chunk.pos.z;
		try {
			int wx = x * 16;
			int wz = z * 16;

			@NotNull
			Random rand = new Random(this.world.getRandomSeed());
			// These odd multipliers are recomputed from the world seed on every call.
			long rx = rand.nextLong() / 2L * 2L + 1L;
			long rz = rand.nextLong() / 2L * 2L + 1L;
			// There is no per-step offset, so the whole chunk uses one continuous random stream.
			rand.setSeed(rx * x + rz * z ^ this.world.getRandomSeed());
			// Run each decoration step in a try-catch to prevent the entire generation from crashing if one fails

			try {
				for (int i = 0; i < 8; ++i) {
					// Adding 8 shifts x into wx+8 through wx+23, so placements can land in the
					// neighbouring chunk; z below does the same.
					int fx = wx + rand.nextInt(16) + 8;
					// Gives heights 4 to 123.
					int fy = rand.nextInt(120) + 4;
					int fz = wz + rand.nextInt(16) + 8;
					new WorldFeatureNetherLavaSpringB173(Blocks.FLUID_LAVA_FLOWING).place(this.world, rand, fx, fy, fz);
				}
			} catch (Throwable t) {
				LOGGER.error("Nether decoration step 'lava_springs' failed at chunk ({}, {}); continuing.", x, z, t);
			}

			try {
				// The inner draw gives 1 to 10, and the outer draw then gives 1 up to that bound,
				// so low counts are likelier: an inner draw of 2 caps the count at 3.
				int fireCount = rand.nextInt(rand.nextInt(10) + 1) + 1;
				for (int i = 0; i < fireCount; ++i) {
					int fx = wx + rand.nextInt(16) + 8;
					int fy = rand.nextInt(120) + 4;
					int fz = wz + rand.nextInt(16) + 8;
					new WorldFeatureFireB173().place(this.world, rand, fx, fy, fz);
				}
			} catch (Throwable t) {
				LOGGER.error("Nether decoration step 'fire' failed at chunk ({}, {}); continuing.", x, z, t);
			}

			try {
				// Without the +1 the count ranges from 0 to 9, so this pass can place no glowstone
				// at all.
				int glowstoneCount = rand.nextInt(rand.nextInt(10) + 1);
				for (int i = 0; i < glowstoneCount; ++i) {
					int fx = wx + rand.nextInt(16) + 8;
					int fy = rand.nextInt(120) + 4;
					int fz = wz + rand.nextInt(16) + 8;
					new WorldFeatureGlowstoneB173().place(this.world, rand, fx, fy, fz);
				}
			} catch (Throwable t) {
				LOGGER.error("Nether decoration step 'glowstone_1' failed at chunk ({}, {}); continuing.", x, z, t);
			}

			try {
				for (int i = 0; i < 10; ++i) {
					int fx = wx + rand.nextInt(16) + 8;
					// Unlike the first glowstone pass, heights here cover 0 to 127.
					int fy = rand.nextInt(128);
					int fz = wz + rand.nextInt(16) + 8;
					new WorldFeatureGlowstoneB173().place(this.world, rand, fx, fy, fz);
				}
			} catch (Throwable t) {
				LOGGER.error("Nether decoration step 'glowstone_2' failed at chunk ({}, {}); continuing.", x, z, t);
			}

			// Decorate mushrooms
			try {
				int fx = wx + rand.nextInt(16) + 8;
				int fy = rand.nextInt(128);
				int fz = wz + rand.nextInt(16) + 8;
				new WorldFeatureFlowers(Blocks.MUSHROOM_BROWN.id(), 64, false).place(this.world, rand, fx, fy, fz);
				fx = wx + rand.nextInt(16) + 8;
				fy = rand.nextInt(128);
				fz = wz + rand.nextInt(16) + 8;
				new WorldFeatureFlowers(Blocks.MUSHROOM_RED.id(), 64, false).place(this.world, rand, fx, fy, fz);
			} catch (Throwable t) {
				LOGGER.error("Nether decoration step 'mushrooms' failed at chunk ({}, {}); continuing.", x, z, t);
			}

			// Nether doesn't use postdecoration step
		} finally {
			// Reset even when a step throws outside the per-step catches, because both flags were
			// set before the try.
			BlockLogicFallingBlock.fallInstantly = false;
			this.world.scheduledUpdatesAreImmediate = false;
		}
	}
}
