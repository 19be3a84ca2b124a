/*
 * A small round basin of liquid dug into the ground below the given point. It is dug only where
 * solid ground, or the same liquid, closes it in below and on every side.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureLake extends WorldFeature {
	private final int liquidId;

	public WorldFeatureLake(int liquidId) {
		this.liquidId = liquidId;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		while (y > 4 && world.isAirBlock(x, y, z)) {
			--y;
		}
		int radius = 2 + random.nextInt(3);
		int depth = 2 + random.nextInt(2);
		// The basin fills the columns within radius from depth-1 below y up to y; the ring just
		// outside it and the layer just under it must hold the liquid.
		for (int pass = 0; pass < 2; ++pass) {
			for (int dx = -radius - 1; dx <= radius + 1; ++dx) {
				for (int dz = -radius - 1; dz <= radius + 1; ++dz) {
					int distance = dx * dx + dz * dz;
					if (distance > (radius + 1) * (radius + 1)) {
						continue;
					}
					boolean inside = distance <= radius * radius;
					for (int dy = -depth; dy <= 0; ++dy) {
						boolean wall = inside ? dy == -depth : dy > -depth;
						if (pass == 0 && wall && !this.holdsLiquid(world, x + dx, y + dy, z + dz)) {
							return false;
						}
						if (pass == 1 && inside && !wall) {
							world.setBlockWithNotify(x + dx, y + dy, z + dz, this.liquidId);
						}
					}
				}
			}
		}
		return true;
	}

	private boolean holdsLiquid(@NotNull World world, int x, int y, int z) {
		return world.getBlockMaterial(x, y, z).blocksMotion() || world.getBlockId(x, y, z) == this.liquidId;
	}
}
