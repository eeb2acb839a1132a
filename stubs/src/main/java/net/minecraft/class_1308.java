// Stand-in for Minecraft's mob (Fabric intermediary names): goals, navigation, target, experience
// and guaranteed equipment drops. It implements mob_better_config's MobAccessor, as the mixin loader
// makes the game's class do.
package net.minecraft;

import com.garlatia.mods.mob_better_config.mixin.MobAccessor;
import java.util.EnumSet;
import java.util.Set;
import java.util.function.Predicate;

public class class_1308 extends class_1309 implements MobAccessor {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1408 field_6189;
    protected int field_6194 = 5;
    private final Set<class_1304> guaranteedDrops = EnumSet.noneOf(class_1304.class);
    private class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        addAttribute(class_5134.field_23717, 16);
        addAttribute(class_5134.field_23722, 0);
        field_6189 = new class_1409(this, world);
    }

    @Override
    public class_1355 getGoalSelector() {
        return field_6201;
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    /** Removes the goals that match. */
    public void method_47825(Predicate<class_1352> predicate) {
        field_6201.clear(predicate);
    }

    /** Makes the slot's item drop at death for sure. */
    public void method_25939(class_1304 slot) {
        guaranteedDrops.add(slot);
    }

    @Override
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
        for (class_1304 slot : guaranteedDrops) {
            if (!method_6118(slot).method_7960()) {
                method_5775(world, method_6118(slot));
                method_5673(slot, class_1799.field_8037);
            }
        }
    }

    @Override
    protected int method_6110() {
        return field_6194;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6201.tick();
    }
}
