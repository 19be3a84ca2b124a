/*
 * Carries a chat or status message to a handler as a short id for a language key, up to four
 * string arguments and an optional text format. The id table is built once from the default
 * language's "messages." keys, so both ends must build it from identical entries for ids to match.
 * write packs the type and a format flag into one byte and puts all argument lengths before all
 * argument bytes. read undoes that layout in the same order.
 */
package net.minecraft.core.net.packet;

import it.unimi.dsi.fastutil.objects.Object2ShortMap;
import it.unimi.dsi.fastutil.objects.Object2ShortOpenHashMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

import net.minecraft.core.lang.Language;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.net.handler.PacketHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PacketMessageTranslatable extends Packet {
	
	@Nullable
	public TextFormatting.Base format;
	/**
	 * -1 means no key; it is also what an unknown string key resolves to.
	 */
	public short key = -1;
	public byte type;
	@NotNull
	public String[] args;
	
	public static final byte
		TYPE_CHAT = 0,
		TYPE_STATUS = 1;
	
	public static final int
		MAX_ARG_LEN = 255,
		MAX_ARG_COUNT = 4;
	
	/**
	 * The top bit of the type byte flags that a packed format short follows, so type values must
	 * fit in the low seven bits.
	 */
	private static final byte
		MASK_FORMATTED = (byte) (1 << 7);
	
	@NotNull
	public static final String[] ID2KEY_MAP;
	@NotNull
	public static final Object2ShortMap<String> KEY2ID_MAP;
	
	static {
		ArrayList<String> list = new ArrayList<>();
		Properties entries = Language.Default.INSTANCE.getEntries();
		for (String key : entries.stringPropertyNames()) {
			if (!key.startsWith("messages.")) {
				continue;
			}
			list.add(key);
		}
		ID2KEY_MAP = list.toArray(String[]::new);
		KEY2ID_MAP = new Object2ShortOpenHashMap<>(ID2KEY_MAP.length);
		// Each key's id is its index in ID2KEY_MAP, narrowed to a short.
		for (short i = 0; i < ID2KEY_MAP.length; ++i) {
			KEY2ID_MAP.put(ID2KEY_MAP[i], i);
		}
	}
	
	public PacketMessageTranslatable() {
	}
	
	public PacketMessageTranslatable(short key, @NotNull String... args) {
		this(null, key, TYPE_CHAT, args);
	}
	public PacketMessageTranslatable(short key, byte type, @NotNull String... args) {
		this(null, key, type, args);
	}
	public PacketMessageTranslatable(@Nullable TextFormatting.Base format, short key, @NotNull String... args) {
		this(format, key, TYPE_CHAT, args);
	}
	public PacketMessageTranslatable(@Nullable TextFormatting.Base format, short key, byte type, @NotNull String... args) {
		this.format = format;
		this.key = key;
		this.type = type;
		this.args = args;
	}
	public PacketMessageTranslatable(@NotNull String key, @NotNull String... args) {
		this(null, key, TYPE_CHAT, args);
	}
	public PacketMessageTranslatable(@NotNull String key, byte type, @NotNull String... args) {
		this(null, key, type, args);
	}
	public PacketMessageTranslatable(@Nullable TextFormatting.Base format, @NotNull String key, @NotNull String... args) {
		this(format, key, TYPE_CHAT, args);
	}
	public PacketMessageTranslatable(@Nullable TextFormatting.Base format, @NotNull String key, byte type, @NotNull String... args) {
		this.format = format;
		// An unknown key maps to -1, and the assert catches that only when assertions are enabled.
		this.key = KEY2ID_MAP.getOrDefault(key, (short) -1);
		assert this.key != -1;
		this.type = type;
		this.args = args;
	}
	
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeShort(key);
		// For example, TYPE_STATUS with a format is written as 1 | 0x80; read clears that bit to
		// get 1 back and knows to read the format short.
		dos.writeByte(type | (format != null ? MASK_FORMATTED : 0));
		if (format != null) dos.writeShort(format.pack());
		// Arguments past the fourth are dropped, and each argument is cut to at most 255 UTF-8
		// bytes, so every length fits in one unsigned byte.
		int argc = Math.min(args.length, MAX_ARG_COUNT);
		dos.writeByte(argc);
		byte[][] args = new byte[argc][];
		for (int i = 0; i < argc; ++i) args[i] = this.args[i].getBytes(StandardCharsets.UTF_8);
		for (byte[] arg : args) {
			int len = Math.min(arg.length, MAX_ARG_LEN);
			dos.writeByte(len);
		}
		for (byte[] arg : args) {
			int len = Math.min(arg.length, MAX_ARG_LEN);
			dos.write(arg, 0, len);
		}
	}
	
	@Override
	public void read(DataInputStream dis) throws IOException {
		key = dis.readShort();
		type = dis.readByte();
		boolean formatted = (type & MASK_FORMATTED) != 0;
		type &= ~MASK_FORMATTED;
		format = formatted ? TextFormatting.Base.unpack(dis.readShort()) : null;
		// The count and the lengths are read as unsigned bytes to match write, where lengths up to
		// 255 would not fit a signed byte.
		int argc = Byte.toUnsignedInt(dis.readByte());
		int read = Math.min(argc, MAX_ARG_COUNT);
		byte[][] args = new byte[read][];
		for (int i = 0; i < read; ++i) {
			int len = Byte.toUnsignedInt(dis.readByte());
			args[i] = new byte[len];
		}
		for (int i = 0; i < read; ++i) {
			dis.readFully(args[i]);
		}
		this.args = new String[read];
		for (int i = 0; i < read; ++i) {
			this.args[i] = new String(args[i], StandardCharsets.UTF_8);
		}
	}
	
	@Override
	public void handlePacket(PacketHandler packetHandler) {
		packetHandler.handleTranslatableMessage(this);
	}
	
	@Override
	public int getEstimatedSize() {
		// The key, type byte and count byte count as 4 bytes, plus one length byte and an assumed
		// 16 bytes of text per argument. Two arguments give 4 + 2 + 32 = 38.
		return 4 + args.length + args.length * 16;
	}
}
