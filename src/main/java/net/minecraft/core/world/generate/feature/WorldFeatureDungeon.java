/*
 * A small underground room: a 5x4x5 hollow inside walls of one block, about one wall block in four
 * mossy, with a mob spawner in the middle of the floor. It is built only where solid ground lies
 * all over its floor and ceiling, so it never opens onto the surface.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WorldFeatureDungeon extends WorldFeature {
	private static final int RADIUS = 3;
	private static final int HEIGHT = 4;

	private final int wallId;
	private final int mossyWallId;

	/**
	 * @param spawnerMob the mob the spawner calls up, null for the game's default; the spawner
	 *                   block itself carries no mob, so the room is built the same either way
	 */
	public WorldFeatureDungeon(int wallId, int mossyWallId, @Nullable String spawnerMob) {
		this.wallId = wallId;
		this.mossyWallId = mossyWallId;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		for (int dx = -RADIUS; dx <= RADIUS; ++dx) {
			for (int dz = -RADIUS; dz <= RADIUS; ++dz) {
				if (!world.getBlockMaterial(x + dx, y - 1, z + dz).blocksMotion() || !world.getBlockMaterial(x + dx, y + HEIGHT, z + dz).blocksMotion()) {
					return false;
				}
			}
		}
		for (int dx = -RADIUS; dx <= RADIUS; ++dx) {
			for (int dz = -RADIUS; dz <= RADIUS; ++dz) {
				for (int dy = -1; dy <= HEIGHT; ++dy) {
					boolean shell = Math.abs(dx) == RADIUS || Math.abs(dz) == RADIUS || dy == -1 || dy == HEIGHT;
					int id = !shell ? 0 : random.nextInt(4) == 0 ? this.mossyWallId : this.wallId;
					world.setBlockWithNotify(x + dx, y + dy, z + dz, id);
				}
			}
		}
		return world.setBlockWithNotify(x, y, z, Blocks.MOBSPAWNER.id());
	}
}
