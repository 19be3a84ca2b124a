/*
 * Tests the structure command as the game runs it: typed lines through CommandManager.
 */
package net.minecraft.core.net.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Save, load and the failure cases all go through CommandManager.execute with a fake source, and
 * each test checks the returned count and the messages the source received.
 */
class CommandStructureTest {
	/**
	 * Each test gets its own seed-1 overworld, because JUnit makes a new instance per test method
	 * by default.
	 */
	private final World world = new World(1L, WorldType.OVERWORLD);
	private final CommandManager commands = new CommandManager();

	/**
	 * An inner class, not static, so getWorld can hand back the enclosing test's world; the
	 * messages list keeps replies in the order they were sent.
	 */
	private final class Source implements CommandSource {
		private final boolean admin;
		final List<String> messages = new ArrayList<>();

		Source(boolean admin) {
			this.admin = admin;
		}

		@Override
		public @NotNull World getWorld() {
			return CommandStructureTest.this.world;
		}

		@Override
		public boolean hasAdmin() {
			return this.admin;
		}

		@Override
		public @NotNull TilePos getBlockPos() {
			// The fixed position (0, 60, 0) is what ~ coordinates are counted from.
			return new TilePos(0, 60, 0);
		}

		@Override
		public void sendMessage(@NotNull String message) {
			this.messages.add(message);
		}
	}

	/**
	 * Runs once after every test, since a save writes structures/test_hut.structure under the
	 * working directory and it would outlive the run.
	 */
	@AfterAll
	static void removeSaved() throws IOException {
		Files.deleteIfExists(Path.of("structures", "test_hut.structure"));
	}

	@Test
	void saveThenLoadPlacesTheCopyAnchoredAtItsOrigin() {
		// Both blocks lie inside the 3 by 3 by 3 region saved below, at offsets (0, 0, 0) and (1,
		// 1, 2) from its corner.
		this.world.setBlockWithNotify(0, 60, 0, Blocks.COBBLE_STONE.id());
		this.world.setBlockWithNotify(1, 61, 2, Blocks.LOG_OAK.id());
		Source source = new Source(true);

		// The words after the id are the corner 0 60 0, the size 3 3 3 and the origin 1 0 1; 1
		// means success.
		assertEquals(1, this.commands.execute(source, "structure save test_hut 0 60 0 3 3 3 1 0 1"));
		// Relative to the source at (0, 60, 0), so the origin (1, 0, 1) lands on (21, 60, 21).
		assertEquals(1, this.commands.execute(source, "structure load test_hut ~21 ~ ~21"));

		assertEquals(List.of("Saved the structure", "Placed the structure"), source.messages);
		// Placing subtracts the origin and adds the offset: x 21 - 1 + 0 = 20, y 60 - 0 + 0 = 60,
		// z 21 - 1 + 0 = 20.
		assertEquals(Blocks.COBBLE_STONE.id(), this.world.getBlockId(20, 60, 20));
		// Offset (1, 1, 2) gives x 21 - 1 + 1 = 21, y 61, z 21 - 1 + 2 = 22.
		assertEquals(Blocks.LOG_OAK.id(), this.world.getBlockId(21, 61, 22));
	}

	@Test
	void failuresAreTranslatedMessagesToTheSource() {
		Source source = new Source(true);
		// Nothing was saved under this id, so loading finds no structure.
		assertEquals(0, this.commands.execute(source, "structure load nothing_saved 0 0 0"));
		// A size of 0 on x makes SavedStructure.save give false before it writes anything.
		assertEquals(0, this.commands.execute(source, "structure save empty 0 60 0 0 3 3 0 0 0"));
		// The y coordinate "x" is neither a whole number, ~ nor ~n.
		assertEquals(0, this.commands.execute(source, "structure load test_hut 0 x 0"));
		assertEquals(List.of(
			"There is no saved structure with that id",
			"Could not save the structure",
			"Expected three coordinates, each a whole number, ~ or ~n"
		), source.messages);
	}

	@Test
	void onlyAdminsHaveTheCommand() {
		Source source = new Source(false);
		assertEquals(0, this.commands.execute(source, "structure load nothing_saved 0 0 0"));
		assertEquals(1, source.messages.size());
		// The third argument prints the reply if it fails; a non-admin must get a reply that does
		// not name the command.
		assertEquals(false, source.messages.get(0).contains("structure"), source.messages.get(0));
	}
}
