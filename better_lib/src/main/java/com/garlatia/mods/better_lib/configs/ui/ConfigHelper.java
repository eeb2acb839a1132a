/*
 * Reads the UI tags out of a value's comment lines. A tag line is "[@cui:Key:Value]" or "[@cui:Key]"
 * (the latter stands for "[@cui:Key:true]"); the other lines form the description.
 */
package com.garlatia.mods.better_lib.configs.ui;

import com.garlatia.mods.better_lib.configs.utility.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigHelper {

    public static Pair<String, Map<String, String>> readMetadataFromComment(List<String> lines) {
        StringBuilder description = new StringBuilder();
        Map<String, String> tags = new LinkedHashMap<>();
        for (String line : lines) {
            String trimmed = line.trim();
            if (trimmed.startsWith("[@cui:") && trimmed.endsWith("]")) {
                String tag = trimmed.substring(6, trimmed.length() - 1);
                int colon = tag.indexOf(':');
                tags.put(colon < 0 ? tag : tag.substring(0, colon), colon < 0 ? "true" : tag.substring(colon + 1));
            } else {
                if (description.length() > 0) description.append('\n');
                description.append(line);
            }
        }
        return new Pair<>(description.toString(), tags);
    }
}
