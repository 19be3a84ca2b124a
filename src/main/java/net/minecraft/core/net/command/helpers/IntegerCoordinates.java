/*
 * Three typed block coordinates, each absolute or relative (~) to the source's block.
 */
package net.minecraft.core.net.command.helpers;

import net.minecraft.core.net.command.CommandSource;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;

public class IntegerCoordinates {
	private final int @NotNull [] values;
	private final boolean @NotNull [] relative;

	public IntegerCoordinates(int @NotNull [] values, boolean @NotNull [] relative) {
		this.values = values;
		this.relative = relative;
	}

	private int resolve(int axis, int sourceValue) {
		return this.relative[axis] ? sourceValue + this.values[axis] : this.values[axis];
	}

	public int getX(@NotNull CommandSource source) {
		return this.resolve(0, source.getBlockPos().x);
	}

	/**
	 * @param clampToWorld true for a position in the world, whose height is kept within the
	 *                     world's block layers; false for a size or an offset, which is a length
	 *                     and keeps its value
	 */
	public int getY(@NotNull CommandSource source, boolean clampToWorld) {
		TilePos pos = source.getBlockPos();
		int y = this.resolve(1, pos.y);
		return clampToWorld ? Math.max(0, Math.min(y, source.getWorld().getHeightBlocks() - 1)) : y;
	}

	public int getZ(@NotNull CommandSource source) {
		return this.resolve(2, source.getBlockPos().z);
	}
}
