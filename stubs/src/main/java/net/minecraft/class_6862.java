// Stand-in for Minecraft's tag key (Fabric intermediary names): its id and the ids the tag holds.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(String id, Set<String> members) {
}
