/*
 * A glowstone cluster hanging from a netherrack ceiling: the first block goes in air just under
 * netherrack, then air blocks below it that touch exactly one glowstone block grow the cluster.
 */
package net.minecraft.core.world.generate.chunk.perlin.nether.b173;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.generate.feature.WorldFeature;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureGlowstoneB173 extends WorldFeature {
	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		if (!world.isAirBlock(x, y, z) || world.getBlockId(x, y + 1, z) != Blocks.NETHERRACK.id()) {
			return false;
		}
		int glowstone = Blocks.GLOWSTONE.id();
		world.setBlockWithNotify(x, y, z, glowstone);
		for (int i = 0; i < 1500; ++i) {
			int px = x + random.nextInt(8) - random.nextInt(8);
			int py = y - random.nextInt(12);
			int pz = z + random.nextInt(8) - random.nextInt(8);
			if (world.isAirBlock(px, py, pz) && countSides(world, px, py, pz, SIDES.length, glowstone) == 1) {
				world.setBlockWithNotify(px, py, pz, glowstone);
			}
		}
		return true;
	}
}
