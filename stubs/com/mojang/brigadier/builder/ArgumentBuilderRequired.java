/*
 * Stand-in for the command library's argument node: a named value parsed by an argument type.
 */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilderRequired<S, T> extends ArgumentBuilder<S> {
	private final String name;
	private final ArgumentType<T> type;

	private ArgumentBuilderRequired(String name, ArgumentType<T> type) {
		this.name = name;
		this.type = type;
	}

	public static <S, T> ArgumentBuilderRequired<S, T> argument(String name, ArgumentType<T> type) {
		return new ArgumentBuilderRequired<>(name, type);
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public Object parse(StringReader reader) throws CommandSyntaxException {
		return this.type.parse(reader);
	}
}
