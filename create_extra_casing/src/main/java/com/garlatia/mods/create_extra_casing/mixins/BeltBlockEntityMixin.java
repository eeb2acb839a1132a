/*
 * Changes the particles a Create belt shows when its casing type is set, so that the mod's
 * coloured casings break with their own block texture. The HEAD injection on setCasingType stores
 * the incoming casing type in a field that only this mixin adds. Later in the same call,
 * setCasingType invokes Level.levelEvent, and the ModifyArg handler reads that field and swaps the
 * event's integer data for the block-state id of the matching plain or brass colour casing block.
 * The saved field is the only state the two handlers share, and it is written at the start of each
 * invocation, before the event call, so the swap sees the type being applied. Types not listed
 * pass the original value through unchanged.
 */
package com.garlatia.mods.create_extra_casing.mixins;

import com.garlatia.mods.create_extra_casing.registry.CECBlocks;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;

import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The mixin class is abstract so the shadowed abstract method can be declared without a body; its
 * members are merged into BeltBlockEntity, so `this` is the belt block entity itself.
 */
@Mixin(BeltBlockEntity.class)
public abstract class BeltBlockEntityMixin {


    @Shadow
    public abstract BeltBlockEntity getControllerBE();

    @Shadow
    public BeltBlockEntity.CasingType casing;

    /**
     * Holds the casing type passed to the most recent setCasingType call. It stays null until the
     * first call, and each call overwrites it, so it keeps no history. The createCasing$ prefix
     * keeps the name from clashing with fields of the target class or of other mixins.
     */
    @Unique
    public BeltBlockEntity.CasingType createCasing$newCasing;


    /**
     * Runs at the head of setCasingType, before any of its body, so the type is stored before the
     * levelEvent call that the particle handler rewrites. remap = false makes Mixin look up
     * setCasingType by exactly that name, because it is a Create method rather than a mapped
     * Minecraft one.
     */
    @Inject(method = "setCasingType", at = @At("HEAD"), remap = false)
    private void encased$saveNewCasing(BeltBlockEntity.CasingType type, CallbackInfo ci) {
        this.createCasing$newCasing = type;
    }

    // Swaps the block-break particle state for the matching extra casing block.
    @ModifyArg(method = "setCasingType", remap = false, at
            = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;levelEvent(ILnet/minecraft/core/BlockPos;I)V"), index = 2)
    private int encased$changeParticle(int old) {
        // Index 2 selects the third argument of levelEvent, the integer data sent with the event,
        // and the replacement is a block-state id from Block.getId. Each branch compares the saved
        // type with one extra belt casing and returns the id of the default state of that colour's
        // casing block; the first match wins. For example, a saved type equal to BLUE_BELT_CASING
        // yields Block.getId of BLUE_CASING's default state instead of the value setCasingType
        // passed.
        if (this.createCasing$newCasing.equals(CECBlocks.RED_BELT_CASING)) {
            return Block.getId(CECBlocks.RED_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.WHITE_BELT_CASING)) {
            return Block.getId(CECBlocks.WHITE_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.BLACK_BELT_CASING)) {
            return Block.getId(CECBlocks.BLACK_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.GRAY_BELT_CASING)) {
            return Block.getId(CECBlocks.GRAY_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.LIGHT_GRAY_BELT_CASING)) {
            return Block.getId(CECBlocks.LIGHT_GRAY_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.BLUE_BELT_CASING)) {
            return Block.getId(CECBlocks.BLUE_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.LIGHT_BLUE_BELT_CASING)) {
            return Block.getId(CECBlocks.LIGHT_BLUE_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.GREEN_BELT_CASING)) {
            return Block.getId(CECBlocks.GREEN_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.LIME_BELT_CASING)) {
            return Block.getId(CECBlocks.LIME_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.CYAN_BELT_CASING)) {
            return Block.getId(CECBlocks.CYAN_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.ORANGE_BELT_CASING)) {
            return Block.getId(CECBlocks.ORANGE_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.MAGENTA_BELT_CASING)) {
            return Block.getId(CECBlocks.MAGENTA_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.PINK_BELT_CASING)) {
            return Block.getId(CECBlocks.PINK_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.PURPLE_BELT_CASING)) {
            return Block.getId(CECBlocks.PURPLE_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.BROWN_BELT_CASING)) {
            return Block.getId(CECBlocks.BROWN_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.YELLOW_BELT_CASING)) {
            return Block.getId(CECBlocks.YELLOW_CASING.getDefaultState());
        }
        // The RGB colour has only a brass casing block, so the plain RGB belt casing breaks with its particles.
        if (this.createCasing$newCasing.equals(CECBlocks.RGB_BELT_CASING)) {
            return Block.getId(CECBlocks.RGB_BRASS_CASING.getDefaultState());
        }

        // Brass belt casings map to the brass casing block of the same colour, following the same
        // pattern as the plain casings above.
        if (this.createCasing$newCasing.equals(CECBlocks.RED_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.RED_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.WHITE_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.WHITE_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.BLACK_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.BLACK_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.GRAY_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.GRAY_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.LIGHT_GRAY_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.LIGHT_GRAY_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.BLUE_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.BLUE_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.LIGHT_BLUE_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.LIGHT_BLUE_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.GREEN_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.GREEN_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.LIME_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.LIME_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.CYAN_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.CYAN_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.ORANGE_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.ORANGE_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.MAGENTA_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.MAGENTA_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.PINK_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.PINK_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.PURPLE_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.PURPLE_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.BROWN_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.BROWN_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.YELLOW_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.YELLOW_BRASS_CASING.getDefaultState());
        }
        if (this.createCasing$newCasing.equals(CECBlocks.RGB_BELT_BRASS_CASING)) {
            return Block.getId(CECBlocks.RGB_BRASS_CASING.getDefaultState());
        }

        // Any type not matched above keeps the value setCasingType passed to levelEvent, so its
        // particles stay as they were.
        return old;


    }

}
