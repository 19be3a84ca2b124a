/*
 * Stand-in for the game's material list: the materials of the stand-in blocks.
 */
package net.minecraft.core.block.material;

public final class Materials {
	public static final Material AIR = new Material(false);
	public static final Material SOLID = new Material(true);
	public static final Material LIQUID = new Material(false);
	public static final Material PLANT = new Material(false);
	public static final Material ICE = new Material(true);

	private Materials() {
	}
}
