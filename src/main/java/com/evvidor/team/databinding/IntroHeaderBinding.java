/*
 * Binds a two-line header to a Credentials object, showing its username in titleText and its
 * password in subtitleText. Bit 0x1 marks a new or changed model and 0x2 marks full invalidation.
 * executeBindings takes both bits under the lock, sets the two texts when either bit is present,
 * and applies fonts only on 0x2.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.intro.Credentials;
import com.evvidor.team.views.KerningTextView;

public final class IntroHeaderBinding extends ViewDataBinding {

    /**
     * There are no includes or id-only views here; all three views are found by binding tags.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final KerningTextView titleText;
    @NonNull
    private final KerningTextView subtitleText;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public IntroHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observable local, registered at id 0 by setViewModel.
        super(bindingComponent, view, 1);
        Object[] views =
                mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleText = (KerningTextView) views[1];
        this.titleText.setTag(null);
        this.subtitleText = (KerningTextView) views[2];
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With 0x2 set, the next pass both reads the model (mask 0x3) and sets the fonts.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((Credentials) variable);
            return true;
        }
        return false;
    }

    @Nullable
    private Credentials viewModel;

    /**
     * Registers the model for change callbacks and sets 0x1, which refreshes both texts but not
     * the fonts.
     */
    public void setViewModel(@Nullable Credentials viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged(fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(int fieldId) {
        // Only id 0 is handled, so the texts refresh when the model reports id 0. Any other
        // property id returns false and leaves the header as it is.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelUsername = null;
        java.lang.String viewModelPassword = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so both text views are given null text.
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelUsername);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPassword);
        }
        // Fonts depend only on resources, so they are applied only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bentonMedium));
        }
    }
}
