/*
 * Sums octaves of 2D noise: each octave samples at half the frequency of the one before and
 * counts twice as much, so the first octave gives the finest detail.
 */
package net.minecraft.core.world.noise;

import org.jetbrains.annotations.NotNull;

public class FractalNoise2D<T extends ImprovedPerlinNoise> {
	@NotNull
	private final T @NotNull [] octaves;

	public FractalNoise2D(@NotNull T @NotNull [] octaves) {
		this.octaves = octaves;
	}

	public double getValue(double x, double z) {
		double sum = 0.0;
		double scale = 1.0;
		for (T octave : this.octaves) {
			sum += octave.getValue(x * scale, z * scale) / scale;
			scale /= 2.0;
		}
		return sum;
	}
}
