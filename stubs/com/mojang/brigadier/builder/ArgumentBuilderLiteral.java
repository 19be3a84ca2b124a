/*
 * Stand-in for the command library's literal node: matches one fixed word.
 */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;

public class ArgumentBuilderLiteral<S> extends ArgumentBuilder<S> {
	private final String literal;

	private ArgumentBuilderLiteral(String literal) {
		this.literal = literal;
	}

	public static <S> ArgumentBuilderLiteral<S> literal(String name) {
		return new ArgumentBuilderLiteral<>(name);
	}

	@Override
	public String getName() {
		return this.literal;
	}

	@Override
	public Object parse(StringReader reader) {
		return this.literal.equals(reader.readUnquotedString()) ? this.literal : null;
	}
}
