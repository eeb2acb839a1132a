/*
 * Shows a centred confirmation box with YES and NO areas over a dimmed screen, and returns to the
 * parent screen on either answer or on close. The press handler works out the same box geometry as
 * the draw method to hit-test the two areas. YES hands the action and target name, joined by a
 * space, to a call on the current client player before going back.
 */
package com.garlatia.mods.better_lib.util.common;

public class ConfirmActionScreen extends net.minecraft.class_437 {

    private final net.minecraft.class_437 parent;
    private final String targetName;
    private final String action;

    public ConfirmActionScreen(net.minecraft.class_437 parent, String targetName, String action) {
        super(net.minecraft.class_2561.method_43470("Confirm"));
        this.parent = parent;
        this.targetName = targetName;
        this.action = action;
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25422() { return true; }

    @Override
    public void method_25394(net.minecraft.class_332 gfx, int mouseX, int mouseY, float delta) {
        super.method_25394(gfx, mouseX, mouseY, delta);

        // Fond semi-transparent
        gfx.method_25296(0, 0, this.field_22789, this.field_22790, 0xAA000000, 0xAA000000);

        // Centred box; e.g. a 400 by 300 screen gives x 75 and y 90.
        int boxW = 250;
        int boxH = 120;
        int x = (this.field_22789 - boxW) / 2;
        int y = (this.field_22790 - boxH) / 2;

        // Bordure
        gfx.method_25294(x - 2, y - 2, x + boxW + 2, y + boxH + 2, 0xFFFFFFFF);
        gfx.method_25294(x, y, x + boxW, y + boxH, 0xDD000000);

        // Titre
        gfx.method_25300(this.field_22793,
                "Are you sure?",
                this.field_22789 / 2,
                y + 15,
                0xFFFFFF);

        // Texte
        gfx.method_25300(this.field_22793,
                "Do you want to " + action + " " + targetName + " ?",
                this.field_22789 / 2,
                y + 40,
                0xCCCCCC);

        // Bouton YES
        gfx.method_25294(x + 30, y + 70, x + 110, y + 100, 0xAA44FF44);
        // Labels sit at the middle of their areas: 70 between 30 and 110, and 180 between 140 and
        // 220.
        gfx.method_25300(this.field_22793,
                "YES",
                x + 70, y + 82,
                0xFFFFFF);

        // Bouton NO
        gfx.method_25294(x + 140, y + 70, x + 220, y + 100, 0xAAFF4444);
        gfx.method_25300(this.field_22793,
                "NO",
                x + 180, y + 82,
                0xFFFFFF);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {

        // These sizes and offsets must match the draw method, or presses would miss the drawn
        // areas.
        int boxW = 250;
        int boxH = 120;
        int x = (this.field_22789 - boxW) / 2;
        int y = (this.field_22790 - boxH) / 2;

        // YES
        if (mouseX >= x + 30 && mouseX <= x + 110 &&
                mouseY >= y + 70 && mouseY <= y + 100) {

            // Example: action "kick" and target "player2" send "kick player2"; the button index is
            // not checked, so any button triggers it.
            net.minecraft.class_310.method_1551()
                    .field_1724
                    .field_3944
                    .method_45730(action + " " + targetName);

            this.field_22787.method_1507(parent);
            return true;
        }

        // NO
        if (mouseX >= x + 140 && mouseX <= x + 220 &&
                mouseY >= y + 70 && mouseY <= y + 100) {

            this.field_22787.method_1507(parent);
            return true;
        }

        // Presses outside both areas fall through to the default handling.
        return super.method_25402(mouseX, mouseY, button);
    }
}
