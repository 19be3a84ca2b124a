/*
 * Stand-in for the command library's suggestions: the completion texts collected for a token.
 */
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
	private final List<String> list;

	public Suggestions(List<String> list) {
		this.list = list;
	}

	public List<String> getList() {
		return this.list;
	}
}
