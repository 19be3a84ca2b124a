/*
 * Stand-in for the command library's context: the source and the parsed arguments by name.
 */
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments;

	public CommandContext(S source, Map<String, Object> arguments) {
		this.source = source;
		this.arguments = arguments;
	}

	public S getSource() {
		return this.source;
	}

	public <V> V getArgument(String name, Class<V> type) {
		return type.cast(this.arguments.get(name));
	}
}
