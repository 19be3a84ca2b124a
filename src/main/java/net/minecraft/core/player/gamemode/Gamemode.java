/*
 * A game mode: its registry id and the number that older versions used for it.
 */
package net.minecraft.core.player.gamemode;

import org.jetbrains.annotations.NotNull;

public class Gamemode {
	@NotNull
	private final String id;
	private final int legacyId;

	public Gamemode(@NotNull String id, int legacyId) {
		this.id = id;
		this.legacyId = legacyId;
	}

	@NotNull
	public String getId() {
		return this.id;
	}

	public int getLegacyId() {
		return this.legacyId;
	}
}
