/*
 * Stand-in for the command library's command error, whose message is the given text.
 */
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	public static final BuiltInExceptions BUILT_IN_EXCEPTIONS = new BuiltInExceptions();

	private final Message message;

	/**
	 * The type argument is not kept, unlike the library's class, whose getType returns it.
	 */
	public CommandSyntaxException(SimpleCommandExceptionType type, Message message) {
		super(null, null, false, false);
		this.message = message;
	}

	@Override
	public String getMessage() {
		return this.message.getString();
	}

	public static class BuiltInExceptions {
		private final SimpleCommandExceptionType unknownArgument = new SimpleCommandExceptionType(() -> "Incorrect argument for command");
		private final SimpleCommandExceptionType unknownCommand = new SimpleCommandExceptionType(() -> "Unknown or incomplete command");

		public SimpleCommandExceptionType dispatcherUnknownArgument() {
			return this.unknownArgument;
		}

		public SimpleCommandExceptionType dispatcherUnknownCommand() {
			return this.unknownCommand;
		}
	}
}
