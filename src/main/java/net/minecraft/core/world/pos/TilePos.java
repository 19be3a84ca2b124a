/*
 * The position of one block in a world.
 */
package net.minecraft.core.world.pos;

public class TilePos {
	public final int x;
	public final int y;
	public final int z;

	public TilePos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
