/*
 * Binds one expandable review row for an ordered item to a ReviewItemViewModel: photo, name, star
 * rating, two comment fields, a privacy checkbox, a favorite checkbox and a grid of improvement
 * toggles. setViewModel registers the model in observable slot 0 and sets bit 0x1. Recognised
 * property ids reported by the model each set one of the bits 0x1 to 0x200 in onFieldChange, and
 * invalidateAll sets 0x400. executeBindings snapshots and clears those bits, recomputes each value
 * only when its mask meets them, and then pushes each value to its views under that same mask.
 * Every value mask contains 0x1 and 0x400, so a new model or a full invalidation refreshes every
 * view; the font block reacts to 0x400 alone.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.utility.ImageLoader;
import com.evvidor.team.utility.ImageViewDrawableListener;
import com.evvidor.team.utility.ViewAnimations;
import com.evvidor.team.viewmodel.review.ReviewFavoriteListener;
import com.evvidor.team.viewmodel.review.ReviewItemViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningEditTextView;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.views.KerningToggleButton;

public final class ReviewItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdsByTag = new SparseIntArray();
    static {
        // Only slot 16 is assigned through this id table; the constructor reads slots 0 to 15 as
        // well and clears the tag on each of those views, while the static view in slot 16 keeps
        // its tag.
        viewIdsByTag.put(R.id.review_item_static_view, 16);
    }
    @NonNull
    public final KerningTextView restaurantName;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final LinearLayout staticView;
    @NonNull
    private final ImageView reviewPhoto;
    @NonNull
    private final LinearLayout commentContainer;
    @NonNull
    private final KerningTextView nameText;
    @NonNull
    private final FrameLayout tagsContainer;
    @NonNull
    private final KerningEditTextView commentEdit;
    @NonNull
    private final CheckBox privateCheckBox;
    @NonNull
    private final KerningTextView timeText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout expandLayout;
    @NonNull
    private final LinearLayout favoriteContainer;
    @NonNull
    private final CheckBox favoriteCheckBox;
    @NonNull
    private final KerningTextView titleText;
    @NonNull
    private final KerningButton saveButton;
    @NonNull
    private final KerningEditTextView reviewEdit;
    @Nullable
    private ReviewItemViewModel viewModel;
    /**
     * Created on the first rebind that has a view model and reused after that; each such rebind
     * points its viewModel field at the current model.
     */
    @Nullable
    private ReviewItemClickListener clickListener;
    /**
     * Holds the watcher now attached to both commentEdit and reviewEdit, so the next rebind knows
     * which one to remove; it is null before the first bind.
     */
    @Nullable
    private ReviewItemViewModel.CommentWatcher boundTextWatcher;

    public ReviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, and setViewModel uses it as slot 0 for the view model.
        super(bindingComponent, root, 1);
        // Seventeen slots: 0 is the root RelativeLayout, 1 to 15 are the bound views cast below,
        // and 16 is the static view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewIdsByTag);
        this.reviewPhoto = (ImageView) bindings[1];
        this.reviewPhoto.setTag(null);
        this.commentContainer = (LinearLayout) bindings[10];
        this.commentContainer.setTag(null);
        this.nameText = (KerningTextView) bindings[11];
        this.nameText.setTag(null);
        this.tagsContainer = (FrameLayout) bindings[12];
        this.tagsContainer.setTag(null);
        this.commentEdit = (KerningEditTextView) bindings[13];
        this.commentEdit.setTag(null);
        this.privateCheckBox = (CheckBox) bindings[14];
        this.privateCheckBox.setTag(null);
        this.timeText = (KerningTextView) bindings[15];
        this.timeText.setTag(null);
        this.expandLayout = (RelativeLayout) bindings[4];
        this.expandLayout.setTag(null);
        this.favoriteContainer = (LinearLayout) bindings[5];
        this.favoriteContainer.setTag(null);
        this.favoriteCheckBox = (CheckBox) bindings[6];
        this.favoriteCheckBox.setTag(null);
        this.titleText = (KerningTextView) bindings[7];
        this.titleText.setTag(null);
        this.saveButton = (KerningButton) bindings[8];
        this.saveButton.setTag(null);
        this.reviewEdit = (KerningEditTextView) bindings[9];
        this.reviewEdit.setTag(null);
        this.restaurantName = (KerningTextView) bindings[2];
        this.restaurantName.setTag(null);
        this.ratingBar = (RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.staticView = (LinearLayout) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 1024 is 0x400; every apply mask in executeBindings contains this bit, so a full
                // invalidation re-runs all blocks, including the font and letter-spacing block
                // that no other bit reaches.
                mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ReviewItemViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable ReviewItemViewModel viewModel) {
        // Bit 0x1, set just below, falls inside every value mask, so a new model recomputes all
        // bound values but does not re-apply fonts, which need 0x400.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch (localFieldId) {
        case 0 :
            return onFieldChange(fieldId);
        }
        return false;
    }
    private boolean onFieldChange(int fieldId) {
        // Each recognised field id sets one bit that selects which views the next executeBindings
        // refreshes. For example, id 19 sets 0x40, which only the reviewEdit visibility mask 0x441
        // contains, so just that block runs. Unknown ids return false and schedule nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x2 appears only in mask 0x403, so this id rebuilds the rating listener and star
            // count and nothing else.
            case 58: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Bit 0x4 appears only in mask 0x405, which drives the expand layout's animated
            // visibility.
            case 22: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Bit 0x8 feeds only mask 0x409, the favorite container's visibility, computed from
            // highRating.
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Bit 0x10 feeds only mask 0x411, the favorite checkbox state.
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Bit 0x20 feeds only mask 0x421, the comment placed in reviewEdit for reviews above
            // three stars.
            case 53: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Bit 0x80 feeds only mask 0x481, the comment container's visibility, computed from
            // lowRating.
            case 35: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Bit 0x100 feeds only mask 0x501, the comment placed in commentEdit for reviews of
            // three stars or fewer.
            case 51: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // Bit 0x200 feeds only mask 0x601, the privacy checkbox state.
            case 55: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bit set during this pass for the
            // following rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewItemViewModel viewModel = this.viewModel;
        ReviewItemViewModel.CommentFocusListener focusChangeListener;
        String name;
        ReviewFavoriteListener favoriteListener;
        ReviewItemClickListener saveClickListener;
        ReviewItemViewModel.PrivacyToggleListener privacyListener;
        String photoUrl;
        int favoriteVisibility;
        boolean isFavorite;
        String highReviewComment;
        int reviewVisibility;
        RatingBar.OnRatingBarChangeListener ratingListener;
        int stars;
        String lowReviewComment;
        int commentVisibility;
        int expandVisibility;
        boolean isPrivate;
        ReviewItemViewModel.CommentWatcher textWatcher;
        LinearLayout improvementLayout;

        // 0x7ff is the union of bits 0x1 to 0x400. When none of them is set, every value falls
        // back to null, false or 0, and every apply block below skips because each apply mask lies
        // within 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // A value computed under a mask is used only by the apply block with the same mask, so
            // an else-branch default reaches a view only when that mask matched while the model
            // was null.
            if ((dirtyFlags & 0x601L) != 0 && viewModel != null) {
                isPrivate = viewModel.orderedItem.is_private();
            } else {
                isPrivate = false;
            }
            if ((dirtyFlags & 0x401L) != 0 && viewModel != null) {
                // New watcher and listener objects are made on each rebind of 0x401, and the edits
                // below remove the watcher from the previous rebind before adding the new one.
                textWatcher = new ReviewItemViewModel.CommentWatcher(viewModel);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so rows span the width and wrap
                // their height; the button params start at width 0 so that their 0.5 weights split
                // each row into two equal halves.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, -2);
                LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, -2);
                // improvement options become toggle buttons, two per row
                improvementLayout = new LinearLayout(viewModel.context);
                // Orientation 1 is vertical, so the rows stack; each row below uses 0, horizontal,
                // so its two buttons sit side by side.
                improvementLayout.setOrientation(1);
                Typeface typeface = FontLoader.getBookTypeface(viewModel.context);
                int margin = DimensionUtils.dpToPx(viewModel.context, 4.0);
                int index = 0;
                int rowCount = 0;
                LinearLayout row = null;
                // Even indexes start a new row. For example, five options give indexes 0, 2 and 4
                // as row starts: two full rows and a last row holding one half-width button on the
                // left, since the row's weight sum stays 1.0.
                for (String option : viewModel.improvementOptions) {
                    int column = index % 2;
                    if (column == 0) {
                        row = new LinearLayout(viewModel.context);
                        row.setWeightSum(1.0F);
                        // From the second row on, a top margin of twice the 4 dp gap is requested,
                        // putting 8 dp between rows.
                        if (rowCount > 0) {
                            rowParams.setMargins(0, margin * 2, 0, 0);
                        }
                        row.setLayoutParams(rowParams);
                        row.setOrientation(0);
                        improvementLayout.addView(row);
                        rowCount++;
                    }
                    KerningToggleButton button = new KerningToggleButton(viewModel.context);
                    if (column == 0) {
                        leftParams.setMargins(0, 0, margin, 0);
                        leftParams.weight = 0.5F;
                        button.setLayoutParams(leftParams);
                    } else {
                        rightParams.setMargins(margin, 0, 0, 0);
                        rightParams.weight = 0.5F;
                        button.setLayoutParams(rightParams);
                    }
                    button.setBackgroundResource(R.drawable.selector_toggle_review_buttons);
                    button.setTextColor(viewModel.context.getResources().getColorStateList(R.color.selector_text_gray_yellow));
                    button.setText(option);
                    button.setTextOn(option);
                    button.setTextOff(option);
                    button.setLetterSpacing(0.8F);
                    if (Build.VERSION.SDK_INT >= 21) {
                        button.setStateListAnimator(null);
                    }
                    // Unit 2 is scaled pixels, so the 12 follows the user's font size setting.
                    button.setTextSize(2, 12.0F);
                    button.setTypeface(typeface);
                    // A button is checked when any selected improvement matches its option
                    // ignoring case; with no selection list, every button starts unchecked. The
                    // check is restored before the toggle listener is attached below, so it does
                    // not call ImprovementToggleListener.
                    if (viewModel.selectedImprovements != null) {
                        for (String selected : viewModel.selectedImprovements) {
                            if (selected.equalsIgnoreCase(option)) {
                                button.setChecked(true);
                            }
                        }
                    }
                    button.setOnCheckedChangeListener(new ReviewItemViewModel.ImprovementToggleListener(viewModel, option));
                    row.addView(button);
                    index++;
                }
                name = viewModel.orderedItem.getName();
                focusChangeListener = new ReviewItemViewModel.CommentFocusListener(viewModel);
                favoriteListener = new ReviewFavoriteListener(viewModel);
                ReviewItemClickListener cachedListener;
                if (this.clickListener == null) {
                    cachedListener = new ReviewItemClickListener();
                    this.clickListener = cachedListener;
                } else {
                    cachedListener = this.clickListener;
                }
                cachedListener.viewModel = viewModel;
                saveClickListener = viewModel == null ? null : cachedListener;
                privacyListener = new ReviewItemViewModel.PrivacyToggleListener(viewModel);
                // Phones with a density below 2.0 get the smaller square photo, and tablets or
                // denser screens get the detail image; for example, a phone at density 1.5 loads
                // the menu-square retina URL.
                photoUrl = !DimensionUtils.isTablet(viewModel.context) && DimensionUtils.getDensity(viewModel.context) < 2.0
                        ? viewModel.orderedItem.getPhotos().getMenu_square__retina() : viewModel.orderedItem.getPhotos().getMenu_square_detail__retina();
            } else {
                name = null;
                focusChangeListener = null;
                favoriteListener = null;
                saveClickListener = null;
                textWatcher = null;
                privacyListener = null;
                photoUrl = null;
                improvementLayout = null;
            }
            // A saved review of three stars or fewer puts its comment in commentEdit, and one
            // above three stars puts it in reviewEdit under mask 0x421. With no saved review both
            // values stay null, so both fields are given null text.
            if ((dirtyFlags & 0x501L) != 0 && viewModel != null && viewModel.orderedItem.getReview() != null && viewModel.orderedItem.getReview().getStars() <= 3) {
                lowReviewComment = viewModel.orderedItem.getReview().getComment();
            } else {
                lowReviewComment = null;
            }
            if ((dirtyFlags & 0x411L) != 0 && viewModel != null) {
                isFavorite = viewModel.orderedItem.is_favorite();
            } else {
                isFavorite = false;
            }
            long lowRatingDirty = dirtyFlags & 0x481L;
            if (lowRatingDirty != 0) {
                boolean lowRating;
                if (viewModel != null) {
                    lowRating = viewModel.lowRating;
                } else {
                    lowRating = false;
                }
                if (lowRatingDirty != 0) {
                    dirtyFlags = lowRating ? dirtyFlags | 0x10000L : dirtyFlags | 0x8000L;
                }
                if (!lowRating) {
                    commentVisibility = View.GONE;
                } else {
                    commentVisibility = View.VISIBLE;
                }
            } else {
                commentVisibility = 0;
            }
            if ((dirtyFlags & 0x403L) != 0 && viewModel != null) {
                // A fresh RatingChangeListener is stored on the model, and stars is copied from
                // the saved review, or 0 when there is none, before both are handed to the rating
                // bar at the end of this method.
                viewModel.ratingListener = new ReviewItemViewModel.RatingChangeListener(viewModel);
                ratingListener = viewModel.ratingListener;
                if (viewModel.orderedItem.getReview() != null) {
                    viewModel.stars = viewModel.orderedItem.getReview().getStars();
                } else {
                    viewModel.stars = 0;
                }
                stars = viewModel.stars;
            } else {
                stars = 0;
                ratingListener = null;
            }
            if ((dirtyFlags & 0x421L) != 0 && viewModel != null && viewModel.orderedItem.getReview() != null && viewModel.orderedItem.getReview().getStars() > 3) {
                highReviewComment = viewModel.orderedItem.getReview().getComment();
            } else {
                highReviewComment = null;
            }
            long highRatingDirty = dirtyFlags & 0x409L;
            if (highRatingDirty != 0) {
                boolean highRating;
                if (viewModel != null) {
                    highRating = viewModel.highRating;
                } else {
                    highRating = false;
                }
                if (highRatingDirty != 0) {
                    dirtyFlags = highRating ? dirtyFlags | 0x40000L : dirtyFlags | 0x20000L;
                }
                if (!highRating) {
                    favoriteVisibility = View.GONE;
                } else {
                    favoriteVisibility = View.VISIBLE;
                }
            } else {
                favoriteVisibility = 0;
            }
            long expandedDirty = dirtyFlags & 0x405L;
            if (expandedDirty != 0) {
                boolean expanded;
                if (viewModel != null) {
                    expanded = viewModel.expanded;
                } else {
                    expanded = false;
                }
                // expanded true gives VISIBLE and false or a null model gives GONE; the apply
                // block animates the change with the expand-collapse animation name.
                expandVisibility = expanded ? View.VISIBLE : View.GONE;
                dirtyFlags = expandedDirty != 0 ? expanded ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L : dirtyFlags;
            } else {
                expandVisibility = 0;
            }
            long reviewVisibleDirty = dirtyFlags & 0x441L;
            if (reviewVisibleDirty != 0) {
                boolean reviewVisible;
                if (viewModel != null) {
                    reviewVisible = viewModel.reviewVisible;
                } else {
                    reviewVisible = false;
                }
                if (reviewVisibleDirty != 0) {
                    dirtyFlags = reviewVisible ? dirtyFlags | 0x1000L : dirtyFlags | 0x800L;
                }
                // The click listener's reveal lands here: after a save click sets reviewVisible
                // and notifies id 19, bit 0x40 brings this block back with VISIBLE.
                reviewVisibility = reviewVisible ? View.VISIBLE : View.GONE;
            } else {
                reviewVisibility = 0;
            }
        } else {
            improvementLayout = null;
            focusChangeListener = null;
            name = null;
            favoriteListener = null;
            saveClickListener = null;
            textWatcher = null;
            privacyListener = null;
            photoUrl = null;
            lowReviewComment = null;
            commentVisibility = 0;
            isPrivate = false;
            expandVisibility = 0;
            favoriteVisibility = 0;
            isFavorite = false;
            highReviewComment = null;
            reviewVisibility = 0;
            ratingListener = null;
            stars = 0;
        }
        if ((dirtyFlags & 0x401L) != 0) {
            ImageView photo = this.reviewPhoto;
            int width = DimensionUtils.getScreenWidth(photo.getContext());
            // The image is sized to the screen width at a 240:375 aspect ratio. On a
            // 1080-pixel-wide screen it requests 1080 by 691, since 240 * 1080 / 375 = 691.2 is
            // truncated; multiplying before dividing keeps that precision.
            int height = 240 * width / 375;
            ((ImageLoader) Glide.with(photo.getContext())).loadFromString(photoUrl).overrideSize(width, height).listener(new ImageViewDrawableListener(photo)).submit();
            FrameLayout tags = this.tagsContainer;
            // The previous toggle grid is removed before the newly built one is added, so
            // rebinding does not stack grids.
            tags.removeAllViews();
            tags.addView(improvementLayout);
            this.commentEdit.setOnFocusChangeListener(focusChangeListener);
            this.commentEdit.removeTextChangedListener(this.boundTextWatcher);
            this.commentEdit.addTextChangedListener(textWatcher);
            // The private and favorite checkboxes get their listeners through
            // ReviewItemViewModel.bindCheckedListener; the setChecked calls run later in
            // this method, once those listeners are set.
            ReviewItemViewModel.bindCheckedListener(this.privateCheckBox, privacyListener);
            ReviewItemViewModel.bindCheckedListener(this.favoriteCheckBox, favoriteListener);
            this.saveButton.setOnClickListener(saveClickListener);
            this.reviewEdit.setOnFocusChangeListener(focusChangeListener);
            this.reviewEdit.removeTextChangedListener(this.boundTextWatcher);
            this.reviewEdit.addTextChangedListener(textWatcher);
            // Recorded only after both fields have switched, so the next pass removes exactly this
            // watcher from each field.
            this.boundTextWatcher = textWatcher;
            TextViewBindingAdapter.setText(this.restaurantName, name);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // Runs when the model changes, when bit 0x80 arrives or on full invalidation; for a
            // model with lowRating true, the container animates to VISIBLE.
            ViewAnimations.setVisibilityAnimated(this.commentContainer, commentVisibility, null);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Letter spacing needs API 21, so older devices keep the default spacing but still
            // receive the fonts set below.
            if (getBuildSdkInt() >= 21) {
                this.nameText.setLetterSpacing(0.5f);
                this.commentEdit.setLetterSpacing(0.2f);
                this.timeText.setLetterSpacing(0.5f);
                this.titleText.setLetterSpacing(1f);
                this.saveButton.setLetterSpacing(0.5f);
                this.reviewEdit.setLetterSpacing(0.2f);
                this.restaurantName.setLetterSpacing(0.2f);
            }
            FontUtils.setFont(this.nameText, this.nameText.getResources().getString(R.string.bentonLight));
            FontUtils.setFont(this.commentEdit, this.commentEdit.getResources().getString(R.string.bentonLight));
            FontUtils.setFont(this.timeText, this.timeText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.saveButton, this.saveButton.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.reviewEdit, this.reviewEdit.getResources().getString(R.string.bentonLight));
            FontUtils.setFont(this.restaurantName, this.restaurantName.getResources().getString(R.string.bentonMedium));
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.commentEdit, lowReviewComment);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.privateCheckBox.setChecked(isPrivate);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // The expand layout is the only view here animated under a named animation string; the
            // other visibility calls pass null.
            ViewAnimations.setVisibilityAnimated(this.expandLayout, expandVisibility, this.expandLayout.getResources().getString(R.string.anim_expand_collapse));
        }
        if ((dirtyFlags & 0x409L) != 0) {
            ViewAnimations.setVisibilityAnimated(this.favoriteContainer, favoriteVisibility, null);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.favoriteCheckBox.setChecked(isFavorite);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.reviewEdit, highReviewComment);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            ViewAnimations.setVisibilityAnimated(this.reviewEdit, reviewVisibility, null);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            RatingBar bar = this.ratingBar;
            // The rating is set before the new listener is attached, so the new listener does not
            // receive this programmatic value.
            bar.setRating(stars);
            bar.setOnRatingBarChangeListener(ratingListener);
        }
    }

    public static final class ReviewItemClickListener implements View.OnClickListener {
        ReviewItemViewModel viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            ReviewItemViewModel viewModel = this.viewModel;
            // A click only reveals the review field. It sets reviewVisible and notifies id 19 on
            // the model, which reaches onFieldChange as bit 0x40, so the next rebind shows
            // reviewEdit. Once reviewVisible is true, later clicks do nothing.
            if (!viewModel.reviewVisible) {
                viewModel.reviewVisible = true;
                viewModel.notifyPropertyChanged(19);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
