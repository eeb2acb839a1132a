/*
 * Marks a plain config class: the mod whose config directory holds its file, and the file's name.
 */
package com.garlatia.mods.better_lib.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {
    String modid() default "";

    String name() default "";
}
