/*
 * Gradient noise after Perlin's improved noise: a shuffled permutation table and a random offset,
 * sampled in two dimensions with quintic fading between the four lattice corners.
 */
package net.minecraft.core.world.noise;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class ImprovedPerlinNoise {
	/**
	 * Which legacy version's generators are made. BETA, the one this project uses, draws each
	 * octave's offsets and permutation from one Random in turn.
	 */
	public enum LegacyNoiseType {
		BETA
	}

	private final int @NotNull [] permutations = new int[512];
	private final double offsetX;
	private final double offsetZ;

	public ImprovedPerlinNoise(@NotNull Random rand) {
		this.offsetX = rand.nextDouble() * 256.0;
		this.offsetZ = rand.nextDouble() * 256.0;
		for (int i = 0; i < 256; ++i) {
			this.permutations[i] = i;
		}
		for (int i = 0; i < 256; ++i) {
			int j = rand.nextInt(256 - i) + i;
			int swap = this.permutations[i];
			this.permutations[i] = this.permutations[j];
			this.permutations[j] = swap;
			this.permutations[i + 256] = this.permutations[i];
		}
	}

	/**
	 * Makes the octave generators of one noise field; the salt tells apart fields made from the
	 * same world seed.
	 */
	@NotNull
	public static ImprovedPerlinNoise @NotNull [] genOctaves(long seed, int octaves, int salt, @NotNull LegacyNoiseType type) {
		Random rand = new Random(seed + salt);
		ImprovedPerlinNoise[] result = new ImprovedPerlinNoise[octaves];
		for (int i = 0; i < octaves; ++i) {
			result[i] = new ImprovedPerlinNoise(rand);
		}
		return result;
	}

	private static double fade(double t) {
		return t * t * t * (t * (t * 6.0 - 15.0) + 10.0);
	}

	private static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	private static double grad(int hash, double x, double z) {
		return ((hash & 1) == 0 ? x : -x) + ((hash & 2) == 0 ? z : -z);
	}

	public double getValue(double x, double z) {
		x += this.offsetX;
		z += this.offsetZ;
		int xi = (int) Math.floor(x);
		int zi = (int) Math.floor(z);
		double xf = x - xi;
		double zf = z - zi;
		double u = fade(xf);
		double v = fade(zf);
		int[] p = this.permutations;
		int a = p[xi & 255] + (zi & 255);
		int b = p[(xi & 255) + 1] + (zi & 255);
		return lerp(v,
			lerp(u, grad(p[a], xf, zf), grad(p[b], xf - 1.0, zf)),
			lerp(u, grad(p[a + 1], xf, zf - 1.0), grad(p[b + 1], xf - 1.0, zf - 1.0)));
	}
}
