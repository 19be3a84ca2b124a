/*
 * Cacti on sand, one to three blocks tall, each block only where no solid block touches its sides.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureCactus extends WorldFeatureFlowers {
	public WorldFeatureCactus() {
		super(Blocks.CACTUS.id(), 10, false);
	}

	@Override
	protected boolean canStayOn(@NotNull World world, int x, int y, int z) {
		return world.getBlockId(x, y, z) == Blocks.SAND.id();
	}

	@Override
	protected boolean placeAt(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		// The inner roll gives a bound of 1 to 3, so the height is 1 to 3. A height of 1 comes in
		// 11 of 18 cases, because an inner roll of 0 always gives 1.
		int height = 1 + random.nextInt(random.nextInt(3) + 1);
		boolean placed = false;
		// Growth stops at the first block that is not air or has a motion-blocking neighbour, so a
		// cactus can come out shorter than its height or not at all.
		for (int i = 0; i < height && world.isAirBlock(x, y + i, z) && this.hasFreeSides(world, x, y + i, z); ++i) {
			// placed stays true once any block has been set.
			placed |= world.setBlockWithNotify(x, y + i, z, this.blockId);
		}
		return placed;
	}

	private boolean hasFreeSides(@NotNull World world, int x, int y, int z) {
		// Only the first four SIDES are checked, the horizontal neighbours, so the blocks above
		// and below play no part.
		for (int i = 0; i < 4; ++i) {
			if (world.getBlockMaterial(x + SIDES[i][0], y, z + SIDES[i][2]).blocksMotion()) {
				return false;
			}
		}
		return true;
	}
}
