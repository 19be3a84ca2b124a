/*
 * Stand-in for the game's block: a name, a numeric id and a material.
 */
package net.minecraft.core.block;

import net.minecraft.core.block.material.Material;

import org.jetbrains.annotations.NotNull;

public class Block {
	@NotNull
	private final String name;
	private final int id;
	@NotNull
	private final Material material;

	public Block(@NotNull String name, int id, @NotNull Material material) {
		this.name = name;
		this.id = id;
		this.material = material;
	}

	public int id() {
		return this.id;
	}

	@NotNull
	public Material getMaterial() {
		return this.material;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
