/*
 * Stand-in for the game's biome: a name, its tags and the tree it grows.
 */
package net.minecraft.core.world.biome;

import java.util.List;
import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.generate.feature.WorldFeature;
import net.minecraft.core.world.generate.feature.WorldFeatureTree;

import org.jetbrains.annotations.NotNull;

/**
 * Every biome in this stub grows the same oak tree, with a size argument of 4 + random.nextInt(3),
 * so 4 to 6, whatever the biome and its tags.
 */
public class Biome {
	@NotNull
	private final String name;
	@NotNull
	private final List<BiomeTags> tags;

	public Biome(@NotNull String name, @NotNull BiomeTags... tags) {
		this.name = name;
		this.tags = List.of(tags);
	}

	public boolean hasTag(@NotNull BiomeTags tag) {
		return this.tags.contains(tag);
	}

	@NotNull
	public WorldFeature getTreeFeature(@NotNull Random random) {
		return new WorldFeatureTree(Blocks.LOG_OAK.id(), Blocks.LEAVES_OAK.id(), 4 + random.nextInt(3));
	}

	@Override
	public String toString() {
		return this.name;
	}
}
