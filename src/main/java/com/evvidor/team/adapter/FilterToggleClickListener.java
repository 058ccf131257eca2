/*
 * Click handler that flips the filter panel between shown and gone, and keeps the filter button's
 * selected flag equal to whether the panel is now open.
 */
package com.evvidor.team.adapter;

import android.view.View;

import com.evvidor.team.databinding.MenuFilterBinding;

/**
 * Opens the dietary filter panel under the menu's filter button, or closes it when open.
 */
public final class FilterToggleClickListener implements View.OnClickListener {
    private final BindingViewHolder<MenuFilterBinding> holder;

    public FilterToggleClickListener(BindingViewHolder<MenuFilterBinding> holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MenuFilterBinding binding = holder.binding;
        // INVISIBLE also counts as closed, so only a VISIBLE panel gets hidden; any other state
        // opens it.
        boolean open = binding.filterBody.getVisibility() != View.VISIBLE;
        binding.filterButton.selected = open;
        binding.filterBody.setVisibility(open ? View.VISIBLE : View.GONE);
    }
}
