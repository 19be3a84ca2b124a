/*
 * Stand-in for the command library's string reader: a cursor over one typed line.
 */
package com.mojang.brigadier;

public class StringReader {
	final String string;
	int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public boolean canRead() {
		return this.cursor < this.string.length();
	}

	public char peek() {
		return this.string.charAt(this.cursor);
	}

	public char read() {
		return this.string.charAt(this.cursor++);
	}

	public void skip() {
		++this.cursor;
	}

	/**
	 * Reads up to the next space or the end of the line.
	 */
	public String readUnquotedString() {
		int start = this.cursor;
		while (this.canRead() && this.peek() != ' ') {
			++this.cursor;
		}
		return this.string.substring(start, this.cursor);
	}
}
