// Stand-in for Minecraft's entity: its id, the tags set on it, its level, position and yaw, and the
// data mods persist on it (Forge's getPersistentData). SRG-named (m_NNNN_) members are the same
// members under Forge's production names.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new LinkedHashSet<>();
    /**
     * Null until setLevel is called; Minecraft's entities get their level in the constructor.
     */
    private Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private final CompoundTag persistentData = new CompoundTag();

    public UUID getUUID() {
        return uuid;
    }

    public Set<String> getTags() {
        return tags;
    }

    /**
     * No cap here; Minecraft refuses a new tag, returning false, once the entity has 1024.
     */
    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    public Set<String> m_19880_() {
        return getTags();
    }

    public boolean m_20049_(String tag) {
        return addTag(tag);
    }

    public Level m_9236_() {
        return level();
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
