/*
 * Holds one menu section row: a title, a description, a cart counter and a nested RecyclerView of
 * menu items driven by its own MenuItemAdapter. The constructor attaches both spacing decorations,
 * the adapter and snapping once. SectionAdapter then picks the layout manager and toggles the
 * decorations on each bind, and calls updateCartTotal through cartSubscription when quantities
 * change.
 */
package com.evvidor.team.adapter.dailymenu;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.activity.review.decoration.EdgeSpacingDecoration;
import com.evvidor.team.activity.review.decoration.GridSpacingDecoration;
import com.evvidor.team.databinding.SectionBinding;
import com.evvidor.team.pojo.v7.MenuItemPojo;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public final class HorizontalItemsViewHolder extends RecyclerView.ViewHolder {

    SectionBinding binding;
    MenuItemAdapter itemsAdapter = new MenuItemAdapter();
    /**
     * Starts as a no-op disposable so SectionAdapter can dispose it unconditionally before any
     * real subscription exists.
     */
    Disposable cartSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
    private SnapHelper snapHelper = new LinearSnapHelper();
    EdgeSpacingDecoration marginDecoration;
    GridSpacingDecoration spacingDecoration;

    public HorizontalItemsViewHolder(SectionBinding objectBinding) {
        super(objectBinding.getRoot());
        binding = objectBinding;
        Context context = binding.getRoot().getContext();
        marginDecoration = new EdgeSpacingDecoration((int) context.getResources().getDimension(R.dimen.global_margin_new));
        spacingDecoration = new GridSpacingDecoration((int) context.getResources().getDimension(R.dimen.menu_item_spacing_half));
        // Both decorations stay attached for the holder's life; only their enabled flags are
        // switched for each layout mode.
        binding.horizontalRecycler.addItemDecoration(marginDecoration);
        binding.horizontalRecycler.addItemDecoration(spacingDecoration);
        binding.horizontalRecycler.setAdapter(itemsAdapter);
        snapHelper.attachToRecyclerView(binding.horizontalRecycler);
    }

    /**
     * Sums each item's cart quantity; for example quantities 2, 0 and 1 give "3 IN YOUR CART". An
     * empty list or all zeros gives 0 and hides the counter.
     */
    public void updateCartTotal(List<MenuItemPojo> items) {
        int sectionQty = 0;
        for (MenuItemPojo mItem : items) {
            sectionQty = sectionQty + mItem.getCartQty();
        }

        binding.sectionCounter.setText(sectionQty + " IN YOUR CART");

        if (sectionQty > 0) {
            binding.sectionCounter.setVisibility(View.VISIBLE);
        } else {
            binding.sectionCounter.setVisibility(View.GONE);
        }

        // Rebinds every item view so each one shows its updated quantity.
        itemsAdapter.notifyDataSetChanged();

    }
}
