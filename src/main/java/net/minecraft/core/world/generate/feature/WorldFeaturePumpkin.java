/*
 * A patch of pumpkins on grass.
 */
package net.minecraft.core.world.generate.feature;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeaturePumpkin extends WorldFeatureFlowers {
	public WorldFeaturePumpkin() {
		// There are 64 tries around the point, each only into air, since tall grass is never
		// replaced.
		super(Blocks.PUMPKIN.id(), 64, false);
	}

	@Override
	protected boolean canStayOn(@NotNull World world, int x, int y, int z) {
		// Only grass carries a pumpkin, whereas the flower rule also allows dirt.
		return world.getBlockId(x, y, z) == Blocks.GRASS.id();
	}
}
