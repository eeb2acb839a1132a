// Stand-in for Minecraft's compound NBT tag: named values. SRG-named (m_NNNN_) members are the same
// members under Forge's production names.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    /** getCompound: the compound stored under the key, or a new empty one that is not stored. */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    /** getBoolean: false when the key holds no boolean. */
    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    /** putBoolean */
    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    /** put: returns the tag the key held before. */
    public Tag m_128365_(String key, Tag value) {
        return values.put(key, value) instanceof Tag previous ? previous : null;
    }
}
