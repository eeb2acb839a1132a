// The example host's Forge mode: constructs the Forge mods, registers their event subscribers and
// posts what Forge posts at start (registries, config loading, common and client setup), on a
// client or, with --dedicated, on a dedicated server; a frame posts the HUD overlay events.
package example;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.function.Supplier;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;

class ForgeHost {
    static void start(ExampleHost host) throws Exception {
        Dist dist = host.dedicated ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        MinecraftForge.EVENT_BUS = IEventBus.of(BusBuilder.builder().build());
        Map<String, ModContainer> mods = new LinkedHashMap<>();
        List<Class<?>> classes = ExampleHost.classesInBuild();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                ModContainer container = new ModContainer(mod.value(), IEventBus.of(BusBuilder.builder().build()));
                mods.put(mod.value(), container);
                ModList.get().add(mod.value());
                ModLoadingContext.get().setActiveContainer(container);
                host.entries.put(mod.value(), type.getConstructor().newInstance());
                System.out.println("[host] constructed mod " + mod.value() + " (" + type.getName() + ")");
            }
        }
        ModLoadingContext.get().setActiveContainer(null);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? mods.get(subscriber.modid()).getEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        post(mods, () -> new RegisterEvent(host.registries));
        host.printRegistries();
        for (ModContainer container : mods.values()) {
            for (ModConfig config : container.getConfigs()) {
                if (config.getType() != ModConfig.Type.CLIENT || dist == Dist.CLIENT) {
                    System.out.println("[host] config " + config.load(Path.of("run", "config")));
                    container.getEventBus().post(new ModConfigEvent.Loading());
                }
            }
        }
        Queue<Runnable> work = new ArrayDeque<>();
        post(mods, () -> new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);
        if (dist == Dist.CLIENT) {
            post(mods, FMLClientSetupEvent::new);
        }
    }

    /** One frame of the HUD: the vanilla overlays in the game's order, each followed by its Post event. */
    static void renderOverlays(GuiGraphics graphics) {
        for (String overlay : List.of("hotbar", "debug_text", "chat_panel", "player_list")) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, new NamedGuiOverlay(new ResourceLocation("minecraft", overlay))));
        }
    }

    /** Posts a mod-bus event to every mod's bus, a new event for each, as the loader does. */
    private static void post(Map<String, ModContainer> mods, Supplier<? extends Event> event) {
        mods.values().forEach(container -> container.getEventBus().post(event.get()));
    }
}
