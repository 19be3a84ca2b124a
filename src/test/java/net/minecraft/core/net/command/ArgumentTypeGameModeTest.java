/*
 * Tests the game-mode argument inside a command tree, as a command that takes a game mode uses it.
 */
package net.minecraft.core.net.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilderLiteral;
import com.mojang.brigadier.builder.ArgumentBuilderRequired;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;

import net.minecraft.core.net.command.arguments.ArgumentTypeGameMode;
import net.minecraft.core.player.gamemode.Gamemode;

import org.junit.jupiter.api.Test;

/**
 * Every test runs typed lines through one literal "gamemode" node with a single "mode" argument
 * child, and reads which mode was parsed from the number the command returns.
 */
class ArgumentTypeGameModeTest {
	private final CommandDispatcher<Object> dispatcher = new CommandDispatcher<>();

	/**
	 * JUnit makes a new instance for each test method by default, so each test registers the tree
	 * into its own fresh dispatcher.
	 */
	ArgumentTypeGameModeTest() {
		// The command returns 10 plus the parsed mode's legacy id, so the asserts below read 11 as
		// creative (legacy id 1) and 10 as survival (legacy id 0).
		this.dispatcher.register(
			ArgumentBuilderLiteral.literal("gamemode")
			.then(
				ArgumentBuilderRequired.<Object, Gamemode>argument("mode", ArgumentTypeGameMode.gameMode())
				.executes(c -> 10 + c.getArgument("mode", Gamemode.class).getLegacyId())
			)
		);
	}

	@Test
	void namesAndLegacyNumbersResolveToRegisteredModes() throws CommandSyntaxException {
		// A bare name, a name with the "gamemode/" prefix, a "minecraft:" namespaced name and the
		// legacy number all have to resolve.
		assertEquals(11, this.dispatcher.execute("gamemode creative", this));
		assertEquals(11, this.dispatcher.execute("gamemode gamemode/creative", this));
		assertEquals(10, this.dispatcher.execute("gamemode minecraft:survival", this));
		assertEquals(11, this.dispatcher.execute("gamemode 1", this));
	}

	@Test
	void unknownTextIsTheTranslatedSyntaxError() {
		// CommandDispatcher.execute rethrows the last error an argument raised, so this message
		// comes from the game-mode type, not the dispatcher's unknown-command text.
		CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> this.dispatcher.execute("gamemode bogus", this));
		assertEquals("Unknown game mode", e.getMessage());
	}

	@Test
	void suggestionsDropTheNamespaceAndPrefix() {
		// The typed "Cr" differs in case from "creative", so the match ignores case, and the null
		// context shows suggesting needs none.
		assertEquals(List.of("creative"), ArgumentTypeGameMode.gameMode().listSuggestions(null, new SuggestionsBuilder("Cr", 0)).join().getList());
	}
}
