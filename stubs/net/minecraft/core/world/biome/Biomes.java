/*
 * Stand-in for the game's biome list: the seven legacy Overworld biomes the decorator compares.
 */
package net.minecraft.core.world.biome;

public final class Biomes {
	public static final Biome OVERWORLD_LEGACY_FOREST = new Biome("forest");
	public static final Biome OVERWORLD_LEGACY_RAINFOREST = new Biome("rainforest");
	public static final Biome OVERWORLD_LEGACY_SEASONAL_FOREST = new Biome("seasonal_forest");
	public static final Biome OVERWORLD_LEGACY_TAIGA = new Biome("taiga", BiomeTags.HAS_SURFACE_SNOW, BiomeTags.HAS_SURFACE_ICE);
	public static final Biome OVERWORLD_LEGACY_DESERT = new Biome("desert");
	public static final Biome OVERWORLD_LEGACY_TUNDRA = new Biome("tundra", BiomeTags.HAS_SURFACE_SNOW, BiomeTags.HAS_SURFACE_ICE);
	public static final Biome OVERWORLD_LEGACY_PLAINS = new Biome("plains");

	static final Biome[] LEGACY = {
		OVERWORLD_LEGACY_FOREST, OVERWORLD_LEGACY_RAINFOREST, OVERWORLD_LEGACY_SEASONAL_FOREST, OVERWORLD_LEGACY_TAIGA,
		OVERWORLD_LEGACY_DESERT, OVERWORLD_LEGACY_TUNDRA, OVERWORLD_LEGACY_PLAINS
	};

	private Biomes() {
	}

	/**
	 * The biome of a 48-block square area, picked from the world seed and the area's position.
	 */
	public static Biome getLegacyBiome(long seed, int x, int z) {
		long h = seed ^ (Math.floorDiv(x, 48) * 341873128712L + Math.floorDiv(z, 48) * 132897987541L);
		h = h * 6364136223846793005L + 1442695040888963407L;
		return LEGACY[(int) ((h >>> 33) % LEGACY.length)];
	}
}
