/*
 * Drives one ordered item's review row: a star rating, optional improvement choices, a comment and
 * a privacy toggle. The constructor restores any saved review. setStars then switches between a
 * high state (above three stars) and a low state (one to three), notifying bound views and
 * resetting related review data only when the rating crosses that boundary. Nested listeners wire
 * widgets to it: the rating listener feeds setStars, the toggle listeners write improvements and
 * privacy onto the ordered item, and the comment watcher forwards text only while the comment
 * field has focus.
 */
package com.evvidor.team.viewmodel.review;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RatingBar;

import com.evvidor.team.pojo.ReviewForItem;
import com.evvidor.team.pojo.ReviewOrderedItemPojo;

import java.util.List;
import java.util.ArrayList;
import android.text.Editable;
import android.text.TextWatcher;

public final class ReviewItemViewModel extends BaseObservable {

    public int stars;
    public List<String> improvementOptions;
    /**
     * Null until a saved review supplies a list or the first improvement is checked.
     */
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
    /**
     * Set by CommentFocusListener; CommentWatcher forwards text only while this is true.
     */
    boolean commentFocused = false;
    /**
     * Starts at 0, which setStars treats as no earlier rating, so a first rating of 1 to 3 still
     * enters the low state.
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
            // With loading set, setStars leaves the saved improvements and private setting alone
            // while the saved rating is applied.
            loading = true;
            setStars(review.getStars());
            loading = false;
            // Improvements show only for a saved review with a non-empty comment and more than
            // three stars; for example, 4 stars with comment "ok" shows them, while 4 stars with
            // no comment or 3 stars with a comment does not.
            if (review.getComment() != null && review.getComment().length() > 0 && review.getStars() > 3) {
                showImprovements = true;
            } else {
                showImprovements = false;
            }
            // Assigned after setStars, so the high-rating branch finds the list null and cannot
            // clear the saved improvements.
            selectedImprovements = review.getImprovements();
        } else {
            showImprovements = false;
        }
    }

    /**
     * Acts only when the rating crosses between 1–3 and 4–5, or leaves 0. A move within one band,
     * such as 4 to 5, only stores stars and previousStars, and moving to 0 changes no state flags.
     */
    public final void setStars(int stars) {
        this.stars = stars;

        // Entering the high band, for example 3 to 4 or 0 to 5.
        if (previousStars <= 3 && stars > 3) {
            highRating = true;
            lowRating = false;
            notifyPropertyChanged(37);
            notifyPropertyChanged(35);
            if (listener != null) {
                // The listener receives a null comment on every band change.
                listener.onCommentChanged(null);
            }
            if (selectedImprovements != null) {
                selectedImprovements.clear();
                orderedItem.getReview().setImprovements(selectedImprovements);
            }
            notifyPropertyChanged(51);
            notifyPropertyChanged(55);
            // Skipped while loading, so a restored review keeps its improvements and private
            // setting; outside loading, the review's improvements end as null.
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
            // A low rating resets privacy, but, unlike the high branch, leaves the improvement
            // list untouched.
            if (!loading) {
                orderedItem.set_private(false);
            }
            if (!expanded) {
                expanded = true;
                notifyPropertyChanged(22);
            }
        }

        // Recorded last, whichever branch ran, so the next call compares against this rating.
        previousStars = stars;
    }

    public interface ReviewItemListener {
        void onStarsChanged(int stars);
        void onCommentChanged(String comment);
    }

    public static void bindCheckedListener(View view, CompoundButton.OnCheckedChangeListener listener) {
        // The cast requires a CompoundButton view; any other view throws ClassCastException. The
        // new listener replaces any previous one.
        CompoundButton toggle = (CompoundButton) view;
        toggle.setOnCheckedChangeListener(listener);
    }

    public static final class ImprovementToggleListener implements CompoundButton.OnCheckedChangeListener {

        final ReviewItemViewModel viewModel;
        final String improvement;

        public ImprovementToggleListener(ReviewItemViewModel viewModel, String improvement) {
            this.viewModel = viewModel;
            this.improvement = improvement;
        }

        @Override
        public final void onCheckedChanged(CompoundButton button, boolean checked) {
            // Checking creates the list on first use and appends the improvement, so checking the
            // same one twice adds it twice; the list is then written to the review.
            if (checked) {
                if (viewModel.selectedImprovements == null) {
                    viewModel.selectedImprovements = new ArrayList<>();
                }
                viewModel.selectedImprovements.add(improvement);
                viewModel.orderedItem.getReview().setImprovements(viewModel.selectedImprovements);
            } else {
                // If selectedImprovements is null or the item has no review, the
                // NullPointerException is caught and the method returns. In the no-review case,
                // the local list has already lost the item.
                try {
                    viewModel.selectedImprovements.remove(improvement);
                    viewModel.orderedItem.getReview().setImprovements(viewModel.selectedImprovements);
                } catch (NullPointerException e) {
                    return;
                }
            }
        }
    }

    public static final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

        final ReviewItemViewModel viewModel;

        public RatingChangeListener(ReviewItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
            // Only user changes are handled, so a rating set in code does not run setStars.
            if (fromUser) {

                // Update stars
                if (value < 1) {
                    viewModel.notifyPropertyChanged(58);
                    value = 1;
                }
                // The cast truncates, so 3.5 becomes 3 stars.
                int rating = (int) value;
                viewModel.setStars(rating);

                // Notify listeners
                if (viewModel.listener != null) {
                    viewModel.listener.onStarsChanged(rating);
                }
            }
        }

    }

    /**
     * Writes the keep-it-private toggle straight onto the ordered item.
     */
    public static final class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {

        final ReviewItemViewModel viewModel;

        public PrivacyToggleListener(ReviewItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * No view notification follows, and a later band change in setStars resets this to false.
         */
        @Override
        public final void onCheckedChanged(CompoundButton button, boolean checked) {
            viewModel.orderedItem.set_private(checked);
        }
    }

    public static final class CommentWatcher implements TextWatcher {

        final ReviewItemViewModel viewModel;

        public CommentWatcher(ReviewItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text changes are ignored when the item has no review. Otherwise they are forwarded
            // only while the comment field holds focus, so changes made while it is unfocused are
            // not reported.
            if(viewModel.orderedItem.getReview() == null){
                return;
            }
            if (viewModel.commentFocused) {
                if (viewModel.listener != null) {
                    viewModel.listener.onCommentChanged(s.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public static final class CommentFocusListener implements View.OnFocusChangeListener {

        final ReviewItemViewModel viewModel;

        public CommentFocusListener(ReviewItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            viewModel.commentFocused = hasFocus;
        }
    }
}
