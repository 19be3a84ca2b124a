/*
 * Builds the command tree from the project's command registries and runs typed lines through it.
 * A command error does not escape: its translated message goes to the source that typed it.
 */
package net.minecraft.core.net.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.core.net.command.commands.CommandStructure;

import org.jetbrains.annotations.NotNull;

public class CommandManager {
	@NotNull
	private static final List<CommandRegistry> COMMANDS = List.of(new CommandStructure());

	@NotNull
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	public CommandManager() {
		for (CommandRegistry command : COMMANDS) {
			command.register(this.dispatcher);
		}
	}

	/**
	 * Runs one typed line for the source and gives the command's result, or 0 when it failed.
	 */
	public int execute(@NotNull CommandSource source, @NotNull String line) {
		try {
			return this.dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			source.sendMessage(e.getMessage());
			return 0;
		}
	}

	public interface CommandRegistry {
		void register(CommandDispatcher<CommandSource> dispatcher);
	}
}
