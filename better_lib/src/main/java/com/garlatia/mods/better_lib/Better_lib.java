/*
 * Shared constants of the library: its logger.
 */
package com.garlatia.mods.better_lib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Better_lib {
    public static final Logger LOG = LoggerFactory.getLogger("better_lib");
}
