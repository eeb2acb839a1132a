/*
 * Reads and writes one file format. Data is a tree of nested maps; comments are keyed by the
 * dotted path of the value they belong to, and a value without a key has no comment.
 */
package com.garlatia.mods.better_lib.configs.format;

import java.io.File;
import java.util.Map;

public interface ConfigFormatHandler {
    Map<String, Object> read(File file) throws Exception;

    void write(File file, Map<String, Object> data, Map<String, String> comments) throws Exception;
}
