/*
 * A patch of fire on netherrack.
 */
package net.minecraft.core.world.generate.chunk.perlin.nether.b173;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.generate.feature.WorldFeatureFlowers;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureFireB173 extends WorldFeatureFlowers {
	public WorldFeatureFireB173() {
		// There are 64 tries, each within 7 blocks sideways and 3 blocks up or down of the point.
		// Fire goes only into air, never onto tall grass.
		super(Blocks.FIRE.id(), 64, false);
	}

	@Override
	protected boolean canStayOn(@NotNull World world, int x, int y, int z) {
		// This replaces the grass-or-dirt rule, so the block under each spot must be netherrack.
		return world.getBlockId(x, y, z) == Blocks.NETHERRACK.id();
	}
}
