/*
 * Reports which row should be selected as a list laid out by DailyMenuLayoutManager scrolls. On
 * each scroll it looks for a child that overlaps the list area narrowed by scrollPadding at both
 * ends. It searches from the bottom when scrolling down and from the top otherwise. It passes that
 * child's adapter position, or -1, to onPositionSelected for subclasses to handle.
 */
package com.evvidor.team.fragment.controllers;

import android.content.Context;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.utility.DimensionUtils;

public abstract class MenuTabScrollListener extends RecyclerView.OnScrollListener{

    /**
     * Static, so every instance shares it and the most recently constructed listener sets it.
     */
    private static int scrollPadding;

    private boolean atTop = false;

    public MenuTabScrollListener() {
        Context context = MunchApplication.getAppContext();
        int width = DimensionUtils.getScreenWidth(context);
        // Taller screens get a larger padding
        if ((float) DimensionUtils.getScreenHeight(context) / width <= 1.5) {
            scrollPadding = (int)(context.getResources().getDimension(R.dimen.menu_tab_recyclerview_scroll_padding));
        } else {
            scrollPadding = (int) (2.8 * (context.getResources().getDimension(R.dimen.menu_tab_recyclerview_scroll_padding)));
        }
    }

    @Override
    public void onScrolled(RecyclerView dailyMenuList, int dx, int dy) {
        if (dailyMenuList.getChildCount() > 0) {
            // Any other layout manager makes this cast throw ClassCastException.
            DailyMenuLayoutManager dailyMenuLayoutManager = (DailyMenuLayoutManager) dailyMenuList.getLayoutManager();
            int firstVisiblePosition = dailyMenuLayoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePosition != -1) {
                View childAt = dailyMenuLayoutManager.findViewByPosition(firstVisiblePosition);
                if (childAt != null) {
                    atTop = false;
                    if (childAt.getTop() == 0) {
                        atTop = true;
                    }
                    dailyMenuList.getScrollState();
                    // Scrolling down searches from the last child back, picking the lowest child
                    // in the band; any other dy, including zero, picks the highest.
                    if (dy > 0) {
                        childAt = findVisibleChild(dailyMenuLayoutManager, dailyMenuLayoutManager.getChildCount() - 1, -1);
                        onPositionSelected(childAt != null ? dailyMenuLayoutManager.getPosition(childAt) : -1);
                    } else {
                        childAt = findVisibleChild(dailyMenuLayoutManager, 0, dailyMenuLayoutManager.getChildCount());
                        onPositionSelected(childAt != null ? dailyMenuLayoutManager.getPosition(childAt) : -1);
                    }
                }
            }
        }
    }

    private static View findVisibleChild(RecyclerView.LayoutManager layoutManager, int fromIndex, int toIndex) {
        OrientationHelper helper = OrientationHelper.createOrientationHelper(layoutManager, RecyclerView.VERTICAL);
        // Example: with no list padding, a height of 1000 and scrollPadding 100, the band is 100
        // to 900; a child spanning 850 to 1100 matches, while one spanning 900 to 1100 does not.
        int start = helper.getStartAfterPadding() + scrollPadding;
        int end = helper.getEndAfterPadding() - scrollPadding;
        int next = toIndex > fromIndex ? 1 : -1;
        for (int i = fromIndex; i != toIndex; i += next) {
            View child = layoutManager.getChildAt(i);

            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            if (childStart < end && childEnd > start) {
                return child;
            }
        }

        return null;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public void onPositionSelected(int position) {
    }
}
