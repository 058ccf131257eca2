/*
 * Binds a LinkViewModel to a promise line and an expandable description, and moves an icon and its
 * padding between the two texts. setViewModel registers the model as observable slot 0 and sets
 * dirty bit 1. Property changes reach onFieldChange, which sets bit 1 for id 0 or bit 2 for id 33,
 * and invalidateAll sets bit 4. executeBindings takes and clears these bits under the lock and
 * derives the text, visibility, icon and padding from visible and clicked. It then writes them to
 * the views, and applies fonts only on a full rebind.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.LinkViewModel;
import com.evvidor.team.viewmodel.PromiseDescriptionSpan;
import com.evvidor.team.views.KerningTextView;

public final class EvvidorPromiseBinding extends ViewDataBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    @NonNull public final TextView descriptionText;
    @NonNull public final KerningTextView promiseText;
    @NonNull private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EvvidorPromiseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 gives the base class one observable slot, which the view model uses at index 0.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.promiseText = (KerningTextView) bindings[1];
        this.promiseText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind. It alone triggers the font step, and because it is part
            // of mask 0x7 it also recomputes every model-driven value.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LinkViewModel) variable);
            return true;
        }
        return false;
    }

    @Nullable
    private LinkViewModel viewModel;

    public void setViewModel(@Nullable LinkViewModel viewModel) {
        // Re-points observable slot 0 at the new model, so later property changes from it, and no
        // longer from the old model, reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return markDirtyForField(fieldId);
        }
        return false;
    }
    // maps property ids of the observed view model to dirty bits
    private boolean markDirtyForField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    }
                return true;
            }
            case 33: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The shared flags are copied and cleared inside the lock, so changes that arrive while
        // views are being written set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.text.SpannableString viewModelPromiseDescription = null;
        boolean viewModelClicked = false;
        int promiseTextVisibilityViewGONEDescriptionText1 = 0;
        android.graphics.drawable.Drawable promiseTextExpandedOrDescriptionTextImgDescriptionTextExpandedOrDescriptionTextImg = null;
        android.graphics.drawable.Drawable descriptionTextExpandedOrDescriptionTextImgPromiseTextExpandedOrDescriptionTextImg = null;
        LinkViewModel viewModel = this.viewModel;
        int descriptionTextExpandedOrDescriptionTextPadding = 0;
        boolean viewModelVisible = false;
        int promiseTextExpandedOrDescriptionTextPadding = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // The description span is rebuilt only for a new model (bit 1) or a full rebind (bit
            // 4), not on a change to property 33.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // underline span over a fixed character range of the promise description
                viewModelPromiseDescription = new android.text.SpannableString(viewModel.context.getString(R.string.evvidor_promise_description));
                // The range 79 to 97 counts characters of the string resource, so rewording that
                // text shifts which characters the span covers.
                viewModelPromiseDescription.setSpan(new PromiseDescriptionSpan(viewModel), 79, 97, 33);
            }


                    // With a null model, visible stays false. The promise text is then hidden, and
                    // because the icon and padding stay unset, the description gets no icon and
                    // zero padding.
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
            // Each branch adds one bit from 0x100/0x200 and one from 0x8/0x1000, so both checks
            // below pass whenever this block runs. The other added bits are not tested later in
            // this method.
            if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelVisible) {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
                    }
                }

                    // read viewModel.visible ? View.VISIBLE : View.GONE
                    promiseTextVisibilityViewGONEDescriptionText1 = (viewModelVisible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {

                    // read viewModel.clicked
                    viewModelClicked = viewModel.clicked;

                    // Padding follows clicked: 16 dp when clicked and 8 dp otherwise, converted to
                    // pixels with the model's context.
                    promiseTextExpandedOrDescriptionTextPadding = (viewModelClicked) ? com.evvidor.team.utility.DimensionUtils.dpToPx(viewModel.context,16.0) : com.evvidor.team.utility.DimensionUtils.dpToPx(viewModel.context,8.0);
        }
        if ((dirtyFlags & 0x1008L) != 0 && viewModel != null) {

                    // read viewModel.clicked
                    viewModelClicked = viewModel.clicked;

                    // Clicked picks the large icon; otherwise the regular icon is used.
                    promiseTextExpandedOrDescriptionTextImgDescriptionTextExpandedOrDescriptionTextImg = (viewModelClicked) ? android.support.v4.content.ContextCompat.getDrawable(viewModel.context, R.drawable.icon_pinky_large) : android.support.v4.content.ContextCompat.getDrawable(viewModel.context, R.drawable.icon_pinky);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // the icon and its padding go to the promise text when visible, else to the description
                    descriptionTextExpandedOrDescriptionTextImgPromiseTextExpandedOrDescriptionTextImg = (viewModelVisible) ? null : promiseTextExpandedOrDescriptionTextImgDescriptionTextExpandedOrDescriptionTextImg;

                    promiseTextExpandedOrDescriptionTextImgDescriptionTextExpandedOrDescriptionTextImg = (viewModelVisible) ? promiseTextExpandedOrDescriptionTextImgDescriptionTextExpandedOrDescriptionTextImg : null;

                    // Example: visible true and clicked true give promiseText the large icon with
                    // 16 dp padding, and descriptionText no icon with 0 padding. Visible false and
                    // clicked false give descriptionText the regular icon with 8 dp padding, and
                    // promiseText nothing.
                    descriptionTextExpandedOrDescriptionTextPadding = (viewModelVisible) ? 0 : promiseTextExpandedOrDescriptionTextPadding;

                    promiseTextExpandedOrDescriptionTextPadding = (viewModelVisible) ? promiseTextExpandedOrDescriptionTextPadding : 0;

        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, the text is set to null, which clears the description.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelPromiseDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.descriptionText, descriptionTextExpandedOrDescriptionTextImgPromiseTextExpandedOrDescriptionTextImg);
                this.descriptionText.setCompoundDrawablePadding(descriptionTextExpandedOrDescriptionTextPadding);
                android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.promiseText, promiseTextExpandedOrDescriptionTextImgDescriptionTextExpandedOrDescriptionTextImg);
                this.promiseText.setCompoundDrawablePadding(promiseTextExpandedOrDescriptionTextPadding);
                // promiseText is VISIBLE only when visible is true; otherwise it is GONE and takes
                // no space.
                this.promiseText.setVisibility(promiseTextVisibilityViewGONEDescriptionText1);
        }
        // Fonts depend on no model value, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

                com.evvidor.team.utility.FontUtils.setFont(this.descriptionText, descriptionText.getResources().getString(R.string.bentonBook));
                com.evvidor.team.utility.FontUtils.setFont(this.promiseText, promiseText.getResources().getString(R.string.bentonMedium));
        }
    }
    @NonNull
    public static EvvidorPromiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_evvidor_promise and attaches it to root when root is not null.
        return (EvvidorPromiseBinding) DataBindingUtil.inflate(inflater, R.layout.custom_evvidor_promise, root, true, DataBindingUtil.getDefaultComponent());
    }
}
