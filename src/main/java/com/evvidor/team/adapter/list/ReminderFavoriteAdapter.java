/*
 * Shows reminder favorites as swipeable RecyclerView rows. Each row has an image loaded through
 * Glide, a name and a delete button behind the swipe, and the last row can also show a show-more
 * footer. Clicks go to ReminderFooterClickListener and ReminderRemoveClickListener. These reach
 * back into the package-visible favorites list, listener and mItemManger to notify the
 * ReminderListener and update rows. The list passed to the constructor is held directly, so
 * removals change the caller's list.
 */
package com.evvidor.team.adapter.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.evvidor.team.R;
import com.evvidor.team.databinding.ReminderItemBinding;
import com.evvidor.team.pojo.ReminderFavorite;
import com.evvidor.team.utility.ImageLoader;
import com.evvidor.team.utility.ImageUtils;
import com.evvidor.team.utility.PlaceholderImageListener;

import java.util.List;

public final class ReminderFavoriteAdapter extends RecyclerSwipeAdapter {

    /**
     * Shared with the remove listener, which deletes entries from it by position.
     */
    List<ReminderFavorite> favorites;
    /**
     * May be null; both click listeners check for null before calling it.
     */
    ReminderListener listener;

    /**
     * When true, the show-more button appears on the last row only.
     */
    private boolean showFooter;

    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        ReminderItemBinding binding;
        public ReminderViewHolder(ReminderItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    float startX = Float.NaN;
    float startY = Float.NaN;

    /**
     * Captured in onCreateViewHolder and used for Glide in onBindViewHolder, so binding relies on
     * a holder having been created first.
     */
    private Context context;

    public ReminderFavoriteAdapter(List<ReminderFavorite> reminders, ReminderFavoriteAdapter.ReminderListener reminderListener, boolean showFooter)
    {
        favorites = reminders;
        listener = reminderListener;
        this.showFooter = showFooter;
    }

    @Override
    public final int getItemCount() {
        return favorites.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        context = parent.getContext();
        ReminderItemBinding binding = ReminderItemBinding.inflate(LayoutInflater.from(context), parent);
        return new ReminderViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReminderViewHolder viewHolder = (ReminderViewHolder)holder;

        // Only the row at the last index shows the footer, and every other row hides it explicitly
        // because rows are recycled. Example: with three favorites and showFooter set, only
        // position 2 shows it.
        if (position == favorites.size() - 1 && showFooter) {
            viewHolder.binding.showMoreButton.setVisibility(View.VISIBLE);
            viewHolder.binding.showMoreButton.setOnClickListener(new ReminderFooterClickListener(this));
        }
        else {
            viewHolder.binding.showMoreButton.setVisibility(View.GONE);
        }

        ((ImageLoader) Glide.with(context)).load(favorites.get(position).getPhotos().getMenu_square__retina()).listener(new PlaceholderImageListener<Drawable>() {
            @Override
            public final void onResource(Drawable resource) {
                // Images load asynchronously, so the image is set only if the holder still sits at
                // the same position; this stops a recycled row from showing an earlier item's
                // image.
                if (viewHolder.getLayoutPosition() == position) {
                    ImageUtils.setDrawableSafely(resource, viewHolder.binding.reminderImage);
                }
            }
        }).submit();
        viewHolder.binding.reminderName.setText(favorites.get(position).getName());
        viewHolder.binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        viewHolder.binding.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public final void onOpen(SwipeLayout layout) {
            }
        });
        // The listener captures this bind's position; after a removal, notifyItemRangeChanged
        // rebinds the following rows so their listeners get the shifted positions.
        viewHolder.binding.deleteButton.setOnClickListener(new ReminderRemoveClickListener(this, viewHolder, position));
        // Registers the row with the swipe library's item manager, which tracks each row's open or
        // closed state by position.
        mItemManger.bindView(viewHolder.itemView, position);
        viewHolder.binding.executePendingBindings();

    }

    @Override
    public final int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    /**
     * Host callbacks: removal reports the item id, onListEmpty follows the removal of the last
     * entry, and onFooterClicked follows a tap on the show-more button.
     */
    public interface ReminderListener {
        void onItemRemoved(int itemId);

        void onListEmpty();

        void onFooterClicked();
    }
}
