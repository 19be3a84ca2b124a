/*
 * Stand-in for the command library's message: the text of a command error, given as a lambda.
 */
package com.mojang.brigadier;

@FunctionalInterface
public interface Message {
	String getString();
}
