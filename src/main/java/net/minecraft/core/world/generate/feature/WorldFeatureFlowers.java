/*
 * A patch of one plant: tries times, a random spot near the centre gets the plant if it is air
 * (or tall grass, when replaceTallGrass is set) and the block beneath can carry it. Flowers grow
 * on grass or dirt, mushrooms on any solid block.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureFlowers extends WorldFeature {
	protected final int blockId;
	private final int tries;
	private final boolean replaceTallGrass;

	public WorldFeatureFlowers(int blockId, int tries, boolean replaceTallGrass) {
		this.blockId = blockId;
		this.tries = tries;
		this.replaceTallGrass = replaceTallGrass;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		boolean placed = false;
		for (int i = 0; i < this.tries; ++i) {
			int px = x + random.nextInt(8) - random.nextInt(8);
			int py = y + random.nextInt(4) - random.nextInt(4);
			int pz = z + random.nextInt(8) - random.nextInt(8);
			int here = world.getBlockId(px, py, pz);
			if ((here == 0 || this.replaceTallGrass && here == Blocks.TALLGRASS.id()) && this.canStayOn(world, px, py - 1, pz)) {
				placed |= this.placeAt(world, random, px, py, pz);
			}
		}
		return placed;
	}

	/**
	 * Whether the block at (x, y, z) can carry the plant on top of it.
	 */
	protected boolean canStayOn(@NotNull World world, int x, int y, int z) {
		if (this.blockId == Blocks.MUSHROOM_BROWN.id() || this.blockId == Blocks.MUSHROOM_RED.id()) {
			return world.getBlockMaterial(x, y, z).blocksMotion();
		}
		int ground = world.getBlockId(x, y, z);
		return ground == Blocks.GRASS.id() || ground == Blocks.DIRT.id();
	}

	protected boolean placeAt(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		return world.setBlockWithNotify(x, y, z, this.blockId);
	}
}
