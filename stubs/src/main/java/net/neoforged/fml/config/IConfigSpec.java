// Stand-in for NeoForge's config spec type, which a registered config holds.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
