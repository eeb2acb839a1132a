/*
 * Registers chat commands that open the welcome popup screen, optionally for one mod id, and
 * report the outcome to the command source. Three spellings reach the same action: /betterlib with
 * the welcome, popup or report subcommands, plus the standalone /welcome and /report roots. Every
 * branch funnels into executeOpen, which first checks that some plugin is registered in
 * WelcomePopupPlugins and then hands the id, or null when none was typed, to WelcomePopupManager.
 */
package com.garlatia.mods.better_lib.popup.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugins;
import com.garlatia.mods.better_lib.popup.manager.WelcomePopupManager;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class WelcomePopupCommands {

    /**
     * Each literal has two executors: bare, passing a null id, and with a modid argument.
     * StringArgumentType.string() takes one unquoted word or a quoted string, so an id containing
     * spaces must be quoted.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Register under /betterlib welcome|popup|report [modid]
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("betterlib")
                .then(Commands.literal("welcome")
                        .executes(ctx -> executeOpen(ctx.getSource(), null))
                        .then(Commands.argument("modid", StringArgumentType.string())
                                .executes(ctx -> executeOpen(ctx.getSource(), StringArgumentType.getString(ctx, "modid")))
                        )
                )
                .then(Commands.literal("popup")
                        .executes(ctx -> executeOpen(ctx.getSource(), null))
                        .then(Commands.argument("modid", StringArgumentType.string())
                                .executes(ctx -> executeOpen(ctx.getSource(), StringArgumentType.getString(ctx, "modid")))
                        )
                )
                .then(Commands.literal("report")
                        .executes(ctx -> executeOpen(ctx.getSource(), null))
                        .then(Commands.argument("modid", StringArgumentType.string())
                                .executes(ctx -> executeOpen(ctx.getSource(), StringArgumentType.getString(ctx, "modid")))
                        )
                );
        dispatcher.register(root);
        
        // Register under /welcome and /report
        dispatcher.register(Commands.literal("welcome")
                .executes(ctx -> executeOpen(ctx.getSource(), null))
                .then(Commands.argument("modid", StringArgumentType.string())
                        .executes(ctx -> executeOpen(ctx.getSource(), StringArgumentType.getString(ctx, "modid")))
                )
        );
        
        dispatcher.register(Commands.literal("report")
                .executes(ctx -> executeOpen(ctx.getSource(), null))
                .then(Commands.argument("modid", StringArgumentType.string())
                        .executes(ctx -> executeOpen(ctx.getSource(), StringArgumentType.getString(ctx, "modid")))
                )
        );
    }

    /**
     * Returns the Brigadier result count, 1 when the screen was requested and 0 on either failure
     * path, so callers chaining commands can tell them apart.
     */
    private static int executeOpen(CommandSourceStack source, String targetModId) {
        // Check if there are any registered plugins
        if (!WelcomePopupPlugins.hasAny()) {
            source.sendFailure(Component.literal("No mods have registered a welcome popup!").withStyle(ChatFormatting.RED));
            return 0;
        }


        // Throwable is caught rather than Exception so that errors raised while opening the screen
        // become a red chat message instead of escaping the command. A Throwable with no message
        // shows as "null" after the prefix.
        try {
            WelcomePopupManager.openScreenForMod(targetModId, null);
            // The false flag keeps the success message from being broadcast to other operators.
            source.sendSuccess(() -> Component.literal("Opening welcome and support menu...").withStyle(ChatFormatting.GREEN), false);
            return 1;
        } catch (Throwable t) {
            source.sendFailure(Component.literal("Failed to open welcome screen: " + t.getMessage()).withStyle(ChatFormatting.RED));
            return 0;
        }
    }
}
