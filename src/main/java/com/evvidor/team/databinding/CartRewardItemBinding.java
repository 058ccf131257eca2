/*
 * Binds one ChoiceViewModel to a selectable reward row made of a title, a price line and a toggle
 * button over a rounded background. setViewModel registers the model in observable slot 0, and the
 * model's notifications reach onChangeViewModel, which maps property id 0 to bit 0 and id 39 to
 * bit 1. executeBindings reads checked to choose the background drawable, both text colours and
 * the toggle state. It also writes label and description into the two texts and wires the toggle
 * to a ViewModelClickListener, which reports the toggled state and the row position to the model's
 * listener. Fonts and letter spacing are applied only on the first pass.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.common.ChoiceViewModel;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.views.KerningToggleButton;

public final class CartRewardItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; mapBindings places the root and the three child views at indices
     * 0 to 3 on its own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final KerningTextView titleText;

    @NonNull
    private final KerningTextView priceText;
    @NonNull
    private final KerningToggleButton toggleButton;

    // variables
    @Nullable
    private ChoiceViewModel viewModel;

    // listeners
    private ViewModelClickListener viewModelClickListener;

    // bit 0: view model changed, bit 1: checked state changed, bit 2: initial bind pending
    private long dirtyFlags = -1L;

    public CartRewardItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses one registration slot, index 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.priceText = (KerningTextView) bindings[2];
        this.priceText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (KerningTextView) bindings[1];
        this.titleText.setTag(null);
        this.toggleButton = (KerningToggleButton) bindings[3];
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        switch (fieldId) {
            case 0 :
                return onChangeViewModel(fieldValue);
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks the first pass. Every block in executeBindings tests a mask that
            // contains it (0x7, 0x5 or 0x4), so the first pass runs all of them.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ChoiceViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable ChoiceViewModel viewModel) {
        // Rebinding to a new model drops the listener on the old one, so the old model's changes
        // no longer mark this row dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
            // Id 39 sets only bit 1. That refreshes the views that depend on checked (background,
            // colours, toggle state) but not the texts or the click listener, because bit 1 lies
            // outside mask 0x5.
            case 39: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirty = 0;
        int titleTextAndroidColorColor = 0;
        int toggleButtonAndroidColorColor = 0;
        boolean checked = false;
        String priceViewModelDescription = null;
        ViewModelClickListener viewModelClickListener = null;
        String titleViewModelLabel = null;
        Drawable rootLayoutAndroidDrawableRroundReward = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so a notification
            // during this pass schedules a new pass instead of being dropped.
            this.dirtyFlags = 0x0L;
        }
        ChoiceViewModel viewModel = this.viewModel;
        // With checked true, the row gets the selected drawable, the grey colour on the toggle and
        // the green title. With checked false, it gets the unselected drawable, the orange
        // selector colour on the toggle and the grey title. A null model counts as unchecked.
        if ((dirty & 0x7L) != 0) {

                // read ChoiceViewModel.checked
                checked = (viewModel != null) ? viewModel.checked : false;
            if((dirty & 0x7L) != 0) {
                if(checked) {
                        dirty |= 0x10L;
                        dirty |= 0x40L;
                        dirty |= 0x100L;
                } else {
                        dirty |= 0x8L;
                        dirty |= 0x20L;
                        dirty |= 0x80L;
                }
            }

                rootLayoutAndroidDrawableRroundReward = checked ? getDrawableFromResource(this.rootLayout, R.drawable.shape_rect_round_reward_selected) : getDrawableFromResource(this.rootLayout, R.drawable.shape_rect_round_reward_unselected);
                toggleButtonAndroidColorColor = checked ? getColorFromResource(this.toggleButton, R.color.munch_grey_79776b) : getColorFromResource(this.toggleButton, R.color.selector_evvidor_orange_text);
                titleTextAndroidColorColor = checked ? getColorFromResource(this.titleText, R.color.evvidor_green) : getColorFromResource(this.titleText, R.color.munch_grey_79776b);

        }
        // Mask 0x5 covers a new model or the first pass. With a null model, label and description
        // stay null, which clears both texts.
        if ((dirty & 0x5L) != 0) {

                if (viewModel != null) {
                    // read ChoiceViewModel.label
                    titleViewModelLabel = viewModel.label;
                    // read ChoiceViewModel.description
                    priceViewModelDescription = viewModel.description;
                }
            if((dirty & 0x5L) != 0) {
                if(viewModel == null) {
                        // With no model, null is later passed to setOnClickListener, so the toggle
                        // loses its click handler.
                        viewModelClickListener = null;
                } else {
                        // reuse the listener instance across rebinds
                        if(this.viewModelClickListener == null) {
                            viewModelClickListener  = new ViewModelClickListener();
                            this.viewModelClickListener = viewModelClickListener;
                        } else {
                            viewModelClickListener = this.viewModelClickListener;
                        }
                    // The shared listener is pointed at the model bound last, so a click always
                    // reports against the current model, not the one present when the listener was
                    // created.
                    viewModelClickListener.viewModel = viewModel;
                }
            }
        }
        if ((dirty & 0x7L) != 0) {

            // Applied together, so the background, both colours and the toggle state always
            // reflect the same checked value.
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableRroundReward);
            this.titleText.setTextColor(titleTextAndroidColorColor);
            this.toggleButton.setTextColor(toggleButtonAndroidColorColor);
            this.toggleButton.setChecked(checked);
        }
        if ((dirty & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleViewModelLabel);
            TextViewBindingAdapter.setText(this.priceText, priceViewModelDescription);
            this.toggleButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirty & 0x4L) != 0) {
            // setLetterSpacing exists only from API 21; the fonts below are set at every API
            // level.
            if (getBuildSdkInt() >= 21) {
                this.titleText.setLetterSpacing(0.5F);
                this.priceText.setLetterSpacing(0.2F);
                this.toggleButton.setLetterSpacing(0.2F);
            }

            FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.priceText, this.priceText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.toggleButton, this.toggleButton.getResources().getString(R.string.bentonBook));
        }
    }

    /**
     * Static, so it keeps no reference to the binding; its only state is the model that
     * executeBindings assigns before the listener is attached.
     */
    public static final class ViewModelClickListener implements View.OnClickListener{
        ChoiceViewModel viewModel;
        @Override
        public final void onClick(View arg0) {
            ChoiceViewModel viewModel = this.viewModel;
            KerningToggleButton button = (KerningToggleButton) arg0;
            // The click is ignored when the model has no listener; isChecked is read at click
            // time, after the button has toggled.
            if (viewModel.listener != null) {
                // Reads isChecked when the click is handled, so the new toggled state is reported
                // together with the row position.
                viewModel.listener.onCheckedChanged(button.isChecked(), viewModel.position);
            }
        }
    }
    @NonNull
    public static CartRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing attachToParent as true adds the row to container straight away.
        return DataBindingUtil.inflate(inflater, R.layout.custom_cart_reward_item, container, true, DataBindingUtil.getDefaultComponent());
    }

}
