/*
 * Sets horizontal offsets for a two-column grid interleaved with full-width section rows, whose
 * adapter positions come from sections. Section rows get no side offsets; other items get spacing
 * split by their column, counted from the nearest section above.
 */
package com.evvidor.team.fragment.controllers;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvidor.team.adapter.shipping.ShippingAdapter2;

import java.util.List;

public final class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private List<ShippingAdapter2.BannerItem> sections;
    private int columns;

    public SectionItemDecoration(int spacing, List<ShippingAdapter2.BannerItem> sections) {
        this.spacing = spacing;
        this.columns = 2; //hardcoded
        this.sections = sections;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){

        int position = parent.getChildLayoutPosition(view);

        //check that is is not a section row
        Boolean contains = false;

        for (ShippingAdapter2.BannerItem item : sections) {
            if (position == item.position) {
                contains = true;
                break;
            }
        }

        if (contains) {
            outRect.left = 0;
            outRect.right = 0;
            return;
        }

        //check what position is for that section
        int sectionPosition = 0;

        // Relies on sections being in ascending position order, since it stops at the first one
        // not above this item.
        for (ShippingAdapter2.BannerItem item : sections) {
            if (position > item.position) {
                sectionPosition = item.position;
            } else {
                break;
            }
        }

        // Example: sections at 0 and 5, spacing 16; position 6 gives column 0, left 16, right 8;
        // position 7 gives column 1, left 8, right 16.
        int correctedPosition = position - sectionPosition - 1;
        int modulo = correctedPosition % columns;

        outRect.left = spacing - modulo * spacing / columns;
        outRect.right = (modulo + 1) * spacing / columns;
    }


}
