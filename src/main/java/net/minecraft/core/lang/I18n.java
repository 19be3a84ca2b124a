/*
 * Translates language keys with the current language; a key it does not hold stays as it is.
 */
package net.minecraft.core.lang;

import org.jetbrains.annotations.NotNull;

public class I18n {
	@NotNull
	private static final I18n INSTANCE = new I18n(Language.Default.INSTANCE);

	@NotNull
	private final Language language;

	private I18n(@NotNull Language language) {
		this.language = language;
	}

	@NotNull
	public static I18n getInstance() {
		return INSTANCE;
	}

	@NotNull
	public String translateKey(@NotNull String key) {
		return this.language.getEntries().getProperty(key, key);
	}
}
