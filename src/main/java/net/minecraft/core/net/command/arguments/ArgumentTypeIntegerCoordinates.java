/*
 * A command argument of three block coordinates separated by spaces, each a whole number, "~"
 * or "~n" for the source's own coordinate plus n.
 */
package net.minecraft.core.net.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.command.helpers.IntegerCoordinates;

import org.jetbrains.annotations.NotNull;

public class ArgumentTypeIntegerCoordinates implements ArgumentType<IntegerCoordinates> {
	/**
	 * The message is translated through I18n's current language when its text is asked for, and a
	 * key missing from that language shows as the key itself.
	 */
	@NotNull
	private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(() -> I18n.getInstance().translateKey("command.argument_types.int_coordinates.invalid"));

	/**
	 * Each call gives a new instance; the type keeps no state between parses.
	 */
	public static ArgumentType<IntegerCoordinates> intCoordinates() {
		return new ArgumentTypeIntegerCoordinates();
	}

	@Override
	public IntegerCoordinates parse(StringReader reader) throws CommandSyntaxException {
		// Index 0 is x, 1 is y and 2 is z, the order in which IntegerCoordinates reads both
		// arrays.
		int[] values = new int[3];
		boolean[] relative = new boolean[3];
		for (int i = 0; i < 3; ++i) {
			if (i > 0) {
				// Exactly one space must come before the second and third values. A value cut off
				// by the end of the input fails here, and a doubled space leaves an empty token
				// that fails to parse below.
				if (!reader.canRead() || reader.peek() != ' ') {
					throw INVALID.create();
				}
				reader.skip();
			}
			String token = reader.readUnquotedString();
			relative[i] = token.startsWith("~");
			String number = relative[i] ? token.substring(1) : token;
			try {
				// A token that is not a whole number, including an empty one or one beyond the int
				// range, fails with the translated invalid error rather than a
				// NumberFormatException.
				values[i] = relative[i] && number.isEmpty() ? 0 : Integer.parseInt(number);
			} catch (NumberFormatException e) {
				throw INVALID.create();
			}
		}
		// The arrays are handed over as they are. Relative axes are resolved against the source's
		// block only later, when a getter is called.
		return new IntegerCoordinates(values, relative);
	}
}
