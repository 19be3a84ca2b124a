/*
 * Sugar cane, two to four blocks tall, on grass, dirt or sand that touches water at its side.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureSugarCane extends WorldFeatureFlowers {
	public WorldFeatureSugarCane() {
		super(Blocks.SUGARCANE.id(), 20, false);
	}

	@Override
	protected boolean canStayOn(@NotNull World world, int x, int y, int z) {
		int ground = world.getBlockId(x, y, z);
		if (ground != Blocks.GRASS.id() && ground != Blocks.DIRT.id() && ground != Blocks.SAND.id()) {
			return false;
		}
		// Still and flowing water both count, in any of the four horizontal neighbours of the
		// ground block; water above or below it does not count.
		return countSides(world, x, y, z, 4, Blocks.FLUID_WATER_STILL.id()) + countSides(world, x, y, z, 4, Blocks.FLUID_WATER_FLOWING.id()) > 0;
	}

	@Override
	protected boolean placeAt(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		// The height is 2 plus a roll under 1 to 3, so from 2 to 4, with 2 in 11 of 18 cases.
		int height = 2 + random.nextInt(random.nextInt(3) + 1);
		// The column stops at the first block above that is not air. The spot itself was air when
		// place chose it, so the loop always runs at least once.
		for (int i = 0; i < height && world.isAirBlock(x, y + i, z); ++i) {
			world.setBlockWithNotify(x, y + i, z, this.blockId);
		}
		// This reports true whatever setBlockWithNotify returned for each block.
		return true;
	}
}
