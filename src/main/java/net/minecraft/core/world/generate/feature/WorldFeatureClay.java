/*
 * A clay vein that starts in water and turns the sand, gravel and dirt it passes into clay.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureClay extends WorldFeatureOre {
	public WorldFeatureClay(int size) {
		super(Blocks.BLOCK_CLAY.id(), size);
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		return isWater(world.getBlockId(x, y, z)) && super.place(world, random, x, y, z);
	}

	@Override
	protected boolean canReplace(int id) {
		return id == Blocks.SAND.id() || id == Blocks.GRAVEL.id() || id == Blocks.DIRT.id();
	}
}
