package com.garlatia.mods.aebettervillagers;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry: gives FirstJoinMessageHandler a mod to belong to.
 */
@Mod("aebettervillagers")
public class Aebettervillagers {
}
