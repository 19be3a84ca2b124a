/*
 * A spring: a liquid source set into a stone wall, with stone above and below, stone on three
 * sides and air on the fourth.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureLiquid extends WorldFeature {
	private final int liquidId;
	private final int wallId;

	public WorldFeatureLiquid(int liquidId) {
		this(liquidId, Blocks.STONE.id());
	}

	protected WorldFeatureLiquid(int liquidId, int wallId) {
		this.liquidId = liquidId;
		this.wallId = wallId;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		int here = world.getBlockId(x, y, z);
		if (world.getBlockId(x, y + 1, z) != this.wallId || world.getBlockId(x, y - 1, z) != this.wallId || here != 0 && here != this.wallId) {
			return false;
		}
		if (countSides(world, x, y, z, 4, this.wallId) != 3 || countSides(world, x, y, z, 4, 0) != 1) {
			return false;
		}
		return world.setBlockWithNotify(x, y, z, this.liquidId);
	}
}
