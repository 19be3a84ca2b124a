/*
 * A Brigadier argument type that turns one command token into a registered game mode and offers
 * game mode ids as completions. parse normalises the token to a namespaced "gamemode/" key before
 * matching it against Registries.GAMEMODES. If no key matches, it tries the token as a numeric
 * legacy id. listSuggestions strips the same prefix from each registry id so that completions look
 * like what users type.
 */
package net.minecraft.core.net.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.data.registry.Registries;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.command.util.CommandHelper;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.player.gamemode.Gamemodes;

public class ArgumentTypeGameMode implements ArgumentType<Gamemode> {

   private static final Collection<String> EXAMPLES = Arrays.asList(Gamemodes.CREATIVE.getId(), Gamemodes.SURVIVAL.getId());

   public static ArgumentType<Gamemode> gameMode() {
      return new ArgumentTypeGameMode();
   }

   public Gamemode parse(StringReader reader) throws CommandSyntaxException {
      StringBuilder builder = new StringBuilder();

      while(reader.canRead()) {
         char peeked = reader.peek();
         // Reading stops before '[', '{' or a space, leaving them in the reader for whatever
         // parses next.
         if (peeked == '[' || peeked == '{' || peeked == ' ') {
            break;
         }

         builder.append(reader.read());
      }

      String string = builder.toString();
      String gamemodeString = string;
      // For example, "creative" becomes "gamemode/creative" and "minecraft:creative" becomes
      // "minecraft:gamemode/creative". A token that already contains "gamemode/" is kept
      // unchanged.
      if (!string.contains(":")) {
         if (!string.contains("gamemode/")) {
            gamemodeString = "gamemode/" + string;
         }
      } else {
         int colonIndex =  string.indexOf(":");
         String namespace = string.substring(0, colonIndex);
         String value = string.substring(colonIndex + 1);
         if (!string.contains("gamemode/")) {
            gamemodeString = namespace + ":gamemode/" + value;
         }
      }

      for(Gamemode gamemode : Registries.GAMEMODES) {
         if (CommandHelper.matchesKeyString(gamemode.getId(), gamemodeString)) {
            return gamemode;
         }
      }

      // Fall back to the numeric legacy game mode id
      try {
         // The raw token is used here, so "1" misses every registry key and resolves by legacy id.
         // Only text that fails Integer.parseInt ends in the syntax error.
         return Gamemodes.getGamemodeByLegacyId(Integer.parseInt(string));
      } catch (NumberFormatException e) {
         throw new CommandSyntaxException(CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument(), () -> I18n.getInstance().translateKey("command.argument_types.game_mode.invalid_game_mode"));
      }
   }

   public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
      String remaining = builder.getRemainingLowerCase();

      for (Gamemode gamemode : Registries.GAMEMODES) {
         String id = gamemode.getId();
         Optional<String> optional;
         // For example, "minecraft:gamemode/survival" is suggested as "survival". Ids in other
         // namespaces keep their namespace and lose only "gamemode/".
         if (id.startsWith("minecraft:")) {
            optional = CommandHelper.getStringToSuggest(id.replace("minecraft:gamemode/", ""), remaining);
         } else {
            optional = CommandHelper.getStringToSuggest(id.replace("gamemode/", ""), remaining);
         }

         optional.ifPresent(builder::suggest);
      }

      return builder.buildFuture();
   }

   public Collection<String> getExamples() {
      return EXAMPLES;
   }
}
