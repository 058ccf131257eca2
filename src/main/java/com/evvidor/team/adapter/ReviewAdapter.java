/*
 * RecyclerView adapter for the order review list. Positions below orderedItems.size() are item
 * rows, and the one position after them is the footer. Each bind builds a new view model whose
 * listener captures that position's item. An edit changes that item object and then passes the
 * whole list on. If reviewListener is null, edits still change the items but no one is told.
 */
package com.evvidor.team.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.databinding.ReviewFooterBinding;
import com.evvidor.team.databinding.ReviewItemBinding;
import com.evvidor.team.pojo.ReviewForItem;
import com.evvidor.team.pojo.ReviewOrderedItemPojo;
import com.evvidor.team.viewmodel.review.ReviewActionViewModel;
import com.evvidor.team.viewmodel.review.ReviewItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One review row per ordered item, then a footer row. Star and comment edits are written onto the
 * ordered item and reported through reviewListener.
 */
public final class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    /**
     * The adapter reads this list directly and holds no copy of it. After you replace or change
     * it, call a RecyclerView notify method so the row count and rows follow.
     */
    public List<ReviewOrderedItemPojo> orderedItems;
    public List<String> improvementOptions;
    public ReviewListener reviewListener;

    public ReviewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer. Otherwise one extra position
        // holds the footer, so 3 items give 4 positions.
        return orderedItems == null ? 0 : orderedItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this only for positions below getItemCount, which is 0 while
        // orderedItems is null, so the list is not null here. With 3 items, positions 0 to 2 are
        // item rows and 3 is the footer.
        return position < orderedItems.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ITEM) {
            ReviewItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.review_item, parent, false);
            return new ItemViewHolder(binding);
        }
        ReviewFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.review_footer, parent, false);
        return new FooterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ReviewOrderedItemPojo item = orderedItems.get(position);
            ReviewItemViewModel viewModel = new ReviewItemViewModel(context, item, improvementOptions);
            // Each bind creates a new listener that holds this item, so edits made on a reused row
            // go to the item the row now shows.
            viewModel.listener = new ItemReviewListener(item);
            ((ItemViewHolder) holder).binding.setViewModel(viewModel);
            ((ItemViewHolder) holder).binding.executePendingBindings();
        } else {
            ReviewActionViewModel viewModel = new ReviewActionViewModel();
            viewModel.listener = new FooterActionListener();
            ((FooterViewHolder) holder).binding.setViewModel(viewModel);
            ((FooterViewHolder) holder).binding.executePendingBindings();
        }
    }

    public interface ReviewListener {
        void onReviewsChanged(List<ReviewOrderedItemPojo> orderedItems);

        void onFooterAction();
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final ReviewItemBinding binding;

        ItemViewHolder(ReviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static final class FooterViewHolder extends RecyclerView.ViewHolder {
        final ReviewFooterBinding binding;

        FooterViewHolder(ReviewFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The first rating creates the item's review; comments are kept only once a review exists.
     */
    final class ItemReviewListener implements ReviewItemViewModel.ReviewItemListener {
        private final ReviewOrderedItemPojo item;

        ItemReviewListener(ReviewOrderedItemPojo item) {
            this.item = item;
        }

        @Override
        public void onStarsChanged(int stars) {
            if (item.getReview() == null) {
                // The first rating creates a ReviewForItem from the stars, three nulls and an
                // empty ArrayList; the next line then sets the same stars value again.
                item.setReview(new ReviewForItem(null, null, stars, null, new ArrayList<String>()));
            }
            // This runs for both new and existing reviews, so a later rating overwrites the
            // earlier stars.
            item.getReview().setStars(stars);
            notifyReviewsChanged();
        }

        @Override
        public void onCommentChanged(String comment) {
            // Without a review, the comment is dropped and onReviewsChanged does not fire either.
            if (item.getReview() != null) {
                item.getReview().setComment(comment);
                notifyReviewsChanged();
            }
        }
    }

    final class FooterActionListener implements ReviewActionViewModel.ReviewActionListener {
        @Override
        public void onAction() {
            if (reviewListener != null) {
                reviewListener.onFooterAction();
            }
        }
    }

    /**
     * Shared by every item listener. It passes the live list, so the receiver sees every item's
     * current review, not only the one that was edited.
     */
    private void notifyReviewsChanged() {
        if (reviewListener != null) {
            reviewListener.onReviewsChanged(orderedItems);
        }
    }
}
