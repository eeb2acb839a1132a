package com.garlatia.mods.reggadium;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatia.mods.reggadium.culling.ReggadiumCuller;
import com.garlatia.mods.reggadium.mixin.render.FrustumInvoker;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/** The rules of ReggadiumCuller that the render and tick mixins call. */
public class ReggadiumCullingTest {
    /** A frustum as the game has it once FrustumInvoker is mixed in. */
    static class InvokableFrustum extends Frustum implements FrustumInvoker {
        InvokableFrustum(Vec3 cam) {
            // looking from the camera towards -z, 90 degrees wide, 0.05 to 256 blocks deep
            super(new Matrix4f(), new Matrix4f().perspective((float) Math.toRadians(90), 1f, 0.05f, 256f));
            prepare(cam.x, cam.y, cam.z);
        }

        @Override
        public boolean reggadium$cubeInFrustum(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
            return cubeInFrustum(minX, minY, minZ, maxX, maxY, maxZ);
        }
    }

    static Camera cameraAt(double x, double y, double z) {
        Camera camera = new Camera();
        camera.setPosition(new Vec3(x, y, z));
        return camera;
    }

    @Test
    void distanceAndFrustumFollowTheCameraOfEachFrame() {
        Camera camera = cameraAt(0, 64, 0);
        ReggadiumCuller.beginFrame(camera, new InvokableFrustum(camera.getPosition()));
        assertFalse(ReggadiumCuller.isBeyondDistance(new BlockPos(20, 64, 0), 32 * 32));
        assertTrue(ReggadiumCuller.isBeyondDistance(new BlockPos(40, 64, 0), 32 * 32));
        assertTrue(ReggadiumCuller.isPosVisible(new BlockPos(0, 64, -10)));
        assertFalse(ReggadiumCuller.isPosVisible(new BlockPos(0, 64, 10)));
        assertTrue(ReggadiumCuller.isPointVisible(0, 64, -300, 50), "a cube reaching into the view counts");

        // the camera moves: the culler keeps the frame's position until the next frame begins
        camera.setPosition(new Vec3(40, 64, 0));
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
        PonderLevel() {
            super(null);
        }
    }

    public static class VirtualBlockEntity extends BlockEntity {
        VirtualBlockEntity(BlockPos pos) {
            super(pos, Blocks.CHEST.defaultBlockState());
        }

        public boolean isVirtual() {
            return true;
        }
    }

    @Test
    void virtualShipAndForeignLevelsAreNeverCulled() {
        ClientLevel world = new ClientLevel(null);
        Minecraft.getInstance().level = world;
        BlockEntity normal = new BlockEntity(new BlockPos(10, 64, 10), Blocks.CHEST.defaultBlockState());
        normal.setLevel(world);
        assertFalse(ReggadiumCuller.isVirtualOrOnShip(normal));

        BlockEntity shipyard = new BlockEntity(new BlockPos(70000, 64, 10), Blocks.CHEST.defaultBlockState());
        shipyard.setLevel(world);
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(shipyard));

        BlockEntity virtual = new VirtualBlockEntity(new BlockPos(10, 64, 10));
        virtual.setLevel(world);
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(virtual));

        BlockEntity foreign = new BlockEntity(new BlockPos(10, 64, 10), Blocks.CHEST.defaultBlockState());
        foreign.setLevel(new ClientLevel(null));
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(foreign));

        Minecraft.getInstance().level = null;
        BlockEntity ponder = new BlockEntity(new BlockPos(10, 64, 10), Blocks.CHEST.defaultBlockState());
        ponder.setLevel(new PonderLevel());
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(ponder));
        assertTrue(ReggadiumCuller.isVirtualOrOnShip(new BlockEntity(new BlockPos(0, 0, 0), Blocks.CHEST.defaultBlockState())), "no level");
    }
}
