/*
 * Receives packets that have been read; the game's client and server network handlers implement it.
 */
package net.minecraft.core.net.handler;

import net.minecraft.core.net.packet.PacketMessageTranslatable;

import org.jetbrains.annotations.NotNull;

public interface PacketHandler {
	void handleTranslatableMessage(@NotNull PacketMessageTranslatable packet);
}
