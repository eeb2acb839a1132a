// Stand-in for Minecraft's client: the one instance, with what the host set on it (player, level,
// connection, options, the frames per second it measured) and the screen it shows; its clipboard,
// resources and textures. Opening a screen sizes it to a 854x480 window at GUI scale 2. Work handed
// to execute() runs at once (there is one thread here). On a dedicated server the client's classes
// are absent: getInstance() fails as loading them would.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    public final Options options = new Options();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public LevelRenderer levelRenderer;
    public LocalPlayer player;
    public ClientLevel level;
    public Entity crosshairPickEntity;
    public HitResult hitResult;
    public Screen screen;
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    private final ResourceManager resourceManager = new ResourceManager();
    private final TextureManager textureManager = new TextureManager();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    private ClientPacketListener connection;
    private int fps;

    public static Minecraft getInstance() {
        if (instance == null) {
            throw new NoClassDefFoundError("net/minecraft/client/Minecraft");
        }
        return instance;
    }

    /** A new client for a new run of the host. */
    public static Minecraft reset() {
        instance = new Minecraft();
        return instance;
    }

    /** A dedicated server: there is no client. */
    public static void absent() {
        instance = null;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    /** No GPU timer queries here: no load is measured. */
    public double getGpuUtilization() {
        return 0;
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void setConnection(ClientPacketListener connection) {
        this.connection = connection;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** True: the player plays a world of their own, whose server runs in this client. */
    public boolean hasSingleplayerServer() {
        return true;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }
}
