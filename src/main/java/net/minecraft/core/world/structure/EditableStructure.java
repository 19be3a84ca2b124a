/*
 * A working copy of a saved structure that can be placed into a world.
 */
package net.minecraft.core.world.structure;

import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3i;

public class EditableStructure {
	@NotNull
	private final Vector3i size;
	@NotNull
	private final Vector3i origin;
	private final int @NotNull [] blocks;

	public EditableStructure(@NotNull SavedStructure saved) {
		this.size = new Vector3i(saved.size);
		this.origin = new Vector3i(saved.origin);
		this.blocks = saved.blocks.clone();
	}

	/**
	 * Sets every block of the structure, air included, so that its origin lands on the position.
	 */
	public void place(@NotNull World world, @NotNull TilePos position) {
		int i = 0;
		for (int x = 0; x < this.size.x; ++x) {
			for (int y = 0; y < this.size.y; ++y) {
				for (int z = 0; z < this.size.z; ++z) {
					world.setBlockWithNotify(position.x - this.origin.x + x, position.y - this.origin.y + y, position.z - this.origin.z + z, this.blocks[i++]);
				}
			}
		}
	}
}
