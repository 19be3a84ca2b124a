/*
 * The game's registries of named content.
 */
package net.minecraft.core.data.registry;

import java.util.List;

import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.player.gamemode.Gamemodes;

import org.jetbrains.annotations.NotNull;

public final class Registries {
	/**
	 * Gamemodes.getGamemodeByLegacyId searches this list in order, so only the modes listed here
	 * can be found by their legacy number.
	 */
	@NotNull
	public static final List<Gamemode> GAMEMODES = List.of(Gamemodes.SURVIVAL, Gamemodes.CREATIVE);

	private Registries() {
	}
}
