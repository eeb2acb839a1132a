/*
 * A named top-level section that holds categories as its children; it starts with empty child and
 * value lists.
 */
package com.garlatia.mods.better_lib.configs.adapter;

import com.garlatia.mods.better_lib.configs.ConfigBase;

import java.util.ArrayList;

public class SectionConfig extends ConfigBase {
    private final String name;

    public SectionConfig(String name) {
        this.name = name;
        this.children = new ArrayList<>();
        this.allValues = new ArrayList<>();
    }

    @Override
    public String getName() {
        return name;
    }

    public void addCategory(ConfigBase category) {
        // children is an inherited field, so it is checked for null before use.
        if (this.children == null) {
            this.children = new ArrayList<>();
        }
        // A category already in the list, as judged by contains, is not added again.
        if (!this.children.contains(category)) {
            this.children.add(category);
        }
    }
}
