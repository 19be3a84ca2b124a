/*
 * Stand-in for the game's falling-block logic: only the flag that world generation sets.
 */
package net.minecraft.core.block;

public class BlockLogicFallingBlock {
	public static boolean fallInstantly = false;
}
