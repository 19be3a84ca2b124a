/*
 * Stand-in for the command library's string argument: one word, up to the next space.
 */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public class ArgumentTypeString implements ArgumentType<String> {
	public static ArgumentTypeString string() {
		return new ArgumentTypeString();
	}

	@Override
	public String parse(StringReader reader) {
		return reader.readUnquotedString();
	}
}
