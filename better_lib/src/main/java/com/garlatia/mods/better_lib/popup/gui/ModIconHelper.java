/*
 * Finds an icon texture for a welcome popup plugin and remembers the answer per lowercase mod id.
 * getIcon prefers the plugin's own icon. Otherwise it calls discoverModIcon, which tries the mod's
 * resource-pack textures, then image files on the plugin class's class loader, then Fabric mod
 * metadata, and finally NeoForge or Forge mod info, stopping at the first hit. The loader APIs are
 * reached only through reflection, so the class runs on any of those platforms. Image files are
 * decoded by registerDynamicIcon into a texture registered under the better_lib namespace.
 */
package com.garlatia.mods.better_lib.popup.gui;

import com.mojang.blaze3d.platform.NativeImage;
import com.garlatia.mods.better_lib.popup.api.WelcomePopupPlugin;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Resolves and caches icons for mods.
 * Supports explicit plugin icons, local resources, and dynamic loading from mod metadata.
 */
public final class ModIconHelper {
    /**
     * Maps a lowercase mod id to its icon location, or to MISSING when discovery found nothing, so
     * each id is searched at most once.
     */
    private static final Map<String, ResourceLocation> CACHE = new HashMap<>();
    /**
     * A sentinel value, never returned to callers; getIcon turns it into null.
     */
    private static final ResourceLocation MISSING = ResourceLocation.fromNamespaceAndPath("better_lib", "missing_icon");

    private ModIconHelper() {}

    public static ResourceLocation getIcon(WelcomePopupPlugin plugin) {
        if (plugin == null) return null;
        ResourceLocation explicit = plugin.getIcon();
        // A plugin-supplied icon is returned as is and never cached.
        if (explicit != null) return explicit;

        String modId = plugin.getModId();
        if (modId == null || modId.isEmpty()) return null;

        // ResourceLocation namespaces and paths only accept lowercase characters. An id such as
        // "MyMod" is therefore looked up and registered as "mymod".
        String key = modId.toLowerCase();
        if (CACHE.containsKey(key)) {
            ResourceLocation cached = CACHE.get(key);
            return cached == MISSING ? null : cached;
        }

        ResourceLocation loaded = discoverModIcon(plugin, key);
        if (loaded != null) {
            CACHE.put(key, loaded);
            return loaded;
        }

        // Caches the miss so later calls for the same id return null without repeating the search.
        CACHE.put(key, MISSING);
        return null;
    }

    /**
     * Each stage swallows its own failures and falls through to the next. A null result means
     * every stage came up empty.
     */
    private static ResourceLocation discoverModIcon(WelcomePopupPlugin plugin, String modId) {
        Minecraft mc = Minecraft.getInstance();
        // These candidates are resolved in the mod's own namespace, for example
        // mymod:textures/gui/icon.png. A hit is returned as a plain location with no texture
        // created, leaving loading to the texture manager.
        if (mc != null && mc.getResourceManager() != null) {
            String[] resourcePaths = {
                    "textures/gui/icon.png",
                    "textures/gui/logo.png",
                    "icon.png"
            };
            for (String rp : resourcePaths) {
                ResourceLocation testLoc = ResourceLocation.fromNamespaceAndPath(modId, rp);
                if (mc.getResourceManager().getResource(testLoc).isPresent()) {
                    return testLoc;
                }
            }
        }

        // Searches the jar that loaded the plugin class, first at its root and then under the
        // mod's assets folder, decoding the first image that reads successfully.
        ClassLoader cl = plugin.getClass().getClassLoader();
        String[] candidatePaths = {
                modId + ".png",
                "icon.png",
                "logo.png",
                "assets/" + modId + "/textures/gui/icon.png",
                "assets/" + modId + "/icon.png",
                "assets/" + modId + "/logo.png",
        };

        for (String path : candidatePaths) {
            try (InputStream is = cl.getResourceAsStream(path)) {
                if (is == null) continue;
                ResourceLocation registered = registerDynamicIcon(modId, is);
                // A stream that exists but fails to decode yields null here, so the loop moves on
                // to the next candidate path.
                if (registered != null) return registered;
            } catch (Throwable ignored) {}
        }

        try {
            // Throws ClassNotFoundException when Fabric is absent. The outer catch then skips
            // straight to the Forge stage.
            Class<?> fabricLoaderClass = Class.forName("net.fabricmc.loader.api.FabricLoader");
            Object fabricInstance = fabricLoaderClass.getMethod("getInstance").invoke(null);
            Optional<?> modContainerOpt = (Optional<?>) fabricLoaderClass.getMethod("getModContainer", String.class).invoke(fabricInstance, modId);
            if (modContainerOpt.isPresent()) {
                Object modContainer = modContainerOpt.get();
                Object metadata = modContainer.getClass().getMethod("getMetadata").invoke(modContainer);
                // Asks the Fabric metadata for its icon path at a requested size of 64.
                Optional<String> iconPathOpt = (Optional<String>) metadata.getClass().getMethod("getIconPath", int.class).invoke(metadata, 64);
                if (iconPathOpt.isPresent()) {
                    Optional<?> pathOpt = (Optional<?>) modContainer.getClass().getMethod("findPath", String.class).invoke(modContainer, iconPathOpt.get());
                    // findPath maps the metadata path to a file inside the mod container. Only
                    // regular files are opened.
                    if (pathOpt.isPresent() && Files.isRegularFile((Path) pathOpt.get())) {
                        try (InputStream is = Files.newInputStream((Path) pathOpt.get())) {
                            ResourceLocation registered = registerDynamicIcon(modId, is);
                            if (registered != null) return registered;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {}

        try {
            Class<?> modListClass = null;
            // NeoForge's ModList is tried before the older Forge package name. When neither class
            // exists, this stage does nothing.
            try {
                modListClass = Class.forName("net.neoforged.fml.ModList");
            } catch (ClassNotFoundException e) {
                try {
                    modListClass = Class.forName("net.minecraftforge.fml.ModList");
                } catch (ClassNotFoundException ex) {}
            }

            if (modListClass != null) {
                Object modList = modListClass.getMethod("get").invoke(null);
                Optional<?> modContainerOpt = (Optional<?>) modListClass.getMethod("getModContainerById", String.class).invoke(modList, modId);
                if (modContainerOpt.isPresent()) {
                    Object modContainer = modContainerOpt.get();
                    Object modInfo = modContainer.getClass().getMethod("getModInfo").invoke(modContainer);
                    Optional<String> logoFileOpt = (Optional<String>) modInfo.getClass().getMethod("getLogoFile").invoke(modInfo);
                    if (logoFileOpt.isPresent() && !logoFileOpt.get().isEmpty()) {
                        String logoFile = logoFileOpt.get();
                        // The logo file named in the mod info is first tried through the plugin's
                        // class loader.
                        try (InputStream is = cl.getResourceAsStream(logoFile)) {
                            if (is != null) {
                                ResourceLocation registered = registerDynamicIcon(modId, is);
                                if (registered != null) return registered;
                            }
                        }
                        try {
                            // The (Object) cast passes the String array as the single varargs
                            // argument instead of letting reflection spread it into separate
                            // arguments.
                            Optional<?> pathOpt = (Optional<?>) modContainer.getClass().getMethod("findResource", String[].class).invoke(modContainer, (Object) new String[]{logoFile});
                            if (pathOpt.isPresent() && Files.isRegularFile((Path) pathOpt.get())) {
                                try (InputStream is = Files.newInputStream((Path) pathOpt.get())) {
                                    ResourceLocation registered = registerDynamicIcon(modId, is);
                                    if (registered != null) return registered;
                                }
                            }
                        } catch (Throwable ignored) {}
                    }
                }
            }
        } catch (Throwable ignored) {}

        return null;
    }

    /**
     * Every mod maps to the fixed id better_lib:dynamic_mod_icon/<modid>. Because getIcon caches
     * the first result, this normally runs once per mod.
     */
    private static ResourceLocation registerDynamicIcon(String modId, InputStream is) {
        try {
            NativeImage image = NativeImage.read(is);
            DynamicTexture texture = new DynamicTexture(image);
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("better_lib", "dynamic_mod_icon/" + modId);
            Minecraft.getInstance().getTextureManager().register(id, texture);
            return id;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
