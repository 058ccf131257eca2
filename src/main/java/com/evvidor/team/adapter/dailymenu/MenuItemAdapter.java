/*
 * Adapts a list of menu items into rows of a single view type, each inflated from one layout and
 * bound to a MenuItemView2. SectionAdapter sets items, listener and qtyEditable directly and then
 * notifies. onBindViewHolder hands each row its item, the editable flag and the listener. The row
 * forwards view, add and remove events from the MenuItemView2 to the action listener and also
 * records a product-view analytics event.
 */
package com.evvidor.team.adapter.dailymenu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvidor.EvvidorException;
import com.evvidor.team.R;
import com.evvidor.team.activity.menu.customviews.MenuItemView2;
import com.evvidor.team.activity.menu.model.MenuItemData;
import com.evvidor.team.databinding.MenuItemBinding;
import com.evvidor.team.pojo.v7.MenuItemPojo;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.List;

public final class MenuItemAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks a host receives for user actions on an item view; each one is skipped while the
     * row's listener is null.
     */
    public interface MenuItemActionListener {
        void onItemViewed(int position, MenuItemView2 view, MenuItemPojo model);

        void onItemAdded(MenuItemView2 view, MenuItemPojo model);

        void onItemRemoved(MenuItemView2 view, MenuItemPojo model);
    }

    List<MenuItemPojo> items = new ArrayList<>();
    MenuItemActionListener listener;
    /**
     * Fixed at 0 and returned for every position by getItemViewType, so onCreateViewHolder only
     * ever receives this value.
     */
    private int viewType = 0;
    /**
     * Passed to each row's bind as its isCartMode argument.
     */
    boolean qtyEditable = true;

    public MenuItemAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BaseMenuItemViewHolder viewHolder = (BaseMenuItemViewHolder) holder;
        // A position past the end of items leaves the row with whatever it showed before.
        if (position < items.size()) viewHolder.bind(position, items.get(position), qtyEditable, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseMenuItemViewHolder holder = null;
        // Rejects any type other than the fixed one with an EvvidorException.
        if (viewType != this.viewType) throw new EvvidorException("Not supported view type: " + viewType);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final MenuItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_daily_menu_item, parent, false);
        holder = new MenuItemViewHolder(binding);
        return holder;
    }

    public static final class MenuItemViewHolder extends BaseMenuItemViewHolder {
        private MenuItemActionListener listener;
        private MenuItemBinding binding;

        public MenuItemViewHolder(MenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(final int position, final MenuItemPojo item, boolean isCartMode, MenuItemActionListener listener) {
            // Stored in the holder so the callbacks below use the listener from the most recent
            // bind.
            this.listener = listener;
            final Context context = binding.getRoot().getContext();
            item.getOrFetchDetails();
            binding.menuItemView.bind(item, isCartMode);
            // A new listener is set on every bind and replaces the old one, so the callbacks
            // capture this bind's position and item.
            binding.menuItemView.setOnMenuItemListener(new MenuItemView2.Listener() {
                @Override
                public void onItemIdSelected(long itemId) {
                    if (MenuItemViewHolder.this.listener != null) {
                        MenuItemViewHolder.this.listener.onItemViewed(position, MenuItemViewHolder.this.binding.menuItemView, item);
                    }
                    // The analytics event is sent even when no action listener is set.
                    Analytics.with(context).track("Viewed Product", new Properties().putValue("item_name", item.getName()).putValue("category", "menu"));
                }

                @Override
                public void onItemAdded(MenuItemData model, MenuItemView2 view) {
                    if (MenuItemViewHolder.this.listener != null) {

                        // The spinner is hidden only when a listener will handle the add; without
                        // one the view is left as it is.
                        MenuItemViewHolder.this.binding.menuItemView.hideAddSpinner();
                        MenuItemViewHolder.this.listener.onItemAdded(MenuItemViewHolder.this.binding.menuItemView, item);
                    }
                }

                @Override
                public void onItemRemoved(MenuItemData model, MenuItemView2 view) {
                    if (MenuItemViewHolder.this.listener != null) {

                        MenuItemViewHolder.this.binding.menuItemView.hideAddSpinner();
                        // Removal also turns off the view's removable state before the host is
                        // told.
                        MenuItemViewHolder.this.binding.menuItemView.setRemovable(false);
                        MenuItemViewHolder.this.listener.onItemRemoved(MenuItemViewHolder.this.binding.menuItemView, item);
                    }
                }
            });

        }
    }

    /**
     * Common base that lets onBindViewHolder cast any row and call bind without knowing the
     * concrete holder.
     */
    abstract static class BaseMenuItemViewHolder extends RecyclerView.ViewHolder {
        public BaseMenuItemViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(int position, MenuItemPojo model, boolean editable, MenuItemActionListener listener);
    }
}
