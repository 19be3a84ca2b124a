/*
 * The game's game modes.
 */
package net.minecraft.core.player.gamemode;

import net.minecraft.core.data.registry.Registries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Gamemodes {
	@NotNull
	public static final Gamemode SURVIVAL = new Gamemode("minecraft:gamemode/survival", 0);
	@NotNull
	public static final Gamemode CREATIVE = new Gamemode("minecraft:gamemode/creative", 1);

	private Gamemodes() {
	}

	/**
	 * The registered game mode with that legacy number, null when there is none.
	 */
	@Nullable
	public static Gamemode getGamemodeByLegacyId(int legacyId) {
		for (Gamemode gamemode : Registries.GAMEMODES) {
			if (gamemode.getLegacyId() == legacyId) {
				return gamemode;
			}
		}
		return null;
	}
}
