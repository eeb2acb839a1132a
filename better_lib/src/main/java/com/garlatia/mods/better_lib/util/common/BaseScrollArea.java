/*
 * Holds rows of equal height stacked top to bottom, shifts them up by a scroll offset, and passes
 * input and drawing on to them. The scroll offset stays between zero and the total row height
 * minus the visible height. Presses are matched against each row's on-screen band. Release, drag,
 * key and character events go to the rows in list order until one returns true. Drawing skips rows
 * that lie wholly outside the area, then adds a scrollbar when the content is taller than the
 * area.
 */
package com.garlatia.mods.better_lib.util.common;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScrollArea<R extends BaseRow>
        extends net.minecraft.class_339 {

    /**
     * Rows in display order; row i starts rowHeight * i pixels below the scrolled content top.
     */
    protected final List<R> rows = new ArrayList<>();
    /**
     * Pixels the content is shifted upward; clear resets it so a shorter list never opens past its
     * end.
     */
    protected int scroll = 0;
    protected final int rowHeight;

    public BaseScrollArea(int x, int y, int w, int h, int rowHeight) {
        super(x, y, w, h, net.minecraft.class_2561.method_43473());
        this.rowHeight = rowHeight;
    }

    public void clear() {
        rows.clear();
        scroll = 0;
    }

    public void addRow(R row) {
        rows.add(row);
    }

    @Override
    protected void method_47399(net.minecraft.class_6382 output) {

    }

    @Override
    public boolean method_25401(double mx, double my, double dx, double dy) {
        int total = rows.size() * rowHeight;
        // Example: 10 rows of 20 px in a 120 px area give total 200 and max 80; a dy of 1 lowers
        // scroll by 20, clamped to 0..80.
        int max = Math.max(0, total - this.field_22759);

        scroll = net.minecraft.class_3532.method_15340(
                scroll - (int)(dy * 20),
                0,
                max
        );
        // Returns true even when clamping leaves scroll unchanged.
        return true;
    }

    @Override
    public boolean method_25402(double mx, double my, int btn) {
        if (btn != 0) return false;
        if (my < this.method_46427() || my > this.method_46427() + this.field_22759) return false;

        // y is the screen top of the current row; it advances for every row, hit or not.
        int y = this.method_46427() - scroll;

        for (R row : rows) {
            // Both edges are inclusive, so a point on a shared border tests two rows, and the
            // first whose click returns true wins.
            if (my >= y && my <= y + rowHeight
                    && mx >= this.method_46426()
                    && mx <= this.method_46426() + this.field_22758) {

                if (row.click(mx, my))
                    return true;
            }
            y += rowHeight;
        }
        return false;
    }

    @Override
    public boolean method_25406(double mx, double my, int btn) {
        // Unlike presses, these events reach rows with no position check.
        for (R r : rows)
            if (r.mouseReleased(mx, my, btn))
                return true;
        return false;
    }

    @Override
    public boolean method_25403(double mx, double my, int btn, double dx, double dy) {
        for (R r : rows)
            if (r.mouseDragged(mx, my, btn, dx, dy))
                return true;
        return false;
    }

    @Override
    public boolean method_25404(int key, int scan, int mod) {
        for (R r : rows)
            if (r.keyPressed(key, scan, mod))
                return true;
        return false;
    }

    @Override
    public boolean method_25400(char c, int mod) {
        for (R r : rows)
            if (r.charTyped(c, mod))
                return true;
        return false;
    }

    @Override
    public void method_48579(
            net.minecraft.class_332 gfx,
            int mx,
            int my,
            float pt
    ) {
        int y = this.method_46427() - scroll;
        int top = this.method_46427();
        int bottom = this.method_46427() + this.field_22759;

        for (R row : rows) {
            // A row is drawn if any part overlaps the area; partly visible rows are not clipped
            // here.
            if (y + rowHeight > top && y < bottom) {
                row.render(
                        gfx,
                        this.method_46426(),
                        y,
                        this.field_22758,
                        rowHeight,
                        mx,
                        my
                );
            }
            y += rowHeight;
        }

        drawScrollbar(gfx);
    }

    private void drawScrollbar(net.minecraft.class_332 gfx) {
        int total = rows.size() * rowHeight;
        if (total <= this.field_22759) return;

        // Track is 6 px wide, leaving 2 px to the right edge.
        int barX = this.method_46426() + this.field_22758 - 8;

        gfx.method_25294(
                barX,
                this.method_46427(),
                barX + 6,
                this.method_46427() + this.field_22759,
                0x44000000
        );

        float p = scroll / (float)(total - this.field_22759);
        // Example: height 120, total 200, scroll 40 give p 0.5, thumb max(20, 72) = 72, and ty =
        // top + 24.
        int thumb = Math.max(20, (this.field_22759 * this.field_22759) / total);
        int ty = this.method_46427() + (int)((this.field_22759 - thumb) * p);

        gfx.method_25294(
                barX,
                ty,
                barX + 6,
                ty + thumb,
                0xFFFFAA00
        );
    }
}
