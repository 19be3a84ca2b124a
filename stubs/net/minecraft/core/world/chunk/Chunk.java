/*
 * Stand-in for the game's chunk: a 16x128x16 column of block ids, its position and whether it
 * has been decorated yet.
 */
package net.minecraft.core.world.chunk;

public class Chunk {
	public static final int HEIGHT = 128;

	public final Pos pos;
	public boolean isTerrainPopulated = false;
	private final short[] blocks = new short[16 * 16 * HEIGHT];

	public Chunk(int x, int z) {
		this.pos = new Pos(x, z);
	}

	public int getBlockId(int x, int y, int z) {
		return this.blocks[(x * 16 + z) * HEIGHT + y];
	}

	public void setBlockId(int x, int y, int z, int id) {
		this.blocks[(x * 16 + z) * HEIGHT + y] = (short) id;
	}

	public static class Pos {
		public final int x;
		public final int z;

		public Pos(int x, int z) {
			this.x = x;
			this.z = z;
		}
	}
}
