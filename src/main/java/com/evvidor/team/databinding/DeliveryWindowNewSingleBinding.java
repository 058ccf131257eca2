/*
 * Binds one DeliveryWindowViewModel to a delivery window row with a date label, a pricing line and
 * a disabled-reason line. setViewModel registers the model in observable slot 0 and sets bit 0,
 * and a notification with property id 0 sets the same bit. executeBindings copies label,
 * pricingInfo and disabledReason into the three texts. It makes the pricing line visible only when
 * hasPricingInfo is set, and the reason line only when hasDisabledReason is set, passing each
 * chosen visibility to ViewAnimations.setVisibilityAnimated. The first pass also sets the date
 * font and the reason line's letter spacing.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.utility.ViewAnimations;
import com.evvidor.team.viewmodel.delivery.DeliveryWindowViewModel;
import com.evvidor.team.views.KerningTextView;

public final class DeliveryWindowNewSingleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView dateText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;

    @NonNull
    private final KerningTextView subtitleText;
    // variables
    @Nullable
    private DeliveryWindowViewModel viewModel;

    // bit 0: view model changed, bit 1: initial bind pending
    private long dirtyFlags = -1L;

    public DeliveryWindowNewSingleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses one registration slot, index 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (KerningTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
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
            // Bit 1 marks the first pass; it falls inside mask 0x3, so that pass also writes every
            // text and visibility.
            this.dirtyFlags = 0x2L;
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
            setViewModel((DeliveryWindowViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable DeliveryWindowViewModel viewModel) {
        // Moves the slot-0 listener to the new model, so changes on a replaced model no longer
        // trigger rebinds here.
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
            // Property id 0 is the id data binding reports when every property changed; other ids
            // are declined and schedule nothing.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirty = 0;
        int titleTextVisibility = 0;
        int subtitleTextVisibility = 0;
        String titleTextAndroidTextViewmodelDisabledReason = null;
        boolean hasPricingInfo = false;
        String dateTextAndroidTextViewmodelLabel = null;
        boolean hasDisabledReason = false;
        String titleTextAndroidTextViewmodelPricingInfo = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so a change during
            // this pass schedules another pass.
            this.dirtyFlags = 0x0L;
        }
        DeliveryWindowViewModel viewModel = this.viewModel;
        if ((dirty & 0x3L) != 0) {


                // With a null model, both flags stay false and every string stays null, so both
                // optional lines become GONE and all three texts are cleared.
                if (viewModel != null) {
                    // read DeliveryWindowViewModel.hasPricingInfo
                    hasPricingInfo = viewModel.hasPricingInfo;
                    // read DeliveryWindowViewModel.label
                    dateTextAndroidTextViewmodelLabel = viewModel.label;
                    // read DeliveryWindowViewModel.hasDisabledReason
                    hasDisabledReason = viewModel.hasDisabledReason;
                    // read DeliveryWindowViewModel.disabledReason
                    titleTextAndroidTextViewmodelDisabledReason = viewModel.disabledReason;
                    // read DeliveryWindowViewModel.pricingInfo
                    titleTextAndroidTextViewmodelPricingInfo = viewModel.pricingInfo;
                }

                if((dirty & 0x3L) != 0) {
                        if(hasPricingInfo) {
                                dirty |= 0x8L;
                        } else {
                                dirty |= 0x4L;
                        }
                }
                if((dirty & 0x3L) != 0) {
                        if(hasDisabledReason) {
                                dirty |= 0x20L;
                        } else {
                                dirty |= 0x10L;
                        }
                }

                // For example, hasPricingInfo true and hasDisabledReason false make the pricing
                // line VISIBLE and the reason line GONE.
                titleTextVisibility = hasPricingInfo ? View.VISIBLE : View.GONE;
                subtitleTextVisibility = hasDisabledReason ? View.VISIBLE : View.GONE;

        }
        if ((dirty & 0x3L) != 0) {

            // Each text is written before its visibility is changed, so a line that becomes
            // visible already holds the new value, and a hidden line still keeps current text.
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidTextViewmodelPricingInfo);
            ViewAnimations.setVisibilityAnimated(this.titleText, titleTextVisibility, null);
            TextViewBindingAdapter.setText(this.subtitleText, titleTextAndroidTextViewmodelDisabledReason);
            ViewAnimations.setVisibilityAnimated(this.subtitleText, subtitleTextVisibility, null);
            TextViewBindingAdapter.setText(this.dateText, dateTextAndroidTextViewmodelLabel);
        }
        if ((dirty & 0x2L) != 0) {
            // setLetterSpacing exists only from API 21; the date font below is set at every API
            // level.
            if (getBuildSdkInt() >= 21) {
                this.subtitleText.setLetterSpacing(0.2F);
            }
            FontUtils.setFont(this.dateText, this.dateText.getResources().getString(R.string.bentonLight));
        }
    }

    @NonNull
    public static DeliveryWindowNewSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing attachToParent as true adds the row to container straight away.
        return DataBindingUtil.inflate(inflater, R.layout.custom_delivery_window_new_single, container, true, DataBindingUtil.getDefaultComponent());
    }

}
