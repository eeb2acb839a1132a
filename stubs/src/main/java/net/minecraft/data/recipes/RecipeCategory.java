// Stand-in for Minecraft's recipe categories, each with the crafting book category its recipes show under.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    TRANSPORTATION("misc");

    private final String bookCategory;

    RecipeCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    public String bookCategory() {
        return bookCategory;
    }
}
