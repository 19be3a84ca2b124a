/*
 * Stand-in for the game's block material: only whether it blocks motion.
 */
package net.minecraft.core.block.material;

public class Material {
	private final boolean blocksMotion;

	public Material(boolean blocksMotion) {
		this.blocksMotion = blocksMotion;
	}

	public boolean blocksMotion() {
		return this.blocksMotion;
	}
}
