/*
 * A vein: a random walk of size steps from the start that turns each stone block it passes into
 * the ore.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureOre extends WorldFeature {
	private final int blockId;
	private final int size;

	public WorldFeatureOre(int blockId, int size) {
		this.blockId = blockId;
		this.size = size;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		boolean placed = false;
		for (int i = 0; i < this.size; ++i) {
			if (this.canReplace(world.getBlockId(x, y, z))) {
				placed |= world.setBlockWithNotify(x, y, z, this.blockId);
			}
			int[] step = SIDES[random.nextInt(SIDES.length)];
			x += step[0];
			y += step[1];
			z += step[2];
		}
		return placed;
	}

	protected boolean canReplace(int id) {
		return id == Blocks.STONE.id();
	}
}
