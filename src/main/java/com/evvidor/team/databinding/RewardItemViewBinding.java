/*
 * Binds a RewardViewModel to a row of two KerningTextViews: their text comes from title and
 * subtitle, and their colors from earned. setViewModel, also reached through setVariable with
 * BR.viewModel, stores the model, sets a dirty bit and requests a rebind. Change events from the
 * model pass through onFieldChange into onChangeViewModel, which sets further bits.
 * executeBindings takes and clears the bits and refreshes only the parts each bit covers.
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

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.viewmodel.common.RewardViewModel;

public final class RewardItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindings = null;
    /**
     * Null because no view is looked up by ID; the title and subtitle fill slots 1 and 2 from
     * their binding tags and the root takes slot 0.
     */
    private static final SparseIntArray viewIndexes = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final KerningTextView subtitleView;
    @NonNull
    private final KerningTextView titleView;
    /**
     * Null until setViewModel is called; executeBindings then leaves both texts null and treats
     * the reward as not earned.
     */
    @Nullable
    private RewardViewModel viewModel;
    /**
     * Bit 0x1 means the model was replaced or reported that all its properties changed, 0x2 a
     * change with field id 28, and 0x4 a full rebind from invalidateAll.
     */
    private long dirtyFlags;

    public RewardItemViewBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        // The 1 reserves the one observable slot that setViewModel uses.
        super(component, view, 1);
        this.dirtyFlags = -1;
        final Object[] views = mapBindings(component, view, 3, RewardItemViewBinding.bindings, RewardItemViewBinding.viewIndexes);
        (this.rootLayout = (LinearLayout) views[0]).setTag(null);
        (this.titleView = (KerningTextView) views[1]).setTag(null);
        (this.subtitleView = (KerningTextView) views[2]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static RewardItemViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.custom_reward_itemview, viewGroup, true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which passes every mask in executeBindings (4 & 7, 4 & 5 and 4 &
            // 4 are all nonzero), so colors, text and fonts are all applied.
            this.dirtyFlags = 4;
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
        // Returns false for any other id; a value that is not a RewardViewModel under BR.viewModel
        // makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((RewardViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable final RewardViewModel viewModel) {
        // This registers the model as observable slot 0, so its change events come back through
        // updateRegistration(0, fieldId).
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 refreshes text and colors but not fonts in the next pass.
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // BR._all means every property changed, so it is handled like a new model with bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        // For example, a change with field id 28 sets only 0x2; in executeBindings 0x2 & 7 is
        // nonzero, so earned is reread and both colors are reset, while 0x2 & 5 and 0x2 & 4 are
        // zero, so text and fonts stay as they were.
        if (fieldId == 28) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so changes arriving during the pass mark
            // the binding dirty again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RewardViewModel viewModel = this.viewModel;
        int subtitleColor = 0;
        int titleColor = 0;
        String title = null;
        String subtitle = null;
        if ((dirtyFlags & 0x7) != 0x0) {
            // Text is read only for bits 0x1 and 0x4; with a null model, title and subtitle stay
            // null.
            if ((dirtyFlags & 0x5) != 0x0 && viewModel != null) {
                title = viewModel.title;
                subtitle = viewModel.subtitle;
            }
            boolean earned;
            // A null model counts as not earned, giving both views the munch_grey_d9d9d9 color.
            if (viewModel != null) {
                earned = viewModel.earned;
            }
            else {
                earned = false;
            }
            if ((dirtyFlags & 0x7) != 0x0) {
                if (earned) {
                    dirtyFlags |= 0x10 | 0x40;
                }
                else {
                    dirtyFlags |= 0x8 | 0x20;
                }
            }
            if (earned) {
                subtitleColor = this.getColorFromResource(this.subtitleView, R.color.text_black_42413e);
            }
            else {
                subtitleColor = this.getColorFromResource(this.subtitleView, R.color.munch_grey_d9d9d9);
            }
            if (earned) {
                titleColor = this.getColorFromResource(this.titleView, R.color.text_black_42413e);
            }
            else {
                titleColor = this.getColorFromResource(this.titleView, R.color.munch_grey_d9d9d9);
            }
        }
        else {
            subtitle = null;
        }
        if ((dirtyFlags & 0x7) != 0x0) {
            this.titleView.setTextColor(titleColor);
            this.subtitleView.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0x5) != 0x0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Fonts and letter spacing are applied only on a full rebind.
        if ((dirtyFlags & 0x4) != 0x0) {
            FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.bentonBook));
            // setLetterSpacing needs API level 21, so older devices keep the default spacing.
            if (getBuildSdkInt() >= 21) {
                this.titleView.setLetterSpacing(1.0f);
                this.subtitleView.setLetterSpacing(0.2f);
            }
        }
    }
}
