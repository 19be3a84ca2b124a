/*
 * Tests the translatable message packet through a write, a read on the other end and its handler.
 */
package net.minecraft.core.net.packet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.net.command.TextFormatting;

import org.junit.jupiter.api.Test;

class PacketMessageTranslatableTest {
	/**
	 * Writes the packet to a byte array and reads it into a new packet, so a round trip needs no
	 * connection.
	 */
	private static PacketMessageTranslatable sendAndReceive(PacketMessageTranslatable sent) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		sent.write(new DataOutputStream(bytes));
		// Built with the no-argument constructor, so every field it ends with comes from the
		// bytes.
		PacketMessageTranslatable received = new PacketMessageTranslatable();
		received.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		return received;
	}

	@Test
	void formattedStatusMessageReachesTheHandler() throws IOException {
		// The format read back has to compare equal to this one under assertEquals.
		TextFormatting.Base format = new TextFormatting.Base(14, true, false, true, false);
		// The non-ASCII argument checks that the text encoding survives writing and reading.
		PacketMessageTranslatable received = sendAndReceive(new PacketMessageTranslatable(format, "messages.player_joined", PacketMessageTranslatable.TYPE_STATUS, "Alex", "ünï"));

		List<PacketMessageTranslatable> handled = new ArrayList<>();
		// The handler only collects what it is given, so assertSame proves the packet passes
		// itself.
		received.handlePacket(handled::add);

		assertSame(received, handled.get(0));
		// received.key is used as an index into ID2KEY_MAP, which maps it back to the key string
		// sent.
		assertEquals("messages.player_joined", PacketMessageTranslatable.ID2KEY_MAP[received.key]);
		assertEquals(PacketMessageTranslatable.TYPE_STATUS, received.type);
		assertEquals(format, received.format);
		assertArrayEquals(new String[] {"Alex", "ünï"}, received.args);
	}

	@Test
	void extraArgumentsAreDroppedAndLongOnesCut() throws IOException {
		String longArg = "a".repeat(300);
		// This constructor takes no format and no type, and the asserts below show what they
		// default to.
		PacketMessageTranslatable received = sendAndReceive(new PacketMessageTranslatable("messages.player_left", longArg, "b", "c", "d", "e", "f"));

		assertNull(received.format);
		assertEquals(PacketMessageTranslatable.TYPE_CHAT, received.type);
		// Of six arguments sent only the first four arrive, and the 300-character one is cut to
		// its first 255.
		assertArrayEquals(new String[] {"a".repeat(255), "b", "c", "d"}, received.args);
	}
}
