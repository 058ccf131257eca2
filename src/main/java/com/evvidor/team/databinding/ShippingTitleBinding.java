/*
 * Binds a title layout to an OrderPlacedViewModel, putting the model's description in the subtitle
 * and giving the title and subtitle fixed fonts and letter spacing. Bit 0x1 marks a new model or a
 * field id 0 change, 0x2 a field id 12 change, and 0x4 a full rebind from invalidateAll().
 * executeBindings() clears the flags under the lock, rereads the description on any bit, and
 * restyles only on 0x4. setViewModel() registers the model as observable slot 0, so its changes
 * come back through onFieldChange().
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.shipping.OrderPlacedViewModel;
import com.evvidor.team.views.KerningTextView;

public final class ShippingTitleBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final KerningTextView titleText;
    @NonNull
    private final KerningTextView subtitleText;
    // variables
    @Nullable
    private OrderPlacedViewModel viewModel;
    // dirty flag
    private long dirtyFlags = -1L;

    public ShippingTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots hold the root at 0, the title at 1 and the subtitle at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (KerningTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (KerningTextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x4 runs the styling pass, so construction styles the views once and later
            // model changes skip it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A non-null object of another type makes the cast throw ClassCastException, and ids other
        // than BR.viewModel return false.
        if (BR.viewModel == variableId) {
            setViewModel((OrderPlacedViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable OrderPlacedViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                    // Setting 0x1 before the rebind request makes sure the next pass rereads the
                    // description.
                    this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirty(fieldId);
        }
        return false;
    }

    private boolean markDirty(int localFieldId) {
        // Both ids lead to the same description refresh, because executeBindings() tests them
        // together with mask 0x7; they differ only in which bit records the change.
        switch (localFieldId) {
            case 0 :
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 12 :
            {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        String viewModelDescription = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderPlacedViewModel viewModel = this.viewModel;
        int sdkInt = 0;

        // A null model leaves the description null, and that null is still passed to setText
        // below. For example, flags of 0x2 from field id 12 reread and set the description without
        // touching the fonts.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
        }
        // getBuildSdkInt() is read only on a full rebind because it gates the static styling below.
        if ((dirtyFlags & 0x4L) != 0) {
            // read Build.VERSION.SDK_INT
            sdkInt = getBuildSdkInt();
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 21
            if (sdkInt >= 21) {
                // Spacing needs API 21, while the fonts below are set at every API level.
                this.titleText.setLetterSpacing(0.5f);
                this.subtitleText.setLetterSpacing(0.2f);
            }
            FontUtils.setFont(this.titleText, titleText.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(this.subtitleText, subtitleText.getResources().getString(R.string.bentonBook));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7 matches the read above, so the subtitle is written in every pass that
            // reread the description.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDescription);
        }
    }
}
