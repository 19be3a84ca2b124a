/*
 * A few dead bushes on the sand below the given point.
 */
package net.minecraft.core.world.generate.feature;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureDeadBush extends WorldFeatureTallGrass {
	public WorldFeatureDeadBush(int blockId) {
		super(blockId, 4);
	}

	@Override
	protected boolean canStayOn(@NotNull World world, int x, int y, int z) {
		return world.getBlockId(x, y, z) == Blocks.SAND.id();
	}
}
