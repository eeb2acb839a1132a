/*
 * Answers "is this on screen" and "how far from the camera" questions for block entities,
 * particles, boxes and points, using static per-frame state. beginFrame stores the camera position
 * and frustum, and when either is missing the code falls back to the game's main camera or the
 * level renderer's culling frustum. With no frustum everything counts as visible, and with no
 * camera nothing counts as beyond distance. Each cullable block entity is classified once into a
 * kind byte stored on itself, and custom render boxes are cached relative to the block position.
 * Reflection probes Valkyrien Skies and entity classes to spot blocks in virtual levels or on
 * ships.
 */
package com.garlatia.mods.reggadium.culling;

import com.garlatia.mods.reggadium.mixin.client.LevelRendererAccessor;
import com.garlatia.mods.reggadium.mixin.render.FrustumInvoker;

import java.lang.reflect.Method;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ReggadiumCuller {
    // Block-entity cull classifications (used as the value of IReggadiumCullableBlockEntity#reggadium$getBoxKind)
    public static final byte KIND_UNKNOWN        = 0;
    /**
     * The box comes from the renderer's own getRenderBoundingBox and is cached as offsets from the
     * block position.
     */
    public static final byte KIND_CUSTOM         = 1;
    public static final byte KIND_STANDARD       = 2;
    /**
     * Culled against a 3x2x3 box so that a double chest's other half, on any horizontal side, is
     * covered.
     */
    public static final byte KIND_CHEST          = 3;
    /**
     * Never frustum-tested at all.
     */
    public static final byte KIND_ALWAYS_VISIBLE = 4;

    // Reflected once per renderer class: does it override getRenderBoundingBox at all?
    private static final ClassValue<Boolean> CUSTOM_RENDER_BOX = new ClassValue<>() {
        // getMethod also returns inherited public methods, so a declaring class of
        // BlockEntityRenderer means the renderer does not override it; ClassValue caches the
        // answer per renderer class.
        @Override protected Boolean computeValue(Class<?> type) {
            try {
                return type.getMethod("getRenderBoundingBox", BlockEntity.class)
                        .getDeclaringClass() != BlockEntityRenderer.class;
            } catch (ReflectiveOperationException e) {
                // On a reflection failure the renderer is treated as custom, and
                // getRenderBoundingBox then falls back to the block's own cube.
                return true;
            }
        }
    };

    /**
     * World-space camera position, meaningful only while hasCamPos is true.
     */
    private static double camX, camY, camZ;
    private static boolean hasCamPos = false;
    /**
     * Set by beginFrame and preferred over the level renderer's frustum; it stays in force until
     * the next beginFrame call.
     */
    private static Frustum cachedFrustum = null;

    /**
     * A null camera clears the stored position, so the next distance query reads the main camera
     * lazily, and a null frustum makes getFrustum fall back to the level renderer.
     */
    public static void beginFrame(@Nullable Camera camera, @Nullable Frustum frustum) {
        if (camera != null) {
            Vec3 pos = camera.getPosition();
            camX = pos.x; camY = pos.y; camZ = pos.z;
            hasCamPos = true;
        } else {
            hasCamPos = false;
        }
        cachedFrustum = frustum;
    }

    /**
     * Fills the position only when none is held, so a lazily read position lasts until beginFrame
     * replaces it; if the main camera is unavailable, hasCamPos stays false.
     */
    private static void ensureCamPos() {
        if (!hasCamPos) {
            Vec3 pos = cameraPos();
            if (pos != null) {
                camX = pos.x; camY = pos.y; camZ = pos.z;
                hasCamPos = true;
            }
        }
    }

    private static Frustum getFrustum() {
        if (cachedFrustum != null) return cachedFrustum;
        Minecraft mc = Minecraft.getInstance();
        if (mc.levelRenderer != null)
            return ((LevelRendererAccessor) mc.levelRenderer).reggadium$getCullingFrustum();
        return null;
    }

    private static Vec3 cameraPos() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.gameRenderer == null) return null;
        Camera camera = mc.gameRenderer.getMainCamera();
        return camera == null ? null : camera.getPosition();
    }

    public static boolean isCubeVisible(double minX, double minY, double minZ,
                                        double maxX, double maxY, double maxZ) {
        Frustum frustum = getFrustum();
        // No frustum yet means nothing gets culled.
        if (frustum == null) return true;
        return ((FrustumInvoker) frustum)
                .reggadium$cubeInFrustum(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static boolean isBlockEntityVisible(BlockEntity be) {
        return isBlockEntityVisible(be, null);
    }

    public static boolean isBlockEntityVisible(BlockEntity be,
                                               @Nullable BlockEntityRenderer<?> renderer) {
        if (be == null) return true;

        if (be instanceof IReggadiumCullableBlockEntity cullable) {
            byte kind = cullable.reggadium$getBoxKind();
            // The kind is computed on the first call and never recomputed, so the renderer only
            // matters then; an entity first checked without a renderer can never become
            // KIND_CUSTOM.
            if (kind == KIND_UNKNOWN) {
                if (renderer != null && CUSTOM_RENDER_BOX.get(renderer.getClass())) {
                    kind = KIND_CUSTOM;
                } else {
                    BlockState state = be.getBlockState();
                    Block block = state.getBlock();
                    if (block == Blocks.BEACON
                            || block == Blocks.END_GATEWAY
                            || block == Blocks.END_PORTAL
                            || block == Blocks.STRUCTURE_BLOCK) {
                        kind = KIND_ALWAYS_VISIBLE;
                    } else if (block == Blocks.CHEST || block == Blocks.TRAPPED_CHEST) {
                        kind = KIND_CHEST;
                    } else {
                        kind = KIND_STANDARD;
                    }
                }
                cullable.reggadium$setBoxKind(kind);
            }

            if (kind == KIND_ALWAYS_VISIBLE) return true;

            BlockPos pos = be.getBlockPos();
            int x = pos.getX(), y = pos.getY(), z = pos.getZ();

            if (kind == KIND_CHEST) {
                // For a chest at (10,64,10) the box runs from (9,64,9) to (12,66,12).
                return isCubeVisible(x - 1, y, z - 1, x + 2, y + 2, z + 2);
            }

            if (kind == KIND_STANDARD) {
                return isCubeVisible(x, y, z, x + 1, y + 1, z + 1);
            }

            if (kind == KIND_CUSTOM) {
                BlockState state = be.getBlockState();
                double[] box = cullable.reggadium$getRelativeBox();
                // Reuse the cached relative bounds only while the BE still exposes the
                // block state those bounds were measured for.
                if (box == null || cullable.reggadium$getBoxState() != state) {
                    if (renderer != null) {
                        AABB aabb = getRenderBoundingBox(renderer, be);
                        if (aabb != null) {
                            // Stored as offsets, so a box (9,64,9)-(12,67,12) measured at
                            // (10,64,10) becomes {-1,0,-1,2,3,2}.
                            box = new double[] {
                                aabb.minX - x, aabb.minY - y, aabb.minZ - z,
                                aabb.maxX - x, aabb.maxY - y, aabb.maxZ - z
                            };
                        }
                    }
                    // Covers the case of no renderer and the case of a renderer returning a null
                    // box, both of which fall back to the unit cube.
                    if (box == null) {
                        box = new double[] { 0, 0, 0, 1, 1, 1 };
                    }
                    cullable.reggadium$setRelativeBox(state, box);
                }
                return isCubeVisible(x + box[0], y + box[1], z + box[2],
                        x + box[3], y + box[4], z + box[5]);
            }
        }

        // Entities that do not implement the cullable interface are tested as a single block cube
        // at their position.
        return isPosVisible(be.getBlockPos());
    }

    /**
     * Looks up the method by reflection on every call, and any throwable falls back to the block's
     * unit AABB; a null returned by the renderer is passed through unchanged.
     */
    private static AABB getRenderBoundingBox(BlockEntityRenderer<?> renderer, BlockEntity be) {
        try {
            Method m = renderer.getClass().getMethod("getRenderBoundingBox", BlockEntity.class);
            return (AABB) m.invoke(renderer, be);
        } catch (Throwable ignored) {}
        BlockPos pos = be.getBlockPos();
        return new AABB(pos);
    }

    public static boolean isPosVisible(BlockPos pos) {
        int x = pos.getX(), y = pos.getY(), z = pos.getZ();
        return isCubeVisible(x, y, z, x + 1, y + 1, z + 1);
    }

    public static boolean isAABBVisible(AABB box) {
        if (box == null) return true;
        return isCubeVisible(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
    }

    /**
     * Tests an axis-aligned cube of half-width r, not a sphere: r = 0.5 around (0,0,0) checks
     * (-0.5,-0.5,-0.5) to (0.5,0.5,0.5).
     */
    public static boolean isPointVisible(double cx, double cy, double cz, double r) {
        return isCubeVisible(cx - r, cy - r, cz - r, cx + r, cy + r, cz + r);
    }

    public static boolean isParticleVisible(Particle p, float pt) {
        // A null particle or a null bounding box counts as visible.
        if (p == null) return true;
        AABB box = p.getBoundingBox();
        if (box == null) return true;
        return isAABBVisible(box);
    }

    /**
     * thresholdSq must already be squared, for example 4096 for 64 blocks; with no camera position
     * the answer is false, so nothing is culled by distance.
     */
    public static boolean isBeyondDistance(double x, double y, double z, double thresholdSq) {
        ensureCamPos();
        if (!hasCamPos) return false;
        double dx = x - camX, dy = y - camY, dz = z - camZ;
        return dx * dx + dy * dy + dz * dz > thresholdSq;
    }

    public static boolean isBeyondDistance(BlockPos pos, double thresholdSq) {
        // Measured from the block's centre.
        return isBeyondDistance(pos.getX() + 0.5, pos.getY() + 0.5,
                pos.getZ() + 0.5, thresholdSq);
    }

    public static boolean isBeyondDistance(Vec3 pos, double thresholdSq) {
        return isBeyondDistance(pos.x, pos.y, pos.z, thresholdSq);
    }

    public static double distanceSq(BlockPos pos) {
        return distanceSq(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
    }

    public static double distanceSq(double x, double y, double z) {
        ensureCamPos();
        // Without a camera every position reports 0, as if it sat at the camera.
        if (!hasCamPos) return 0;
        double dx = x - camX, dy = y - camY, dz = z - camZ;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Set on the first lookup so the class scan runs only once; if the mod is absent, all three
     * methods stay null.
     */
    private static boolean vsChecked = false;
    private static Method vsGetShipManagingBlock = null;
    private static Method vsGetShipManagingPos    = null;
    private static Method vsIsBlockInShipyard     = null;

    /**
     * The API class is tried first, and the utility class is scanned only when
     * getShipManagingBlock was not found there; in that scan, the last matching overload of each
     * name wins.
     */
    private static void initValkyrienSkies() {
        if (vsChecked) return;
        vsChecked = true;
        try {
            Class<?> vsClass = Class.forName("org.valkyrienskies.mod.api.ValkyrienSkies");
            for (Method m : vsClass.getMethods()) {
                if (m.getName().equals("getShipManagingBlock") && m.getParameterCount() == 2) {
                    vsGetShipManagingBlock = m;
                    break;
                }
            }
        } catch (Throwable ignored) {}
        if (vsGetShipManagingBlock == null) {
            try {
                Class<?> vsGameUtils = Class.forName("org.valkyrienskies.mod.common.VSGameUtilsKt");
                for (Method m : vsGameUtils.getMethods()) {
                    if (m.getName().equals("getShipManagingPos") && m.getParameterCount() == 2) {
                        vsGetShipManagingPos = m;
                    } else if (m.getName().equals("isBlockInShipyard") && m.getParameterCount() == 2) {
                        vsIsBlockInShipyard = m;
                    }
                }
            } catch (Throwable ignored) {}
        }
    }

    public static boolean isOnVSShip(Level level, BlockPos pos) {
        if (level == null || pos == null) return false;
        initValkyrienSkies();
        try {
            // The probes are tried in a fixed order of preference, and the first one that resolved
            // decides the result.
            if (vsGetShipManagingBlock != null)
                return vsGetShipManagingBlock.invoke(null, level, pos) != null;
            if (vsGetShipManagingPos != null)
                return vsGetShipManagingPos.invoke(null, level, pos) != null;
            if (vsIsBlockInShipyard != null)
                return Boolean.TRUE.equals(vsIsBlockInShipyard.invoke(null, level, pos));
        } catch (Throwable ignored) {}
        // Fallback: treat positions far out in the shipyard region as ship blocks
        int x = pos.getX(), z = pos.getZ();
        // This is reached when no probe resolved or an invoke threw; for example x = 70000 or z =
        // -65536 returns true.
        return Math.abs(x) >= 65536 || Math.abs(z) >= 65536;
    }

    /**
     * A true result means the entity is not an ordinary block in the client's current level: a
     * null entity or level, a different level, a virtual-looking level class, an isVirtual() that
     * returns true, or a ship position.
     */
    public static boolean isVirtualOrOnShip(BlockEntity be) {
        if (be == null) return true;
        Level level = be.getLevel();
        if (level == null) return true;

        Minecraft mc = Minecraft.getInstance();
        // This is skipped while the client has no level loaded.
        if (mc.level != null && level != mc.level) return true;

        String className = level.getClass().getName();
        // The match runs on the fully qualified name, so package names containing these words also
        // match.
        if (className.contains("Virtual") || className.contains("Contraption")
                || className.contains("Ship") || className.contains("Ponder")) return true;

        try {
            // Only a public no-argument isVirtual is found, and its absence throws and is ignored.
            Method m = be.getClass().getMethod("isVirtual");
            if (Boolean.TRUE.equals(m.invoke(be))) return true;
        } catch (Throwable ignored) {}

        return isOnVSShip(level, be.getBlockPos());
    }
}
