package com.evvidor.team.viewmodel.review;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RatingBar;

import com.evvidor.team.pojo.ReviewForItem;
import com.evvidor.team.pojo.ReviewOrderedItemPojo;

import java.util.List;

/**
 * One reviewed item. Stars split into high (4–5) and low (1–3) states, which drive the improvement
 * and privacy UI.
 */
public final class ReviewItemViewModel extends BaseObservable {

    public int stars;
    public List<String> improvementOptions;
    public List<String> selectedImprovements;
    public boolean privacyApplied = false;
    public boolean highRating = false;
    public boolean lowRating = false;
    public boolean showImprovements = false;
    public boolean expanded = false;
    public boolean reviewVisible = false;
    public ReviewOrderedItemPojo orderedItem;
    public Context context;
    public ReviewItemListener listener;
    public RatingBar.OnRatingBarChangeListener ratingListener;
    boolean commentFocused = false;
    /**
     * Starts at 0, meaning not yet rated, so the first non-zero rating always takes one of the two
     * branches.
     */
    private int previousStars;
    /** True while the constructor applies the saved rating, so saved review data is kept. */
    private boolean loading = false;

    public ReviewItemViewModel(Context context, ReviewOrderedItemPojo orderedItem, List<String> improvements) {
        this.context = context;
        this.orderedItem = orderedItem;
        this.improvementOptions = improvements;
        ReviewForItem review = orderedItem.getReview();
        if (review != null) {
            // This runs before any listener is assigned, so the listener callbacks in setStars are
            // skipped here.
            loading = true;
            setStars(review.getStars());
            loading = false;
            if (review.getComment() != null && review.getComment().length() > 0 && review.getStars() > 3) {
                showImprovements = true;
            } else {
                showImprovements = false;
            }
            // Assigned after setStars, so the clearing step in setStars sees null during
            // construction.
            selectedImprovements = review.getImprovements();
        } else {
            showImprovements = false;
        }
    }

    /**
     * Acts only when the rating crosses the 3/4 boundary or leaves 0; for example, 2→5 and 0→2
     * both act, while 5→4 and 2→1 do not.
     */
    public final void setStars(int stars) {
        this.stars = stars;

        // Moving into a high rating resets the comment and improvements and clears the private
        // flag.
        if (previousStars <= 3 && stars > 3) {
            highRating = true;
            lowRating = false;
            notifyPropertyChanged(37);
            notifyPropertyChanged(35);
            if (listener != null) {
                listener.onCommentChanged(null);
            }
            if (selectedImprovements != null) {
                selectedImprovements.clear();
                // This call does not check getReview for null, unlike the one that follows.
                orderedItem.getReview().setImprovements(selectedImprovements);
            }
            notifyPropertyChanged(51);
            notifyPropertyChanged(55);
            if (!loading && orderedItem.getReview() != null) {
                orderedItem.getReview().setImprovements(null);
            }
            if (!loading) {
                orderedItem.set_private(false);
            }
            // expanded latches true on the first crossing, so its notification fires only
            // once.
            if (!expanded) {
                expanded = true;
                notifyPropertyChanged(22);
            }
        } else if ((previousStars == 0 || previousStars > 3) && stars != 0 && stars <= 3) {
            highRating = false;
            lowRating = true;
            notifyPropertyChanged(37);
            notifyPropertyChanged(35);
            notifyPropertyChanged(53);
            notifyPropertyChanged(52);
            if (listener != null) {
                listener.onCommentChanged(null);
            }
            if (!loading) {
                orderedItem.set_private(false);
            }
            if (!expanded) {
                expanded = true;
                notifyPropertyChanged(22);
            }
        }

        // Recorded last, so the next call compares against this rating.
        previousStars = stars;
    }

    public interface ReviewItemListener {
        void onStarsChanged(int stars);
        void onCommentChanged(String comment);
    }

    /**
     * The view must be a CompoundButton, or the cast throws.
     */
    public static void bindCheckedListener(View view, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton toggle = (CompoundButton) view;
        toggle.setOnCheckedChangeListener(listener);
    }
}
