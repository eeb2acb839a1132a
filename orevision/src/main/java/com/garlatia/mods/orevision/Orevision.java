/*
 * Entry point under the orevision id; constructing it registers MessagePlugin.
 */
package com.garlatia.mods.orevision;

import com.garlatia.mods.orevision.api.MessagePlugin;
import net.neoforged.fml.common.Mod;

@Mod(Orevision.MODID)
public class Orevision {
    public static final String MODID = "orevision";

    public Orevision() {
        MessagePlugin.register();
    }
}
