/*
 * Exercises ReggadiumCuller and the mixin hooks that call it, using small subclasses that
 * implement the accessor and invoker interfaces the mixins would add. beginFrame fixes a camera
 * position and an optional frustum for the frame, and the distance, visibility and virtual-or-ship
 * checks read that state. The hook test calls each mixin's private handler by reflection for
 * things at growing distances along x, and encodes which callbacks cancelled as a string, so one
 * assertion covers every distance threshold. Config.optimizationsEnabled must switch all of those
 * cancels off. The effect-handler test checks the idle-tick skip against its two countdowns.
 */
package com.garlatia.mods.reggadium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.garlatia.mods.reggadium.mixin.create.kinetic.KineticEffectHandlerAccessor;
import com.garlatia.mods.reggadium.mixin.create.kinetic.KineticEffectHandlerMixin;
import com.garlatia.mods.reggadium.mixin.create.render.BeltRendererMixin;
import com.garlatia.mods.reggadium.mixin.create.render.DepotRendererMixin;
import com.garlatia.mods.reggadium.mixin.create.render.KineticBlockEntityRendererMixin;
import com.garlatia.mods.reggadium.mixin.create.sound.SoundScapesMixin;
import com.garlatia.mods.reggadium.mixin.particle.ParticleAccessor;
import com.garlatia.mods.reggadium.mixin.particle.ParticleEngineMixin;
import com.garlatia.mods.reggadium.mixin.render.FrustumInvoker;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.logistics.depot.DepotBlockEntity;
import com.simibubi.create.foundation.sound.SoundScapes;
import java.lang.reflect.Method;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The rules of ReggadiumCuller that the render and tick mixins call. */
public class ReggadiumCullingTest {
    /** A frustum as the game has it once FrustumInvoker is mixed in. */
    static class InvokableFrustum extends Frustum implements FrustumInvoker {
        InvokableFrustum(Vec3 cam) {
            // looking from the camera towards -z, 90 degrees wide, 0.05 to 256 blocks deep
            super(new Matrix4f(), new Matrix4f().perspective((float) Math.toRadians(90), 1f, 0.05f, 256f));
            // Preparing at the camera position makes later cube tests relative to that point.
            prepare(cam.x, cam.y, cam.z);
        }

        /**
         * Exposes the protected cubeInFrustum so the culler can test boxes through the
         * FrustumInvoker interface.
         */
        @Override
        public boolean reggadium$cubeInFrustum(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
            return cubeInFrustum(minX, minY, minZ, maxX, maxY, maxZ);
        }
    }

    /**
     * A Camera moved to the given point, which is all beginFrame needs to read a position.
     */
    static Camera cameraAt(double x, double y, double z) {
        Camera camera = new Camera();
        camera.setPosition(new Vec3(x, y, z));
        return camera;
    }

    @Test
    void distanceAndFrustumFollowTheCameraOfEachFrame() {
        Camera camera = cameraAt(0, 64, 0);
        ReggadiumCuller.beginFrame(camera, new InvokableFrustum(camera.getPosition()));
        // The limit is passed squared, 32 * 32 = 1024. At 20 blocks the squared distance is 400,
        // which is within it; at 40 it is 1600, which is beyond it.
        assertFalse(ReggadiumCuller.isBeyondDistance(new BlockPos(20, 64, 0), 32 * 32));
        assertTrue(ReggadiumCuller.isBeyondDistance(new BlockPos(40, 64, 0), 32 * 32));
        assertTrue(ReggadiumCuller.isPosVisible(new BlockPos(0, 64, -10)));
        assertFalse(ReggadiumCuller.isPosVisible(new BlockPos(0, 64, 10)));
        // The point at z = -300 lies past the 256-block far plane, so it counts as visible only
        // through the extra 50 passed with it.
        assertTrue(ReggadiumCuller.isPointVisible(0, 64, -300, 50), "a cube reaching into the view counts");

        // the camera moves: the culler keeps the frame's position until the next frame begins
        camera.setPosition(new Vec3(40, 64, 0));
        // Until beginFrame runs again, the block the camera has moved onto still measures 40
        // blocks from the old position. After it runs, the distance is 0.
        assertTrue(ReggadiumCuller.isBeyondDistance(new BlockPos(40, 64, 0), 32 * 32));
        ReggadiumCuller.beginFrame(camera, null);
        assertFalse(ReggadiumCuller.isBeyondDistance(new BlockPos(40, 64, 0), 32 * 32));
        assertTrue(ReggadiumCuller.isPosVisible(new BlockPos(0, 64, 10)), "no frustum: nothing is culled");

        // no camera given: the main camera is read once, lazily
        Minecraft.getInstance().gameRenderer.getMainCamera().setPosition(new Vec3(100, 64, 0));
        ReggadiumCuller.beginFrame(null, null);
        assertFalse(ReggadiumCuller.isBeyondDistance(new BlockPos(100, 64, 20), 32 * 32));
    }

    static class PonderLevel extends ClientLevel {
        /**
         * Used below to check that a block entity on a level of this class counts as
         * virtual-or-ship even while Minecraft.getInstance().level is null.
         */
        PonderLevel() {
            super(null);
        }
    }

    public static class VirtualBlockEntity extends BlockEntity {
        VirtualBlockEntity(BlockPos pos) {
            super(pos, Blocks.CHEST.defaultBlockState());
        }

        /**
         * A public isVirtual that returns true; isVirtualOrOnShip must report a block entity like
         * this as true.
         */
        public boolean isVirtual() {
            return true;
        }
    }

    @Test
    void virtualShipAndForeignLevelsAreNeverCulled() {
        ClientLevel world = new ClientLevel(null);
        // Block entities on this current level count as local, so only the position or the block
        // entity's own type can make them virtual-or-ship.
        Minecraft.getInstance().level = world;
        BlockEntity normal = new BlockEntity(new BlockPos(10, 64, 10), Blocks.CHEST.defaultBlockState());
        normal.setLevel(world);
        assertFalse(ReggadiumCuller.isVirtualOrOnShip(normal));

        // Same level as the normal one, but at x = 70000 the block entity must count as on a ship,
        // while the one at x = 10 does not.
        BlockEntity shipyard = new BlockEntity(new BlockPos(70000, 64, 10), Blocks.CHEST.defaultBlockState());
        shipyard.setLevel(world);
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(shipyard));

        BlockEntity virtual = new VirtualBlockEntity(new BlockPos(10, 64, 10));
        virtual.setLevel(world);
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(virtual));

        // A block entity on a different ClientLevel instance also returns true, so in this test
        // only the current level's ordinary block entities at normal positions return false.
        BlockEntity foreign = new BlockEntity(new BlockPos(10, 64, 10), Blocks.CHEST.defaultBlockState());
        foreign.setLevel(new ClientLevel(null));
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(foreign));

        // With no current level, both the PonderLevel block entity and one with no level at all
        // return true.
        Minecraft.getInstance().level = null;
        BlockEntity ponder = new BlockEntity(new BlockPos(10, 64, 10), Blocks.CHEST.defaultBlockState());
        ponder.setLevel(new PonderLevel());
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(ponder));
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(new BlockEntity(new BlockPos(0, 0, 0), Blocks.CHEST.defaultBlockState())), "no level");
    }

    /** A particle as the game has it once ParticleAccessor is mixed in. */
    static class AccessibleParticle extends Particle implements ParticleAccessor {
        AccessibleParticle(double x, double y, double z) {
            // The null level goes straight to Particle; the cull hook reads the position through
            // the three accessors below.
            super(null, x, y, z);
        }

        /**
         * The accessors return Particle's own protected coordinate fields through
         * ParticleAccessor.
         */
        @Override
        public double reggadium$getX() {
            return x;
        }

        @Override
        public double reggadium$getY() {
            return y;
        }

        @Override
        public double reggadium$getZ() {
            return z;
        }
    }

    /**
     * Puts a block entity on the client's current level, so isVirtualOrOnShip treats it as local
     * and distance culling applies.
     */
    static <T extends BlockEntity> T placed(T be) {
        be.setLevel(Minecraft.getInstance().level);
        return be;
    }

    /** Which of the mixins' render, particle and sound hooks cancel, for things at these distances from the camera. */
    static String cancelled() throws Exception {
        // Each row holds x and a colon, then one mark per hook in the order depot, belt, belt
        // items, particle, sound, stopped kinetic render, then the LOD mark. 'x' means a cancelled
        // callback, 'q' means getAngleForBe had a return value set, and '.' means neither.
        StringBuilder out = new StringBuilder();
        Method depot = DepotRendererMixin.class.getDeclaredMethod("reggadium$cullDepot", DepotBlockEntity.class, float.class, PoseStack.class,
                net.minecraft.client.renderer.MultiBufferSource.class, int.class, int.class, CallbackInfo.class);
        depot.setAccessible(true);
        Method particle = ParticleEngineMixin.class.getDeclaredMethod("reggadium$cullAdd", Particle.class, CallbackInfo.class);
        particle.setAccessible(true);
        // The sound and angle handlers are invoked below with a null target, so both must be
        // static methods.
        Method sound = SoundScapesMixin.class.getDeclaredMethod("onPlay", SoundScapes.AmbienceGroup.class, BlockPos.class, float.class, CallbackInfo.class);
        sound.setAccessible(true);
        Method angle = KineticBlockEntityRendererMixin.class.getDeclaredMethod("onGetAngleForBe", KineticBlockEntity.class, BlockPos.class, Direction.Axis.class, CallbackInfoReturnable.class);
        angle.setAccessible(true);
        for (int x : new int[] {10, 20, 30, 40, 50, 70}) {
            BlockPos pos = new BlockPos(x, 64, 0);
            CallbackInfo[] ci = new CallbackInfo[6];
            for (int i = 0; i < ci.length; i++) {
                // Every callback is created cancellable, so a cancel from a hook takes effect and
                // isCancelled reports it.
                ci[i] = new CallbackInfo("hook", true);
            }
            // Each hook gets a fresh block entity or particle at the row's position, placed on the
            // current level.
            depot.invoke(new DepotRendererMixin(), placed(new DepotBlockEntity(pos, Blocks.CHEST.defaultBlockState())), 0f, null, null, 0, 0, ci[0]);
            BeltBlockEntity belt = placed(new BeltBlockEntity(pos, Blocks.CHEST.defaultBlockState()));
            new BeltRendererMixin().onRenderSafe(belt, 0f, null, null, 0, 0, ci[1]);
            new BeltRendererMixin().onRenderItems(belt, 0f, null, null, 0, 0, ci[2]);
            particle.invoke(new ParticleEngineMixin(), new AccessibleParticle(x, 64, 0), ci[3]);
            sound.invoke(null, SoundScapes.AmbienceGroup.KINETIC, pos, 1f, ci[4]);
            new KineticBlockEntityRendererMixin().onRenderSafe(placed(new KineticBlockEntity(pos, Blocks.CHEST.defaultBlockState())), 0f, null, null, 0, 0, ci[5]);
            CallbackInfoReturnable<Float> lod = new CallbackInfoReturnable<>("getAngleForBe", true);
            angle.invoke(null, placed(new KineticBlockEntity(pos, Blocks.CHEST.defaultBlockState())), pos, Direction.Axis.X, lod);
            out.append(x).append(':');
            for (CallbackInfo c : ci) {
                out.append(c.isCancelled() ? 'x' : '.');
            }
            // A return value set by the LOD hook counts as 'q'; a null one means the hook left the
            // value alone.
            out.append(lod.getReturnValue() != null ? 'q' : '.').append(' ');
        }
        return out.toString().trim();
    }

    /** An effect handler as the game has it once KineticEffectHandlerAccessor is mixed in; no overstress shown. */
    static class EffectHandler extends KineticEffectHandlerMixin implements KineticEffectHandlerAccessor {
        final int overStressedTime;
        final int particleSpawnCountdown;

        /**
         * Holds the two countdowns the idle check reads through KineticEffectHandlerAccessor. With
         * the effect fixed at 0, only these two countdowns decide the result.
         */
        EffectHandler(int overStressedTime, int particleSpawnCountdown) {
            this.overStressedTime = overStressedTime;
            this.particleSpawnCountdown = particleSpawnCountdown;
        }

        @Override
        public float getOverStressedEffect() {
            return 0f;
        }

        @Override
        public int getOverStressedTime() {
            return overStressedTime;
        }

        @Override
        public int getParticleSpawnCountdown() {
            return particleSpawnCountdown;
        }
    }

    @Test
    void idleEffectTickIsSkippedUnlessACountdownRuns() throws Exception {
        // The private skip handler runs on each handler with a fresh cancellable callback. Only
        // the handler whose countdowns are both 0 must cancel: (0, 0) gives x, overStressedTime 10
        // gives '.', and particleSpawnCountdown 5 gives '.'.
        Method tick = KineticEffectHandlerMixin.class.getDeclaredMethod("reggadium$skipIdleEffects", CallbackInfo.class);
        tick.setAccessible(true);
        StringBuilder out = new StringBuilder();
        for (EffectHandler handler : new EffectHandler[] {new EffectHandler(0, 0), new EffectHandler(10, 0), new EffectHandler(0, 5)}) {
            CallbackInfo ci = new CallbackInfo("tick", true);
            tick.invoke(handler, ci);
            out.append(ci.isCancelled() ? 'x' : '.');
        }
        assertEquals("x..", out.toString(), "idle, overstress starting, rotation particles due");
    }

    @Test
    void mixinHooksCullByDistanceAndTheMasterSwitchTurnsThemOff() throws Exception {
        // Deleting the config file before starting gives the default thresholds. The camera sits
        // at the origin with no frustum, so visibility always passes and distance alone decides.
        java.nio.file.Files.deleteIfExists(ReggadiumConfigTest.FILE);
        example.ExampleHost.start("neoforge");
        Minecraft.getInstance().level = new ClientLevel(null);
        ReggadiumCuller.beginFrame(cameraAt(0, 64, 0), null);
        // depot > 32, belt > 48, belt items > 24, particles > 48, sounds > 24, a stopped kinetic on
        // screen > 64, kinetic LOD > 16
        assertEquals("10:....... 20:......q 30:..x.x.q 40:x.x.x.q 50:xxxxx.q 70:xxxxxxq", cancelled());
        Config.optimizationsEnabled = false;
        try {
            assertEquals("10:....... 20:....... 30:....... 40:....... 50:....... 70:.......", cancelled());
        } finally {
            Config.optimizationsEnabled = true;
        }
    }
}
