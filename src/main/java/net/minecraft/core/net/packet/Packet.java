/*
 * One message of the game's network protocol: written to and read from a data stream, then
 * handed to the handler on the receiving side.
 */
package net.minecraft.core.net.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.core.net.handler.PacketHandler;

public abstract class Packet {
	public abstract void write(DataOutputStream dos) throws IOException;

	public abstract void read(DataInputStream dis) throws IOException;

	public abstract void handlePacket(PacketHandler packetHandler);

	/**
	 * A guess of the written size in bytes.
	 */
	public abstract int getEstimatedSize();
}
