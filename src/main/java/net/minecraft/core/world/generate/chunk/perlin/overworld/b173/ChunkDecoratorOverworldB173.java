/*
 * Populates one newly generated overworld chunk with lakes, dungeons, clay, ore veins, trees,
 * plants, springs and snow or ice, using the legacy biome set. decorate seeds one Random from the
 * world seed and the chunk coordinates, then draws every position and chance from it in a fixed
 * order, so the draws for a chunk depend only on those inputs. Each step sits in its own try/catch
 * that logs the failure and moves on, while an outer finally clears the two instant-update flags
 * set at the start. Snow and ice are applied column by column by applySnowAndIceForColumn, first
 * over this chunk's decoration area and then over neighbouring columns owned by chunks that are
 * already populated.
 */
package net.minecraft.core.world.generate.chunk.perlin.overworld.b173;

import com.mojang.logging.LogUtils;

import java.util.Random;

import net.minecraft.core.block.BlockLogicFallingBlock;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.BiomeTags;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.ChunkDecorator;
import net.minecraft.core.world.generate.feature.WorldFeature;
import net.minecraft.core.world.generate.feature.WorldFeatureCactus;
import net.minecraft.core.world.generate.feature.WorldFeatureClay;
import net.minecraft.core.world.generate.feature.WorldFeatureDeadBush;
import net.minecraft.core.world.generate.feature.WorldFeatureDungeon;
import net.minecraft.core.world.generate.feature.WorldFeatureFlowers;
import net.minecraft.core.world.generate.feature.WorldFeatureLake;
import net.minecraft.core.world.generate.feature.WorldFeatureLiquid;
import net.minecraft.core.world.generate.feature.WorldFeatureOre;
import net.minecraft.core.world.generate.feature.WorldFeaturePumpkin;
import net.minecraft.core.world.generate.feature.WorldFeatureSugarCane;
import net.minecraft.core.world.generate.feature.WorldFeatureTallGrass;
import net.minecraft.core.world.noise.FractalNoise2D;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * Legacy (Beta 1.7.3) overworld chunk decorator.
 */
public class ChunkDecoratorOverworldB173 implements ChunkDecorator {

    /**
     * Shared by all instances; each failure is logged with the chunk coordinates and the Throwable
     * as the last argument, which SLF4J prints with its stack trace.
     */
    private static final @NotNull Logger LOGGER = LogUtils.getLogger();
    /**
     * Every step reads and writes this world, and decorate also toggles its
     * scheduledUpdatesAreImmediate flag.
     */
    private final @NotNull World world;
    /**
     * Sampled once per chunk, at half the chunk's block origin, to vary tree counts in wooded
     * biomes.
     */
    private final @NotNull FractalNoise2D<ImprovedPerlinNoise> forestNoise;

    public ChunkDecoratorOverworldB173(@NotNull World world) {
        this.world = world;
        // Built once from the world seed, so all chunks of this world sample one shared field
        // instead of reseeding per chunk.
        this.forestNoise = new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(world.getRandomSeed(), 8, 82, ImprovedPerlinNoise.LegacyNoiseType.BETA));
    }

    /**
     * Runs the five decoration steps in a fixed order, writing around the block origin
     * (chunk.pos.x*16, chunk.pos.z*16). Most features are centred at an offset of 8, so they
     * straddle this chunk and its +x/+z neighbours. The method returns normally even when a step
     * throws, because each step's Throwable is logged and swallowed.
     */
    @Override
    public void decorate(@NotNull Chunk chunk) {
        // Both flags are set before any placement and cleared only in the finally below. The
        // falling-block flag is static, so for the length of this call it is process-wide state
        // rather than state tied to this world.
        world.scheduledUpdatesAreImmediate = true;
        BlockLogicFallingBlock.fallInstantly = true;

        int x = chunk.pos.x;
        int z = chunk.pos.z;

        // Outer try/finally: always reset world flags even if a step crashes.
        try {

            int minY = world.getWorldType().getMinY(world);
            int maxY = world.getWorldType().getMaxY(world);
            // Counts the block layers with both ends included: minY 0 and maxY 127 give 128.
            // Heights below are drawn as nextInt(rangeY) or a fraction of it, so they run from 0
            // to rangeY-1.
            int rangeY = maxY + 1 - minY;

            // Block origin of the chunk: chunk (-2, 3) starts at block (-32, 48).
            int wx = x * 16;
            int wz = z * 16;

            // Biome is sampled once at the chunk's corner column and drives every per-biome count
            // below, even though features spread into neighbouring chunks.
            @NotNull Biome biome = world.getBlockBiome(wx, 0, wz);

            @NotNull Random rand = new Random(world.getRandomSeed());
            // Integer division followed by *2+1 forces an odd multiplier: 10 gives 11, and -7
            // gives -3*2+1 = -5.
            long rx = rand.nextLong() / 2L * 2L + 1L;
            long rz = rand.nextLong() / 2L * 2L + 1L;
            // Addition binds tighter than XOR, so the seed is (x*rx + z*rz) ^ worldSeed, and chunk
            // (0,0) reseeds with the world seed itself. Every later draw comes from this one
            // stream, so adding, removing or reordering any draw shifts every feature placed after
            // it in this chunk.
            rand.setSeed(x * rx + z * rz ^ world.getRandomSeed());

            try {
                // A water lake has one chance in four, and its three coordinate draws happen only
                // when it fires.
                if (rand.nextInt(4) == 0) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureLake(Blocks.FLUID_WATER_STILL.id()).place(world, rand, fx, fy, fz);
                }

                if (rand.nextInt(8) == 0) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    // A lava lake is attempted in 1 chunk of 8. A height in the lower half (below
                    // 64 when rangeY is 128) is always used; a higher one only 1 time in 10.
                    // Because || short-circuits, nextInt(10) is drawn only when the height test
                    // fails.
                    if (fy < rangeY / 2 || rand.nextInt(10) == 0) {
                        new WorldFeatureLake(Blocks.FLUID_LAVA_STILL.id()).place(world, rand, fx, fy, fz);
                    }
                }
            } catch (Throwable t) {
                // A failure here leaves the rest of this step's draws unconsumed, so every later
                // step reads the stream from a different position than it otherwise would.
                LOGGER.error("Decoration step 'lakes' failed at chunk ({}, {}); continuing.", x, z, t);
            }

            // Step 2: ores + dungeons + clays
            try {
                // Eight dungeon attempts per chunk at offset positions; the trailing null is
                // passed straight to the constructor.
                for (int i = 0; i < 8; ++i) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureDungeon(Blocks.COBBLE_STONE.id(), Blocks.COBBLE_STONE_MOSSY.id(), null).place(world, rand, fx, fy, fz);
                }

                for (int i = 0; i < 10; ++i) {
                    // Clay and ore veins use no +8 offset, so their centres fall within this
                    // chunk's own 16x16 columns.
                    int fx = wx + rand.nextInt(16);
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16);
                    new WorldFeatureClay(32).place(world, rand, fx, fy, fz);
                }

                for (int i = 0; i < 20; ++i) {
                    int fx = wx + rand.nextInt(16);
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16);
                    new WorldFeatureOre(Blocks.DIRT.id(), 32).place(world, rand, new TilePos(fx, fy, fz));
                }

                for (int i = 0; i < 10; ++i) {
                    int fx = wx + rand.nextInt(16);
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16);
                    new WorldFeatureOre(Blocks.GRAVEL.id(), 32).place(world, rand, new TilePos(fx, fy, fz));
                }

                for (int i = 0; i < 20; ++i) {
                    int fx = wx + rand.nextInt(16);
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16);
                    // Coal, like dirt and gravel, spans the full height; the second constructor
                    // argument differs per ore (32, 16, 8, 7, 6).
                    new WorldFeatureOre(Blocks.ORE_COAL_STONE.id(), 16).place(world, rand, new TilePos(fx, fy, fz));
                }

                for (int i = 0; i < 20; ++i) {
                    int fx = wx + rand.nextInt(16);
                    // Iron is limited to the lower half: heights 0 to 63 when rangeY is 128.
                    int fy = rand.nextInt(rangeY / 2);
                    int fz = wz + rand.nextInt(16);
                    new WorldFeatureOre(Blocks.ORE_IRON_STONE.id(), 8).place(world, rand, new TilePos(fx, fy, fz));
                }

                for (int i = 0; i < 2; ++i) {
                    int fx = wx + rand.nextInt(16);
                    // Gold gets two attempts in the lower quarter, 0 to 31 for rangeY 128.
                    int fy = rand.nextInt(rangeY / 4);
                    int fz = wz + rand.nextInt(16);
                    new WorldFeatureOre(Blocks.ORE_GOLD_STONE.id(), 8).place(world, rand, new TilePos(fx, fy, fz));
                }

                for (int i = 0; i < 8; ++i) {
                    int fx = wx + rand.nextInt(16);
                    // Redstone is limited to the lower eighth, 0 to 15 for rangeY 128.
                    int fy = rand.nextInt(rangeY / 8);
                    int fz = wz + rand.nextInt(16);
                    new WorldFeatureOre(Blocks.ORE_REDSTONE_STONE.id(), 7).place(world, rand, new TilePos(fx, fy, fz));
                }

                for (int i = 0; i < 1; ++i) {
                    int fx = wx + rand.nextInt(16);
                    // Diamond is limited to the lower sixteenth, 0 to 7 for rangeY 128. If rangeY
                    // is under 16 the bound becomes zero and nextInt throws
                    // IllegalArgumentException, which the step's catch logs, and the lapis vein is
                    // then skipped too.
                    int fy = rand.nextInt(rangeY / 16);
                    int fz = wz + rand.nextInt(16);
                    new WorldFeatureOre(Blocks.ORE_DIAMOND_STONE.id(), 7).place(world, rand, new TilePos(fx, fy, fz));
                }

                for (int i = 0; i < 1; ++i) {
                    int fx = wx + rand.nextInt(16);
                    // The sum of two uniform draws gives a triangular spread: for rangeY 128 each
                    // draw is 0 to 7, so heights run 0 to 14 and 7 is the most likely.
                    int fy = rand.nextInt(rangeY / 16) + rand.nextInt(rangeY / 16);
                    int fz = wz + rand.nextInt(16);
                    new WorldFeatureOre(Blocks.ORE_LAPIS_STONE.id(), 6).place(world, rand, new TilePos(fx, fy, fz));
                }
            } catch (Throwable t) {
                LOGGER.error("Decoration step 'ores_dungeons_clay' failed at chunk ({}, {}); continuing.", x, z, t);
            }

            // Step 3: trees (outer per-step try + per-tree inner try)
            try {
                double forestNoiseScale = 0.5D;
                // The noise is divided by 8, a random 4 to 8 is added, and the total is divided by
                // 3 and truncated toward zero: noise 0 with nextDouble 0.5 gives (0 + 2 + 4)/3 =
                // 2. This draw is made in every biome, which keeps the stream aligned.
                int forestNoiseValue = (int)((forestNoise.getValue(wx * forestNoiseScale, wz * forestNoiseScale) / 8.0D + rand.nextDouble() * 4.0D + 4.0D) / 3);

                int numTrees = 0;
                // Any biome gets one bonus tree attempt 1 time in 10.
                if (rand.nextInt(10) == 0) {
                    ++numTrees;
                }

                // Biomes are compared by reference. A forest with noise value 2 and no bonus gets
                // 0 + 2 + 5 = 7 trees.
                if (biome == Biomes.OVERWORLD_LEGACY_FOREST) {
                    numTrees = numTrees + forestNoiseValue + 5;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_RAINFOREST) {
                    numTrees = numTrees + forestNoiseValue + 5;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_SEASONAL_FOREST) {
                    numTrees = numTrees + forestNoiseValue + 2;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_TAIGA) {
                    numTrees = numTrees + forestNoiseValue + 5;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_DESERT) {
                    // Subtracting 20 makes the count negative, so the loop below runs zero times;
                    // the bonus and noise draws above have still been consumed.
                    numTrees -= 20;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_TUNDRA) {
                    numTrees -= 20;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_PLAINS) {
                    numTrees -= 20;
                }

                // Each tree has its own try, so a failed tree is logged with its index and the
                // loop goes on to the next one.
                for (int i = 0; i < numTrees; ++i) {
                    try {
                        int fx = wx + rand.nextInt(16) + 8;
                        int fz = wz + rand.nextInt(16) + 8;

                        @NotNull WorldFeature feature = biome.getTreeFeature(rand);
                        feature.init(1.0, 1.0, 1.0);

                        // Trees are placed at the world height value of the target column, so the
                        // base level comes from terrain already present there.
                        feature.place(world, rand, fx, world.getHeightValue(fx, fz), fz);
                    } catch (Throwable treeT) {
                        LOGGER.error("Tree placement #{} failed at chunk ({}, {}); continuing.", i, x, z, treeT);
                    }
                }
            } catch (Throwable t) {
                LOGGER.error("Decoration step 'trees' failed at chunk ({}, {}); continuing.", x, z, t);
            }

            // Step 4: plants + liquids
            try {
                // Yellow flower patch counts per biome: forest 2, seasonal forest 4, taiga 2,
                // plains 3, every other biome 0.
                int numYellowFlowers = 0;

                if (biome == Biomes.OVERWORLD_LEGACY_FOREST) {
                    numYellowFlowers = numYellowFlowers + 2;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_SEASONAL_FOREST) {
                    numYellowFlowers = numYellowFlowers + 4;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_TAIGA) {
                    numYellowFlowers = numYellowFlowers + 2;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_PLAINS) {
                    numYellowFlowers = numYellowFlowers + 3;
                }

                for (int i = 0; i < numYellowFlowers; ++i) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureFlowers(Blocks.FLOWER_YELLOW.id(), 64, false).place(world, rand, fx, fy, fz);
                }

                // Grass patch counts per biome: forest 2, rainforest 10, seasonal forest 2, taiga
                // 1, plains 10.
                int numPlants = 0;

                if (biome == Biomes.OVERWORLD_LEGACY_FOREST) {
                    numPlants = numPlants + 2;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_RAINFOREST) {
                    numPlants += 10;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_SEASONAL_FOREST) {
                    numPlants = numPlants + 2;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_TAIGA) {
                    ++numPlants;
                }

                if (biome == Biomes.OVERWORLD_LEGACY_PLAINS) {
                    numPlants += 10;
                }

                for (int i = 0; i < numPlants; ++i) {
                    int plantBlockId = Blocks.TALLGRASS.id();
                    // In rainforest about two patches in three use ferns. Elsewhere the &&
                    // short-circuits and no extra number is drawn, so the number of draws per
                    // patch depends on the biome.
                    if (biome == Biomes.OVERWORLD_LEGACY_RAINFOREST && rand.nextInt(3) != 0) {
                        plantBlockId = Blocks.TALLGRASS_FERN.id();
                    }

                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureTallGrass(plantBlockId).place(world, rand, fx, fy, fz);
                }

                int numDeadBushes = 0;

                // Only desert gets dead bushes, with two attempts.
                if (biome == Biomes.OVERWORLD_LEGACY_DESERT) {
                    numDeadBushes = numDeadBushes + 2;
                }

                for (int i = 0; i < numDeadBushes; ++i) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureDeadBush(Blocks.DEADBUSH.id()).place(world, rand, fx, fy, fz);
                }

                // Red flowers 1 in 2, brown mushrooms 1 in 4, red mushrooms 1 in 8 and pumpkins 1
                // in 32; each roll is made in every chunk regardless of biome.
                if (rand.nextInt(2) == 0) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureFlowers(Blocks.FLOWER_RED.id(), 64, false).place(world, rand, fx, fy, fz);
                }

                if (rand.nextInt(4) == 0) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureFlowers(Blocks.MUSHROOM_BROWN.id(), 64, false).place(world, rand, fx, fy, fz);
                }

                if (rand.nextInt(8) == 0) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureFlowers(Blocks.MUSHROOM_RED.id(), 64, false).place(world, rand, fx, fy, fz);
                }

                // Ten sugar cane attempts in every biome.
                for (int i = 0; i < 10; ++i) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureSugarCane().place(world, rand, fx, fy, fz);
                }

                if (rand.nextInt(32) == 0) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeaturePumpkin().place(world, rand, fx, fy, fz);
                }

                int numCacti = 0;
                // Desert gets ten cactus attempts; all other biomes get none.
                if (biome == Biomes.OVERWORLD_LEGACY_DESERT) {
                    numCacti += 10;
                }

                for (int i = 0; i < numCacti; ++i) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureCactus().place(world, rand, fx, fy, fz);
                }

                // Fifty flowing-water attempts, then twenty flowing-lava attempts, both at heights
                // over the full range.
                for (int i = 0; i < 50; ++i) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureLiquid(Blocks.FLUID_WATER_FLOWING.id()).place(world, rand, fx, fy, fz);
                }

                for (int i = 0; i < 20; ++i) {
                    int fx = wx + rand.nextInt(16) + 8;
                    int fy = rand.nextInt(rangeY);
                    int fz = wz + rand.nextInt(16) + 8;
                    new WorldFeatureLiquid(Blocks.FLUID_LAVA_FLOWING.id()).place(world, rand, fx, fy, fz);
                }
            } catch (Throwable t) {
                LOGGER.error("Decoration step 'plants_liquids' failed at chunk ({}, {}); continuing.", x, z, t);
            }

            // Step 5: snow + ice on surface (+ spillover into already-populated neighbours)
            int oceanY = world.getWorldType().getOceanY();
            // Covers the 16x16 columns from wx+8 to wx+23 and wz+8 to wz+23, the same offset area
            // that most features above target. Each column has its own catch, so one failing
            // column does not stop the rest.
            try {
                for (int xx = wx + 8; xx < wx + 8 + 16; ++xx) {
                    for (int zz = wz + 8; zz < wz + 8 + 16; ++zz) {
                        try {
                            applySnowAndIceForColumn(xx, zz, oceanY);
                        } catch (Throwable colT) {
                            LOGGER.error("Snow/ice column ({}, {}) failed at chunk ({}, {}); continuing.", xx, zz, x, z, colT);
                        }
                    }
                }
            } catch (Throwable t) {
                LOGGER.error("Decoration step 'snow_ice' failed at chunk ({}, {}); continuing.", x, z, t);
            }

            // Re-apply snow/ice to columns whose decorating chunk is another, already populated
            // chunk, as long as the chunk physically holding the column is loaded.
            try {
                // Scans the 32x32 block square that starts at this chunk's origin. Its owner
                // chunks run from x-1 to x+1 and from z-1 to z+1, so the scan reaches columns
                // decorated by the neighbours on both sides.
                for (int dx = wx; dx < wx + 16 + 16; ++dx) {
                    for (int dz = wz; dz < wz + 16 + 16; ++dz) {
                        // Chunk whose decoration area (offset by 8) covers block (dx, dz).
                        int ownerChunkX = (dx - 8) >> 4;
                        int ownerChunkZ = (dz - 8) >> 4;

                        if (ownerChunkX == x && ownerChunkZ == z) {
                            continue; // already handled by this chunk's own snow/ice step
                        }

                        // Only spill if the owner chunk is loaded and already populated.
                        if (!world.isChunkLoaded(ownerChunkX, ownerChunkZ)) {
                            continue;
                        }

                        // The loaded check comes first, so this fetch only touches a chunk that is
                        // already loaded. An owner that is not yet populated is skipped; when
                        // decorate runs for it, its own snow step covers the column.
                        Chunk owner = world.getChunkFromChunkCoords(ownerChunkX, ownerChunkZ);
                        if (!owner.isTerrainPopulated) {
                            continue;
                        }

                        // The physical chunk that actually contains block (dx, dz).
                        int physicalChunkX = dx >> 4;
                        int physicalChunkZ = dz >> 4;
                        // The column's blocks live in chunk dx>>4 (dx 40 is in chunk 2), which can
                        // differ from the owner chunk, so that chunk must also be loaded before
                        // the column is touched.
                        if (!world.isChunkLoaded(physicalChunkX, physicalChunkZ)) {
                            continue;
                        }

                        try {
                            applySnowAndIceForColumn(dx, dz, oceanY);
                        } catch (Throwable colT) {
                            LOGGER.error("Spillover snow/ice column ({}, {}) failed at chunk ({}, {}); continuing.", dx, dz, x, z, colT);
                        }
                    }
                }
            } catch (Throwable t) {
                LOGGER.error("Decoration step 'snow_ice_spillover' failed at chunk ({}, {}); continuing.", x, z, t);
            }
        } finally {
            // Runs on every exit, including a throw from the setup lines that sit outside the
            // per-step catches.
            BlockLogicFallingBlock.fallInstantly = false;
            world.scheduledUpdatesAreImmediate = false;
        }
    }

    /**
     * Apply the snow layer and ocean-surface ice at column (xx, zz).
     */
    private void applySnowAndIceForColumn(int xx, int zz, int oceanY) {
        // The checks below treat yy as the block to fill and yy-1 as the surface beneath it.
        int yy = world.getHeightValue(xx, zz);
        // Biome is read per column at that height, unlike decorate, which uses one biome for the
        // whole chunk.
        Biome localBiome = world.getBlockBiome(xx, yy, zz);

        // Snow needs the tag, yy strictly between 0 and heightBlocks so that yy-1 is a valid
        // height, air at yy, and a motion-blocking block beneath that is not ice.
        if (localBiome.hasTag(BiomeTags.HAS_SURFACE_SNOW) && yy > 0 && yy < world.getHeightBlocks() &&
                world.isAirBlock(xx, yy, zz) && world.getBlockMaterial(xx, yy - 1, zz).blocksMotion() &&
                world.getBlockMaterial(xx, yy - 1, zz) != Materials.ICE) {
            world.setBlockWithNotify(xx, yy, zz, Blocks.LAYER_SNOW.id());
        }

        // Ice does not depend on the snow test: a tagged column freezes the block at oceanY-1 only
        // if it is still or flowing water, whatever lies above it.
        if (localBiome.hasTag(BiomeTags.HAS_SURFACE_ICE)) {
            int oceanFluidId = world.getBlockId(xx, oceanY - 1, zz);
            if (oceanFluidId == Blocks.FLUID_WATER_STILL.id() || oceanFluidId == Blocks.FLUID_WATER_FLOWING.id()) {
                world.setBlockWithNotify(xx, oceanY - 1, zz, Blocks.ICE.id());
            }
        }
    }
}
