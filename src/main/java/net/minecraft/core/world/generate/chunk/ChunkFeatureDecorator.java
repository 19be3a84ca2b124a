/*
 * Places a subclass's registered decorations into a chunk in the maps' insertion order, each with
 * one shared Random reseeded from the chunk position, the world seed and a per-decoration offset.
 * Subclasses fill the registry by calling register() inside registerDecorations(), which
 * registerDecorationsSetup() runs at most once. register() clears the cached arrays, so the next
 * decorate() rebuilds them from the linked maps. decorate() sets the world's immediate-update flag
 * and the instant-fall flag for the pass, runs every decoration and then postDecorate(), logs
 * their failures instead of throwing, and resets both flags in a finally block.
 */
package net.minecraft.core.world.generate.chunk;

import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;

import java.util.Random;

import net.minecraft.core.block.BlockLogicFallingBlock;
import net.minecraft.core.util.HardIllegalArgumentException;
import net.minecraft.core.util.collection.NamespaceID;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * <p>This class represents a chunk decorator that places features according to the registered {@link ChunkDecoration}s
 * specified in {@link #registerDecorations()}. Based on the {@linkplain ChunkDecoration} logic, the decorations will be
 * placed randomly.</p>
 */
public abstract class ChunkFeatureDecorator implements ChunkDecorator {
	@NotNull
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * Guards registerDecorationsSetup() so registerDecorations() runs at most once per instance.
	 */
	private boolean initialized = false;

	@NotNull
	private final World world;

	@NotNull
	private final Object2ObjectMap<ChunkDecoration, NamespaceID> decorations;
	@NotNull
	private final Object2IntMap<ChunkDecoration> decorationSeeds;

	// Array mirrors of the registered decorations, populated lazily on the first
	// decorate() call after registration. Reset to null when decorations change.
	private ChunkDecoration @Nullable [] decorationArray = null;
	private int @Nullable [] decorationSeedArray = null;

	// Seed multipliers derived from the world seed the first time this decorator
	// is run, then cached for later chunks.
	private boolean seedConstantsInitialized = false;
	private long seedMultiplierA;
	private long seedMultiplierB;

	// Single Random reused for every decoration, reseeded before each one.
	@NotNull
	private final Random sharedRand = new Random();

	public ChunkFeatureDecorator(@NotNull World world) {
		this.world = world;

		this.decorations = new Object2ObjectLinkedOpenHashMap<>();
		this.decorationSeeds = new Object2IntLinkedOpenHashMap<>();
	}

	final void registerDecorationsSetup() {
		if (!this.initialized) {
			this.registerDecorations();
			this.initialized = true;
		}
	}

	public abstract void registerDecorations();

	@NotNull
	public final ChunkFeatureDecorator register(@NotNull String id, @NotNull ChunkDecoration decoration) {
		try {
			return this.register(new NamespaceID(id), decoration);
		} catch (@NotNull HardIllegalArgumentException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@NotNull
	public final ChunkFeatureDecorator register(@NotNull NamespaceID id, @NotNull ChunkDecoration decoration) {
		// Both maps get the same key on every call, which keeps their sizes and insertion orders
		// equal for bakeDecorations().
		this.decorations.put(decoration, id);
		// The per-decoration seed offset is derived from the id string
		this.decorationSeeds.put(decoration, id.toString().hashCode());
		// Invalidate the cached array view; it will be rebuilt lazily on the
		// next decorate() call.
		this.decorationArray = null;
		this.decorationSeedArray = null;
		return this;
	}

	private void bakeDecorations() {
		// Both arrays are sized from decorationSeeds alone, which works because register() always
		// writes both maps together.
		int n = this.decorationSeeds.size();
		ChunkDecoration[] decoArr = new ChunkDecoration[n];
		int[] seedArr = new int[n];
		int i = 0;
		// The linked map iterates in insertion order, so index i of both arrays refers to the same
		// decoration, in the order it was first registered.
		for (Object2IntMap.Entry<ChunkDecoration> e : this.decorationSeeds.object2IntEntrySet()) {
			decoArr[i] = e.getKey();
			seedArr[i] = e.getIntValue();
			i++;
		}
		this.decorationArray = decoArr;
		this.decorationSeedArray = seedArr;
	}

	@Override
	public final void decorate(@NotNull Chunk chunk) {
		this.registerDecorationsSetup();
		// Mark this as tick ahead generation, so block updates don't schedule ticks
		this.world.scheduledUpdatesAreImmediate = true;
		// Falling blocks fall instantly for the duration of this pass
		BlockLogicFallingBlock.fallInstantly = true;
		try {
			int chunkX = chunk.pos.x;
			int chunkZ = chunk.pos.z;
			int worldX = chunkX * 16;
			int worldZ = chunkZ * 16;

			int minY = world.getWorldType().getMinY(world);
			int maxY = world.getWorldType().getMaxY(world);
			// Counts heights inclusively: minY 0 and maxY 127 give 128.
			int rangeY = (maxY + 1) - minY;

			long worldSeed = world.getRandomSeed();

			// Derive the seed-multiplier constants the first time this decorator runs
			if (!this.seedConstantsInitialized) {
				Random seedRand = new Random(worldSeed);
				// Integer division truncates toward zero, so /2*2 clears the low bit and +1 makes
				// the value odd: 7 gives 7, and -7 gives -3, then -6, then -5.
				this.seedMultiplierA = seedRand.nextLong() / 2L * 2L + 1L;
				this.seedMultiplierB = seedRand.nextLong() / 2L * 2L + 1L;
				this.seedConstantsInitialized = true;
			}
			if (this.decorationArray == null || this.decorationSeedArray == null) {
				this.bakeDecorations();
			}

			final ChunkDecoration[] decoArr = this.decorationArray;
			final int[] seedArr = this.decorationSeedArray;
			final long multiplierA = this.seedMultiplierA;
			final long multiplierB = this.seedMultiplierB;
			final Random rand = this.sharedRand;
			final int n = decoArr.length;
			for (int i = 0; i < n; ++i) {
				// Derive a distinct, decorator-specific seed from the chunk position and the world seed
				assert seedArr != null;
				// Parsed as ((chunkX*A + chunkZ*B) ^ worldSeed) ^ offset, with the int offset
				// sign-extended to long. Reseeding before every decoration means each one's stream
				// is independent of how many numbers earlier decorations drew, even if one of them
				// threw.
				rand.setSeed(chunkX * multiplierA + chunkZ * multiplierB ^ worldSeed ^ seedArr[i]);

				// Run the decoration in a try-catch to prevent the entire generation from crashing if this fails
				try {
					decoArr[i].placeDecoration(this.world, chunk, worldX, worldZ, minY, maxY, rangeY, rand);
				} catch (Throwable t) {
					// A failing decoration is skipped, and the loop continues with the next index.
					LOGGER.error(
					"Decoration {} '{}' failed at chunk ({}, {}); " +
					"continuing with remaining decorations.",
					i, this.decorations.get(this.decorationArray[i]), chunkX, chunkZ, t
					);
				}
			}

			// Run postdecoration
			try {
				// Runs after all decorations and while both flags are still set.
				this.postDecorate(this.world, chunk);
			}  catch (Throwable t) {
				LOGGER.error(
					"postDecorate failed at chunk ({}, {}).",
					chunkX, chunkZ,
					t
				);
			}
		} finally {
			// Restore normal falling block physics
			BlockLogicFallingBlock.fallInstantly = false;
			// Now we are not tick ahead generating anymore; return to normal
			this.world.scheduledUpdatesAreImmediate = false;
		}
	}

	/**
	 * Hook called once per decorate() pass after the registered decorations have been placed.
	 */
	public abstract void postDecorate(@NotNull World world, @NotNull Chunk chunk);
}
