package com.evvidor.team.activity.review.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds horizontal spacing to a single row of items; all offsets stay zero until enabled is set.
 */
public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public boolean enabled;

    public EdgeSpacingDecoration(int s) {
        spacing = s;
    }

    /**
     * When enabled, puts half the spacing on both sides of every item and the full
     * spacing on the outer side of the first and the last item.
     */

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if(enabled){
            outRect.left = (int) (spacing * 0.5);
            outRect.right = (int) (spacing * 0.5);

            // Adapter position, not layout position, decides which item is first or last.
            int pos = parent.getChildAdapterPosition(view);

            // A lone item is only position 0, so it gets the full left spacing but only half on
            // the right.
            if(pos == 0)
                outRect.left = spacing;
            else if(pos == parent.getAdapter().getItemCount() - 1){
                outRect.right = spacing;
            }
        }else{
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
