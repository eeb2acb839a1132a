/*
 * Checks that Create Extra Casing registers its blocks and that the belt mixin makes a belt
 * carrying an extra casing break with that casing's particles. The mixin's two handlers are called
 * through reflection in the order the applied mixin uses inside setCasingType: first the handler
 * that saves the casing type, then the particle handler that reads what was saved.
 */
package com.garlatia.mods.create_extra_casing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.garlatia.mods.create_extra_casing.mixins.BeltBlockEntityMixin;
import com.garlatia.mods.create_extra_casing.registry.CECBlocks;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import example.ExampleHost;
import java.lang.reflect.Method;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class CreateExtraCasingTest {
    /** Runs the mixin's two handlers as the applied mixin does inside setCasingType; returns the particle id. */
    private static int particleAfterSetCasing(BeltBlockEntity.CasingType type, int createsId) throws Exception {
        // The anonymous subclass returns no controller, so the handlers run on this object alone.
        BeltBlockEntityMixin belt = new BeltBlockEntityMixin() {
            @Override
            public BeltBlockEntity getControllerBE() {
                return null;
            }
        };
        Method save = BeltBlockEntityMixin.class.getDeclaredMethod("encased$saveNewCasing", BeltBlockEntity.CasingType.class, CallbackInfo.class);
        Method particle = BeltBlockEntityMixin.class.getDeclaredMethod("encased$changeParticle", int.class);
        save.setAccessible(true);
        particle.setAccessible(true);
        // The CallbackInfo is named for setCasingType and cannot be cancelled. Saving must come
        // before the particle call, because the particle result depends on the saved type.
        save.invoke(belt, type, new CallbackInfo("setCasingType", false));
        // createsId stands for the id that Create computed on its own. Extra casing types replace
        // it, and Create's types pass it through unchanged.
        return (int) particle.invoke(belt, createsId);
    }

    @Test
    void extraCasingOnABeltBreaksWithThatCasingsParticles() throws Exception {
        ExampleHost host = ExampleHost.start("neoforge");
        // All 33 blocks are registered under the mod's namespace in the block registry.
        assertEquals(33, host.registries.get("minecraft:block").get("create_extra_casing").size());

        int red = Block.getId(CECBlocks.RED_CASING.getDefaultState());
        int redBrass = Block.getId(CECBlocks.RED_BRASS_CASING.getDefaultState());
        // The two red casings have different ids, so the assertions below show that each belt type
        // maps to its own casing and not to a shared one.
        assertNotEquals(red, redBrass);
        // The 1 passed in is ignored for extra casings, which return the id of their casing
        // block's default state.
        assertEquals(red, particleAfterSetCasing(CECBlocks.RED_BELT_CASING, 1));
        assertEquals(redBrass, particleAfterSetCasing(CECBlocks.RED_BELT_BRASS_CASING, 1));
        assertEquals(Block.getId(CECBlocks.LIGHT_BLUE_BRASS_CASING.getDefaultState()), particleAfterSetCasing(CECBlocks.LIGHT_BLUE_BELT_BRASS_CASING, 1));
        assertEquals(Block.getId(CECBlocks.RGB_BRASS_CASING.getDefaultState()), particleAfterSetCasing(CECBlocks.RGB_BELT_BRASS_CASING, 1));
        // Create's own casing types keep the id Create computed.
        assertEquals(41, particleAfterSetCasing(BeltBlockEntity.CasingType.BRASS, 41));
    }
}
