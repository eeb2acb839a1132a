// Stand-in for brigadier's dispatcher: keeps the registered command trees by their first word, and
// runs a typed command line (words split on spaces, "quoted strings" kept whole) by walking the
// tree word by word; a line that leaves the tree, or ends where no command is, is unknown.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|\\S+");
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<String> words = new ArrayList<>();
        Matcher matcher = WORD.matcher(input);
        while (matcher.find()) {
            words.add(matcher.group());
        }
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = words.isEmpty() ? null : roots.get(words.get(0));
        for (int i = 1; node != null && i < words.size(); i++) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                Object value = child.accept(words.get(i));
                if (value != null) {
                    if (child.argumentName() != null) {
                        arguments.put(child.argumentName(), value);
                    }
                    next = child;
                    break;
                }
            }
            node = next;
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
