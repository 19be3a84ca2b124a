/*
 * A patch of tall grass or ferns on the ground below the given point: it first drops through air
 * and leaves to the ground, then plants like a flower patch.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureTallGrass extends WorldFeatureFlowers {
	public WorldFeatureTallGrass(int blockId) {
		this(blockId, 128);
	}

	protected WorldFeatureTallGrass(int blockId, int tries) {
		super(blockId, tries, false);
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		while (y > 0 && (world.isAirBlock(x, y, z) || world.getBlockId(x, y, z) == Blocks.LEAVES_OAK.id())) {
			--y;
		}
		return super.place(world, random, x, y + 1, z);
	}
}
