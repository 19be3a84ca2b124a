/*
 * Registers an admin-only "structure" command with two branches. Save copies a region of the
 * source's world into a SavedStructure under an id. Load fetches a saved structure by id and
 * places it into the world. Brigadier parses arguments in tree order, so save needs id, position,
 * size and origin in that order, and load needs id and position. Each branch either returns 1 and
 * sends a translated success message, or throws a translated command exception.
 */
package net.minecraft.core.net.command.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentTypeString;
import com.mojang.brigadier.builder.ArgumentBuilderLiteral;
import com.mojang.brigadier.builder.ArgumentBuilderRequired;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.command.CommandManager;
import net.minecraft.core.net.command.CommandSource;
import net.minecraft.core.net.command.arguments.ArgumentTypeIntegerCoordinates;
import net.minecraft.core.net.command.helpers.IntegerCoordinates;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.structure.EditableStructure;
import net.minecraft.core.world.structure.SavedStructure;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3i;

public class CommandStructure implements CommandManager.CommandRegistry {
	@NotNull
	private static final SimpleCommandExceptionType SAVE_FAILURE = new SimpleCommandExceptionType(() -> I18n.getInstance().translateKey("command.commands.structure.save.exception_failure"));
	@NotNull
	private static final SimpleCommandExceptionType LOAD_FAILURE = new SimpleCommandExceptionType(() -> I18n.getInstance().translateKey("command.commands.structure.load.exception_failure"));
	
	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		dispatcher.register(
			ArgumentBuilderLiteral.<CommandSource>literal("structure")
			.requires(CommandSource::hasAdmin)
			.then(
				ArgumentBuilderLiteral.<CommandSource>literal("save")
				.then(
					ArgumentBuilderRequired.<CommandSource, String>argument("id", ArgumentTypeString.string())
					.then(
						ArgumentBuilderRequired.<CommandSource, IntegerCoordinates>argument("position", ArgumentTypeIntegerCoordinates.intCoordinates())
						.then(
							ArgumentBuilderRequired.<CommandSource, IntegerCoordinates>argument("size", ArgumentTypeIntegerCoordinates.intCoordinates())
							.then(
								ArgumentBuilderRequired.<CommandSource, IntegerCoordinates>argument("origin", ArgumentTypeIntegerCoordinates.intCoordinates())
								.executes(c -> {
									CommandSource source = c.getSource();
									String id = c.getArgument("id", String.class);
									IntegerCoordinates position = c.getArgument("position", IntegerCoordinates.class);
									IntegerCoordinates size = c.getArgument("size", IntegerCoordinates.class);
									IntegerCoordinates origin = c.getArgument("origin", IntegerCoordinates.class);
									
									// Relative coordinates are resolved against the source here.
									// Position passes true to getY while size and origin pass
									// false, so the flag differs between the anchor and the two
									// extent vectors. A false result from save becomes
									// SAVE_FAILURE instead of a success message.
									if (SavedStructure.save(
										source.getWorld(),
										id,
										new TilePos(
											position.getX(source),
											position.getY(source, true),
											position.getZ(source)
										),
										new Vector3i(
											size.getX(source),
											size.getY(source, false),
											size.getZ(source)
										),
										new Vector3i(
											origin.getX(source),
											origin.getY(source, false),
											origin.getZ(source)
										)
									)) {
										source.sendTranslatableMessage("command.commands.structure.save.success");
										return 1;
									}
									throw SAVE_FAILURE.create();
								})
							)
						)
					)
				)
			)
			.then(
				ArgumentBuilderLiteral.<CommandSource>literal("load")
				.then(
					ArgumentBuilderRequired.<CommandSource, String>argument("id", ArgumentTypeString.string())
					.then(
						ArgumentBuilderRequired.<CommandSource, IntegerCoordinates>argument("position", ArgumentTypeIntegerCoordinates.intCoordinates())
						.executes(c -> {
							CommandSource source = c.getSource();
							String  id = c.getArgument("id", String.class);
							IntegerCoordinates position = c.getArgument("position", IntegerCoordinates.class);
							
							// A null result is reported as LOAD_FAILURE before anything is placed
							// into the world.
							SavedStructure structure = SavedStructure.load(id);
							if (structure == null) {
								throw LOAD_FAILURE.create();
							}
							
							// Placement goes through an EditableStructure built from the saved one
							// and is anchored at the resolved position.
							EditableStructure editableStructure = new EditableStructure(structure);
							editableStructure.place(source.getWorld(), new TilePos(
								position.getX(source),
								position.getY(source, true),
								position.getZ(source)
							));
							source.sendTranslatableMessage("command.commands.structure.load.success");
							return 1;
						})
					)
				)
			)
		);
	}
}
