/*
 * Lays out items as a two-column grid with spacing, but only after enable() sets the flag; until
 * then the base decoration's offsets apply. The column comes from the parity of the layout
 * position, and every item gets double spacing below it.
 */
package com.evvidor.team.activity.review.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public boolean enabled;

    public GridSpacingDecoration(int s) {
        spacing = s;
    }

    // Two columns: full spacing at the outer edges, half spacing between the columns
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if(enabled){
            int position = parent.getChildLayoutPosition(view);
            // Even positions form the left column. With spacing 10, position 4 gets left 10 and
            // right 5, and position 5 gets left 5 and right 10.
            if(position % 2 == 0){
                outRect.left = spacing;
                outRect.right = (int) (spacing * 0.5);
            }else{
                outRect.left = (int) (spacing * 0.5);
                outRect.right = spacing;
            }

           outRect.bottom = spacing * 2;

        }else{
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    public final void enable(){
        enabled = true;
    }
}
