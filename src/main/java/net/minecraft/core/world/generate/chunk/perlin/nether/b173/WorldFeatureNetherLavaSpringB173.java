/*
 * A Nether lava spring: the liquid set into a netherrack wall with one open side.
 */
package net.minecraft.core.world.generate.chunk.perlin.nether.b173;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.generate.feature.WorldFeatureLiquid;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureNetherLavaSpringB173 extends WorldFeatureLiquid {
	public WorldFeatureNetherLavaSpringB173(@NotNull Block liquid) {
		super(liquid.id(), Blocks.NETHERRACK.id());
	}
}
