/*
 * Removes the reminder at the position captured when its row was bound. It drops the row from the
 * swipe manager's shown layouts, reports the item id, removes the entry and notifies the
 * RecyclerView. It calls onListEmpty once no entries remain.
 */
package com.evvidor.team.adapter.list;

import android.view.View;

final class ReminderRemoveClickListener implements View.OnClickListener {

    void onClick()
    {
        adapter.mItemManger.removeShownLayouts(holder.binding.swipeLayout);
        if(adapter.listener != null) {
            // The id is read before removal, because the entry is gone afterwards.
            adapter.listener.onItemRemoved(adapter.favorites.get(position).getItem_id());
        }
        adapter.favorites.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds rows from the removed position onward so their click listeners take their new
        // positions.
        adapter.notifyItemRangeChanged(position, adapter.favorites.size());
        // Example: removing position 4 from five items leaves four, so position 3 is now last and
        // is rebound to show the footer.
        if(position > 0 && position == adapter.favorites.size()) {
            // The row before the removed last one becomes the new last row and is rebound too.
            adapter.notifyItemChanged(position - 1);
        }
        adapter.mItemManger.closeAllItems();
        if(adapter.favorites.size() == 0 && adapter.listener != null) {
            adapter.listener.onListEmpty();
        }

    }

    ReminderRemoveClickListener(ReminderFavoriteAdapter paramReminderAdapter, ReminderFavoriteAdapter.ReminderViewHolder viewHolder, int position)
    {
        super();
        adapter = paramReminderAdapter;
        holder = viewHolder;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        this.onClick();
    }

    private final ReminderFavoriteAdapter adapter;
    private final ReminderFavoriteAdapter.ReminderViewHolder holder;
    private final int position;
}
