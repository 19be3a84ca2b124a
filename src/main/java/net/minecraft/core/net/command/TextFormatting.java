/*
 * Text formats for chat and status messages.
 */
package net.minecraft.core.net.command;

import org.jetbrains.annotations.NotNull;

public final class TextFormatting {
	private TextFormatting() {
	}

	/**
	 * A colour (0 to 15) with style flags, packed into one short for the network: the colour in
	 * the low four bits and the flags above it.
	 */
	public record Base(int color, boolean bold, boolean italic, boolean underline, boolean strikethrough) {
		public short pack() {
			return (short) (this.color & 15 | (this.bold ? 16 : 0) | (this.italic ? 32 : 0) | (this.underline ? 64 : 0) | (this.strikethrough ? 128 : 0));
		}

		@NotNull
		public static Base unpack(short packed) {
			return new Base(packed & 15, (packed & 16) != 0, (packed & 32) != 0, (packed & 64) != 0, (packed & 128) != 0);
		}
	}
}
