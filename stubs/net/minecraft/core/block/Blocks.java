/*
 * Stand-in for the game's block list: the blocks that the project names and the few that the
 * stand-in terrain and the features need. Ids are the list order.
 */
package net.minecraft.core.block;

import net.minecraft.core.block.material.Materials;

import org.jetbrains.annotations.NotNull;

/**
 * Fills a 64-slot array with each block at the index of its id while the static fields initialize,
 * and getBlock(id) reads that slot back, so getBlock(4) gives COBBLE_STONE. The array must be
 * declared before the block fields so that it exists when register runs. Ids 37 to 63 give null,
 * and a negative id or one of 64 or more throws ArrayIndexOutOfBoundsException.
 */
public final class Blocks {
	private static final Block[] BLOCKS = new Block[64];

	public static final Block AIR = register(new Block("air", 0, Materials.AIR));
	public static final Block STONE = register(new Block("stone", 1, Materials.SOLID));
	public static final Block GRASS = register(new Block("grass", 2, Materials.SOLID));
	public static final Block DIRT = register(new Block("dirt", 3, Materials.SOLID));
	public static final Block COBBLE_STONE = register(new Block("cobble_stone", 4, Materials.SOLID));
	public static final Block SAND = register(new Block("sand", 5, Materials.SOLID));
	public static final Block GRAVEL = register(new Block("gravel", 6, Materials.SOLID));
	public static final Block BLOCK_CLAY = register(new Block("block_clay", 7, Materials.SOLID));
	public static final Block COBBLE_STONE_MOSSY = register(new Block("cobble_stone_mossy", 8, Materials.SOLID));
	public static final Block ORE_COAL_STONE = register(new Block("ore_coal_stone", 9, Materials.SOLID));
	public static final Block ORE_IRON_STONE = register(new Block("ore_iron_stone", 10, Materials.SOLID));
	public static final Block ORE_GOLD_STONE = register(new Block("ore_gold_stone", 11, Materials.SOLID));
	public static final Block ORE_REDSTONE_STONE = register(new Block("ore_redstone_stone", 12, Materials.SOLID));
	public static final Block ORE_DIAMOND_STONE = register(new Block("ore_diamond_stone", 13, Materials.SOLID));
	public static final Block ORE_LAPIS_STONE = register(new Block("ore_lapis_stone", 14, Materials.SOLID));
	public static final Block FLUID_WATER_FLOWING = register(new Block("fluid_water_flowing", 15, Materials.LIQUID));
	public static final Block FLUID_WATER_STILL = register(new Block("fluid_water_still", 16, Materials.LIQUID));
	public static final Block FLUID_LAVA_FLOWING = register(new Block("fluid_lava_flowing", 17, Materials.LIQUID));
	public static final Block FLUID_LAVA_STILL = register(new Block("fluid_lava_still", 18, Materials.LIQUID));
	public static final Block LOG_OAK = register(new Block("log_oak", 19, Materials.SOLID));
	public static final Block LEAVES_OAK = register(new Block("leaves_oak", 20, Materials.SOLID));
	public static final Block FLOWER_YELLOW = register(new Block("flower_yellow", 21, Materials.PLANT));
	public static final Block FLOWER_RED = register(new Block("flower_red", 22, Materials.PLANT));
	public static final Block MUSHROOM_BROWN = register(new Block("mushroom_brown", 23, Materials.PLANT));
	public static final Block MUSHROOM_RED = register(new Block("mushroom_red", 24, Materials.PLANT));
	public static final Block TALLGRASS = register(new Block("tallgrass", 25, Materials.PLANT));
	public static final Block TALLGRASS_FERN = register(new Block("tallgrass_fern", 26, Materials.PLANT));
	public static final Block DEADBUSH = register(new Block("deadbush", 27, Materials.PLANT));
	public static final Block SUGARCANE = register(new Block("sugarcane", 28, Materials.PLANT));
	public static final Block CACTUS = register(new Block("cactus", 29, Materials.SOLID));
	public static final Block PUMPKIN = register(new Block("pumpkin", 30, Materials.SOLID));
	public static final Block LAYER_SNOW = register(new Block("layer_snow", 31, Materials.PLANT));
	public static final Block ICE = register(new Block("ice", 32, Materials.ICE));
	public static final Block NETHERRACK = register(new Block("netherrack", 33, Materials.SOLID));
	public static final Block GLOWSTONE = register(new Block("glowstone", 34, Materials.SOLID));
	public static final Block FIRE = register(new Block("fire", 35, Materials.PLANT));
	public static final Block MOBSPAWNER = register(new Block("mobspawner", 36, Materials.SOLID));

	private Blocks() {
	}

	private static Block register(Block block) {
		BLOCKS[block.id()] = block;
		return block;
	}

	@NotNull
	public static Block getBlock(int id) {
		return BLOCKS[id];
	}
}
