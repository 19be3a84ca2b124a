/*
 * A tree on grass or dirt: a trunk of the given height under a crown of leaves, two blocks wide
 * around the trunk's top and one block wide at its tip. It needs open air along the whole trunk.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureTree extends WorldFeature {
	private final int logId;
	private final int leavesId;
	private final int height;

	public WorldFeatureTree(int logId, int leavesId, int height) {
		this.logId = logId;
		this.leavesId = leavesId;
		this.height = height;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		int ground = world.getBlockId(x, y - 1, z);
		if (ground != Blocks.GRASS.id() && ground != Blocks.DIRT.id() || y + this.height + 1 >= world.getHeightBlocks()) {
			return false;
		}
		for (int i = 0; i <= this.height; ++i) {
			if (world.getBlockMaterial(x, y + i, z).blocksMotion()) {
				return false;
			}
		}
		world.setBlockWithNotify(x, y - 1, z, Blocks.DIRT.id());
		int top = y + this.height;
		for (int ly = top - 3; ly <= top; ++ly) {
			int radius = ly >= top - 1 ? 1 : 2;
			for (int dx = -radius; dx <= radius; ++dx) {
				for (int dz = -radius; dz <= radius; ++dz) {
					boolean corner = Math.abs(dx) == radius && Math.abs(dz) == radius;
					if (corner && (ly == top || random.nextInt(2) == 0) || world.getBlockMaterial(x + dx, ly, z + dz).blocksMotion()) {
						continue;
					}
					world.setBlockWithNotify(x + dx, ly, z + dz, this.leavesId);
				}
			}
		}
		for (int i = 0; i < this.height; ++i) {
			world.setBlockWithNotify(x, y + i, z, this.logId);
		}
		return true;
	}
}
