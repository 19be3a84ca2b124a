/*
 * Small matching rules that the command argument types share.
 */
package net.minecraft.core.net.command.util;

import java.util.Locale;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

public final class CommandHelper {
	private CommandHelper() {
	}

	/**
	 * Whether the typed string names the key; a string without a namespace is in "minecraft".
	 */
	public static boolean matchesKeyString(@NotNull String key, @NotNull String string) {
		return key.equals(string.contains(":") ? string : "minecraft:" + string);
	}

	/**
	 * The candidate, when it starts with what has been typed so far.
	 */
	@NotNull
	public static Optional<String> getStringToSuggest(@NotNull String candidate, @NotNull String remainingLowerCase) {
		return candidate.toLowerCase(Locale.ROOT).startsWith(remainingLowerCase) ? Optional.of(candidate) : Optional.empty();
	}
}
