/*
 * Stand-in for the command library's tree node builder: children, a requirement and a command.
 * The dispatcher walks these builders directly as its command tree.
 */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S> {
	public final List<ArgumentBuilder<S>> children = new ArrayList<>();
	public Predicate<S> requirement = s -> true;
	public Command<S> command;

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		this.children.add(child);
		return this;
	}

	public ArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}

	public abstract String getName();

	/**
	 * Reads this node's text from the reader; null when a literal does not match.
	 */
	public abstract Object parse(StringReader reader) throws CommandSyntaxException;
}
