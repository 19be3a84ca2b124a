/*
 * A checked counterpart of IllegalArgumentException, so that callers must decide what a bad
 * argument means for them.
 */
package net.minecraft.core.util;

import org.jetbrains.annotations.NotNull;

public class HardIllegalArgumentException extends Exception {
	public HardIllegalArgumentException(@NotNull String message) {
		super(message);
	}
}
