/*
 * A region of blocks copied out of a world, with the point inside it that anchors it when it is
 * placed. Saved structures live in files named after their id in the "structures" folder of the
 * working directory: the size and origin as ints, then each block id as a short.
 */
package net.minecraft.core.world.structure;

import com.mojang.logging.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3i;
import org.slf4j.Logger;

public class SavedStructure {
	@NotNull
	private static final Logger LOGGER = LogUtils.getLogger();
	@NotNull
	private static final Path FOLDER = Path.of("structures");

	@NotNull
	public final Vector3i size;
	@NotNull
	public final Vector3i origin;
	/**
	 * Block ids in x, then y, then z order.
	 */
	public final int @NotNull [] blocks;

	public SavedStructure(@NotNull Vector3i size, @NotNull Vector3i origin, int @NotNull [] blocks) {
		this.size = size;
		this.origin = origin;
		this.blocks = blocks;
	}

	@NotNull
	private static Path file(@NotNull String id) {
		return FOLDER.resolve(id + ".structure");
	}

	/**
	 * Copies the blocks from position to position + size - 1 and writes them under the id; false
	 * when the region holds no blocks or the file cannot be written.
	 */
	public static boolean save(@NotNull World world, @NotNull String id, @NotNull TilePos position, @NotNull Vector3i size, @NotNull Vector3i origin) {
		if (size.x <= 0 || size.y <= 0 || size.z <= 0) {
			return false;
		}
		int[] blocks = new int[size.x * size.y * size.z];
		int i = 0;
		for (int x = 0; x < size.x; ++x) {
			for (int y = 0; y < size.y; ++y) {
				for (int z = 0; z < size.z; ++z) {
					blocks[i++] = world.getBlockId(position.x + x, position.y + y, position.z + z);
				}
			}
		}
		try {
			Files.createDirectories(FOLDER);
			try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(file(id))))) {
				for (Vector3i v : new Vector3i[] {size, origin}) {
					out.writeInt(v.x);
					out.writeInt(v.y);
					out.writeInt(v.z);
				}
				for (int block : blocks) {
					out.writeShort(block);
				}
			}
			return true;
		} catch (IOException e) {
			LOGGER.warn("Could not save structure '{}'", id, e);
			return false;
		}
	}

	/**
	 * Reads the structure saved under the id, null when there is none or it cannot be read.
	 */
	@Nullable
	public static SavedStructure load(@NotNull String id) {
		Path file = file(id);
		if (!Files.isRegularFile(file)) {
			return null;
		}
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(file)))) {
			Vector3i size = new Vector3i(in.readInt(), in.readInt(), in.readInt());
			Vector3i origin = new Vector3i(in.readInt(), in.readInt(), in.readInt());
			int[] blocks = new int[size.x * size.y * size.z];
			for (int i = 0; i < blocks.length; ++i) {
				blocks[i] = in.readShort();
			}
			return new SavedStructure(size, origin, blocks);
		} catch (IOException e) {
			LOGGER.warn("Could not load structure '{}'", id, e);
			return null;
		}
	}
}
