/*
 * Stand-in for the command library's dispatcher: walks the registered literal/argument trees
 * word by word, honouring each node's requirement, and runs the command of the node where the
 * line ends.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

	public void register(ArgumentBuilder<S> command) {
		this.roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return this.execute(this.roots, new StringReader(input), source, new HashMap<>());
	}

	private int execute(List<ArgumentBuilder<S>> nodes, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		int start = reader.cursor;
		// The last argument error seen is reported when no node takes the text.
		CommandSyntaxException failure = CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().create();
		for (ArgumentBuilder<S> node : nodes) {
			if (!node.requirement.test(source)) {
				continue;
			}
			reader.cursor = start;
			Object value;
			try {
				value = node.parse(reader);
			} catch (CommandSyntaxException e) {
				failure = e;
				continue;
			}
			if (value == null || reader.canRead() && reader.peek() != ' ') {
				continue;
			}
			Map<String, Object> parsed = new HashMap<>(arguments);
			parsed.put(node.getName(), value);
			if (reader.canRead()) {
				reader.skip();
				return this.execute(node.children, reader, source, parsed);
			}
			if (node.command != null) {
				return node.command.run(new CommandContext<>(source, parsed));
			}
		}
		throw failure;
	}
}
