/*
 * Binds a LabelViewModel to a row of two KerningTextViews, showing heading as the title and body
 * as the subtitle. setViewModel, also reached through setVariable with BR.viewModel, stores the
 * model, sets bit 0x1 and requests a rebind. onFieldChange sets the same bit when slot 0 reports
 * that all of the model's properties changed. executeBindings takes and clears the bits, applies
 * the text for either bit, and styles the views when bit 0x2 is set.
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
import android.widget.RelativeLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.viewmodel.common.LabelViewModel;

public final class RewardStatusRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindings = null;
    /**
     * Null: no view is looked up by ID; the title and subtitle take slots 1 and 2 from their
     * binding tags and the root takes slot 0.
     */
    private static final SparseIntArray viewIndexes = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final KerningTextView subtitleView;
    @NonNull
    private final KerningTextView titleView;
    /**
     * Null until setViewModel runs; a null model sends null heading and body to both views.
     */
    @Nullable
    private LabelViewModel viewModel;
    /**
     * Bit 0x1 means a new model or a change to all its properties; bit 0x2 means a full rebind
     * from invalidateAll.
     */
    private long dirtyFlags;

    public RewardStatusRowBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 1);
        this.dirtyFlags = -1;
        final Object[] views = mapBindings(component, view, 3, RewardStatusRowBinding.bindings, RewardStatusRowBinding.viewIndexes);
        (this.rootLayout = (RelativeLayout) views[0]).setTag(null);
        (this.titleView = (KerningTextView) views[1]).setTag(null);
        (this.subtitleView = (KerningTextView) views[2]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static RewardStatusRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.custom_reward_status_row, viewGroup, true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 passes both masks in executeBindings (2 & 3 and 2 & 2 are nonzero), so text
            // and styling are both applied.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id; a value of another type under BR.viewModel makes the
        // cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((LabelViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable final LabelViewModel viewModel) {
        // This registers the model so that updateRegistration(0, 0) reports later changes to it.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // With only bit 0x1 set, 1 & 3 is nonzero and 1 & 2 is zero, so the next pass updates
            // the text and leaves the fonts alone.
            this.dirtyFlags |= 0x1;
        }
        // Lets listeners of this binding know that its viewModel property changed.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, the one the constructor reserved by passing 1.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        // Changes to a single field id are ignored, so the text updates only on a new model or a
        // BR._all notification.
        return false;
    }

    @Override
    protected final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen under one lock, so a change arriving mid-pass sets bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LabelViewModel viewModel = this.viewModel;
        String body = null;
        String heading;
        // Fields are read only when text will be applied; otherwise heading and body stay null and
        // go unused.
        if ((dirtyFlags & 0x3) != 0x0 && viewModel != null) {
            body = viewModel.body;
            heading = viewModel.heading;
        }
        else {
            heading = null;
        }
        if ((dirtyFlags & 0x3) != 0x0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, heading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, body);
        }
        // Fonts and letter spacing are applied only on a full rebind.
        if ((dirtyFlags & 0x2) != 0x0) {
            FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.bentonBook));
            // setLetterSpacing is available only from API level 21.
            if (getBuildSdkInt() >= 21) {
                this.titleView.setLetterSpacing(0.2f);
                this.subtitleView.setLetterSpacing(0.2f);
            }
        }
    }
}
