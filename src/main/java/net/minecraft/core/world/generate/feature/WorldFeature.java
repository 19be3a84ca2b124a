/*
 * Something that world generation places around a point: place reports whether it changed the
 * world, and leaves it untouched where the ground does not allow the feature.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;

public abstract class WorldFeature {
	/**
	 * Offsets to the six neighbours of a block, the four horizontal ones first.
	 */
	protected static final int[][] SIDES = {{1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}, {0, 1, 0}, {0, -1, 0}};

	public abstract boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z);

	public boolean place(@NotNull World world, @NotNull Random random, @NotNull TilePos pos) {
		return this.place(world, random, pos.x, pos.y, pos.z);
	}

	/**
	 * Sets the feature's size factors before it is placed; features without any keep their size.
	 */
	public void init(double scaleX, double scaleY, double scaleZ) {
	}

	protected static boolean isWater(int id) {
		return id == Blocks.FLUID_WATER_STILL.id() || id == Blocks.FLUID_WATER_FLOWING.id();
	}

	/**
	 * Counts the neighbours of a block, the first sideCount of SIDES, that hold the given id.
	 */
	protected static int countSides(@NotNull World world, int x, int y, int z, int sideCount, int id) {
		int count = 0;
		for (int i = 0; i < sideCount; ++i) {
			if (world.getBlockId(x + SIDES[i][0], y + SIDES[i][1], z + SIDES[i][2]) == id) {
				++count;
			}
		}
		return count;
	}
}
