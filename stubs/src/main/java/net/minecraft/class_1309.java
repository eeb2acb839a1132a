// Stand-in for Minecraft's living entity (Fabric intermediary names): attributes, health, equipment
// and attacker are kept; damage asks Fabric's ALLOW_DAMAGE first and fires AFTER_DAMAGE once dealt; death drops the loot and the
// experience, then fires AFTER_DEATH, as Fabric does. A hit starts the hurt cooldown (20 ticks): in its first
// half a later hit deals only what it has above the last one, as in the game. Armour is not modelled.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private class_1309 attacker;
    private boolean dead;
    private int hurtCooldown;
    private float lastDamage;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        addAttribute(class_5134.field_23716, 20);
        addAttribute(class_5134.field_23718, 0);
        addAttribute(class_5134.field_23719, 0.7);
        addAttribute(class_5134.field_23724, 0);
        health = method_6063();
    }

    /** Gives this kind of entity an attribute with its base value. */
    protected void addAttribute(class_1320 attribute, double base) {
        attributes.put(attribute, new class_1324(attribute, base));
    }

    /** The entity's attribute, or null where its kind has none. */
    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    /** All attributes the entity has. */
    public Collection<class_1324> attributeInstances() {
        return attributes.values();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_5996(class_5134.field_23716).method_6194();
    }

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
    }

    public class_1309 method_6065() {
        return attacker;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public boolean method_29504() {
        return dead;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (dead || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        float dealt = amount;
        if (hurtCooldown > 10) {
            if (amount <= lastDamage) {
                return false;
            }
            dealt = amount - lastDamage;
        } else {
            hurtCooldown = 20;
        }
        lastDamage = amount;
        if (source.method_5529() instanceof class_1309 living) {
            attacker = living;
        }
        method_6033(health - dealt);
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, dealt, false);
        if (health <= 0) {
            method_6078(source);
        }
        return true;
    }

    /** One tick: the hurt cooldown counts down too. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (hurtCooldown > 0) {
            hurtCooldown--;
        }
    }

    /** Dies: drops loot and experience, then Fabric's AFTER_DEATH; the body is removed. */
    public void method_6078(class_1282 source) {
        if (dead) {
            return;
        }
        dead = true;
        health = 0;
        if (method_73183() instanceof class_3218 world) {
            method_16077(world, source, source.method_5529() instanceof class_3222);
            class_1303.method_31493(world, method_73189(), method_6110());
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        method_31472();
    }

    /** Drops the loot of this kind of entity. */
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
    }

    /** The experience dropped at death. */
    protected int method_6110() {
        return 0;
    }
}
