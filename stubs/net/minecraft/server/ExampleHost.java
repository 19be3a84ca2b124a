/*
 * Example stand-in for the game: the host's part and no more. It makes an Overworld and a Nether
 * world from a seed, decorates a square of chunks around the origin as the world generator would
 * and prints how many blocks of each kind the decoration placed. Then it runs each line of
 * standard input as a command typed by an admin console at the Overworld's surface near the
 * origin, printing what the console is sent.
 */
package net.minecraft.server;

import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.net.command.CommandManager;
import net.minecraft.core.net.command.CommandSource;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.ChunkDecorator;
import net.minecraft.core.world.generate.chunk.perlin.nether.b173.ChunkDecoratorNetherB173;
import net.minecraft.core.world.generate.chunk.perlin.overworld.b173.ChunkDecoratorOverworldB173;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;

public final class ExampleHost {
	private static final int RADIUS = 2;

	private ExampleHost() {
	}

	public static void main(String[] args) throws IOException {
		long seed = args.length > 0 ? Long.parseLong(args[0]) : 1L;
		World overworld = new World(seed, WorldType.OVERWORLD);
		decorateAndCount("Overworld", overworld, new ChunkDecoratorOverworldB173(overworld));
		World nether = new World(seed, WorldType.NETHER);
		decorateAndCount("Nether", nether, new ChunkDecoratorNetherB173(nether));

		TilePos surface = new TilePos(0, overworld.getHeightValue(0, 0), 0);
		CommandSource console = new CommandSource() {
			@Override
			public @NotNull World getWorld() {
				return overworld;
			}

			@Override
			public boolean hasAdmin() {
				return true;
			}

			@Override
			public @NotNull TilePos getBlockPos() {
				return surface;
			}

			@Override
			public void sendMessage(@NotNull String message) {
				System.out.println(message);
			}
		};
		CommandManager commands = new CommandManager();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				commands.execute(console, line.trim());
			}
		}
	}

	private static void decorateAndCount(String name, World world, ChunkDecorator decorator) {
		// Decoration reaches one chunk past the square on the positive side, so those chunks are
		// made before the first count.
		Int2IntOpenHashMap before = count(world);
		for (int x = -RADIUS; x <= RADIUS; ++x) {
			for (int z = -RADIUS; z <= RADIUS; ++z) {
				Chunk chunk = world.getChunkFromChunkCoords(x, z);
				decorator.decorate(chunk);
				chunk.isTerrainPopulated = true;
			}
		}
		Int2IntOpenHashMap after = count(world);
		System.out.println(name + " decoration placed:");
		after.int2IntEntrySet().stream()
			.filter(e -> e.getIntValue() > before.get(e.getIntKey()))
			.forEach(e -> System.out.println("  " + Blocks.getBlock(e.getIntKey()) + ": " + (e.getIntValue() - before.get(e.getIntKey()))));
	}

	private static Int2IntOpenHashMap count(World world) {
		Int2IntOpenHashMap counts = new Int2IntOpenHashMap();
		for (int x = -RADIUS * 16 - 16; x < RADIUS * 16 + 32; ++x) {
			for (int z = -RADIUS * 16 - 16; z < RADIUS * 16 + 32; ++z) {
				for (int y = 0; y < world.getHeightBlocks(); ++y) {
					counts.addTo(world.getBlockId(x, y, z), 1);
				}
			}
		}
		return counts;
	}
}
