/*
 * Whoever types a command: a player or a console, handed in by the game. It names the world the
 * command acts on, the block that relative coordinates count from, and where replies go.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;

public interface CommandSource {
	@NotNull
	World getWorld();

	boolean hasAdmin();

	@NotNull
	TilePos getBlockPos();

	void sendMessage(@NotNull String message);

	/**
	 * Sends the translation of the key, with the arguments filled into its %s places.
	 */
	default void sendTranslatableMessage(@NotNull String key, Object @NotNull ... args) {
		this.sendMessage(String.format(I18n.getInstance().translateKey(key), args));
	}
}
