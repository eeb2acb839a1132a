/*
 * Adds four Reggadium pages to Embeddium's options screen. init subscribes a listener to the event
 * bus, and each time the event fires the listener builds new pages from groups made by
 * ReggadiumSodiumCompat. Every page goes through createEmbeddiumPage, which first tries a
 * three-argument OptionPage constructor that carries an identifier in the "reggadium" namespace.
 * When that attempt fails, it falls back to the two-argument constructor.
 */
package com.garlatia.mods.reggadium.fabric.compat;

import com.google.common.collect.ImmutableList;

import me.jellysquid.mods.sodium.client.gui.options.OptionGroup;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class ReggadiumEmbeddiumCompat {

    public static void init() {
        // Safe wrapper for Embeddium OptionGUIConstructionEvent
        try {
            org.embeddedt.embeddium.api.OptionGUIConstructionEvent.BUS.addListener(ReggadiumEmbeddiumCompat::onOptionGuiConstruction);
        } catch (Throwable e) {
            // Silent fall-back
        }
    }

    /**
     * Pages are added in call order: kinetics, culling, memory, then diagnostics. Fresh objects
     * are built on every event, so nothing is shared between screen openings.
     */
    private static void onOptionGuiConstruction(org.embeddedt.embeddium.api.OptionGUIConstructionEvent event) {
        // Register our categories to Embeddium options interface
        event.addPage(createKineticsPage());
        event.addPage(createCullingPage());
        event.addPage(createMemoryPage());
        event.addPage(createDiagnosticsPage());
    }

    private static OptionPage createEmbeddiumPage(String idPath, class_2561 title, ImmutableList<OptionGroup> groups) {
        // Any throwable in this block sends control to the two-argument constructor, whose page
        // has no identifier. This includes an absent identifier class, a missing constructor, or
        // an exception from the constructor that newInstance wraps.
        try {
            // The idPath becomes the identifier's path, so "memory" yields the identifier
            // reggadium:memory.
            org.embeddedt.embeddium.client.gui.options.OptionIdentifier<Void> pageId = 
                    org.embeddedt.embeddium.client.gui.options.OptionIdentifier.create(new class_2960("reggadium", idPath));
            
            // getConstructor matches only a public constructor with exactly these three parameter
            // types. If there is none, it throws NoSuchMethodException, which leads to the
            // fallback.
            java.lang.reflect.Constructor<OptionPage> ctor = OptionPage.class.getConstructor(org.embeddedt.embeddium.client.gui.options.OptionIdentifier.class, class_2561.class, ImmutableList.class);
            return ctor.newInstance(pageId, title, groups);
        } catch (Throwable t) {
            // Fallback if Embeddium uses standard Sodium constructors
            return new OptionPage(title, groups);
        }
    }

    /**
     * Each page factory pairs a title key with an id path equal to the key's last segment, for
     * example reggadium.options.page.kinetics with kinetics.
     */
    public static OptionPage createKineticsPage() {
        class_2561 pageTitle = class_2561.method_43471("reggadium.options.page.kinetics");
        return createEmbeddiumPage("kinetics", pageTitle, ImmutableList.of(
                ReggadiumSodiumCompat.createKineticStreamingGroup(),
                ReggadiumSodiumCompat.createFactoryCullingGroup()
        ));
    }

    public static OptionPage createCullingPage() {
        class_2561 pageTitle = class_2561.method_43471("reggadium.options.page.culling");
        return createEmbeddiumPage("culling", pageTitle, ImmutableList.of(
                ReggadiumSodiumCompat.createFrustumCullingGroup(),
                ReggadiumSodiumCompat.createContraptionLodGroup()
        ));
    }

    public static OptionPage createMemoryPage() {
        class_2561 pageTitle = class_2561.method_43471("reggadium.options.page.memory");
        return createEmbeddiumPage("memory", pageTitle, ImmutableList.of(
                ReggadiumSodiumCompat.createMemoryMasterGroup(),
                ReggadiumSodiumCompat.createMemoryMitigationsGroup()
        ));
    }

    public static OptionPage createDiagnosticsPage() {
        class_2561 pageTitle = class_2561.method_43471("reggadium.options.page.diagnostics");
        return createEmbeddiumPage("diagnostics", pageTitle, ImmutableList.of(
                ReggadiumSodiumCompat.createExtraHudMasterGroup(),
                ReggadiumSodiumCompat.createExtraHudMetricsGroup(),
                ReggadiumSodiumCompat.createExtraHudLayoutGroup(),
                ReggadiumSodiumCompat.createExtraHudColorsGroup(),
                ReggadiumSodiumCompat.createSystemGroup()
        ));
    }
}
