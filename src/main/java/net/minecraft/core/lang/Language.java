/*
 * A language: the translations of one language file under /lang in the resources, by key.
 */
package net.minecraft.core.lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Properties;

import org.jetbrains.annotations.NotNull;

public class Language {
	@NotNull
	private final Properties entries = new Properties();

	public Language(@NotNull String id) {
		String path = "/lang/" + id + ".lang";
		try (InputStream in = Objects.requireNonNull(Language.class.getResourceAsStream(path), path)) {
			this.entries.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@NotNull
	public Properties getEntries() {
		return this.entries;
	}

	/**
	 * The language the game ships with, which holds every key.
	 */
	public static final class Default extends Language {
		@NotNull
		public static final Default INSTANCE = new Default();

		private Default() {
			super("en_US");
		}
	}
}
