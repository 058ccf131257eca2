/*
 * Binds the reward header layout to a TitledTextViewModel. The view model's title fills titleText
 * and its text fills descriptionText. A full invalidation also sets fonts and letter spacing on
 * the title, points, description, status and footer views. In mDirtyFlags, bit 1 marks a new view
 * model and bit 2 a full invalidation. setViewModel and invalidateAll set these bits and request a
 * rebind, and executeBindings reads and clears them under the lock. Once the reward ViewStub is
 * inflated, its binding is refreshed at the end of each rebind.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.activity.reward.customviews.RewardHorizontalScrollView;
import com.evvidor.team.activity.reward.customviews.RewardStatus;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.common.TitledTextViewModel;
import com.evvidor.team.views.KerningTextView;

public final class RewardHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Nullable
    private TitledTextViewModel mViewModel;
    @NonNull
    private final KerningTextView footerText;
    @NonNull
    public final ViewStubProxy rewardStubProxy;
    @NonNull
    public final RewardHorizontalScrollView rewardScrollView;
    @NonNull
    public final RewardStatus rewardStatus;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final KerningTextView pointsText;
    @NonNull
    private final KerningTextView statusText;
    @NonNull
    private final KerningTextView titleText;
    private long mDirtyFlags = -1L;

    static {
        // membership_reward_header lands in slot 6 and becomes the reward ViewStub. The scroll
        // view and status view take slots 7 and 8 and receive no bound values.
        sViewsWithIds.put(R.id.membership_reward_header, 6);
        sViewsWithIds.put(R.id.reward_horizontal_scrollview, 7);
        sViewsWithIds.put(R.id.reward_status, 8);
    }

    public RewardHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        // Nine slots: the root LinearLayout at 0, the five text views at 1 to 5, and the three
        // id-mapped views at 6 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.footerText = (KerningTextView) bindings[5];
        this.footerText.setTag(null);
        this.rewardStubProxy = new ViewStubProxy((ViewStub) bindings[6]);
        this.rewardStubProxy.setContainingBinding(this);
        this.rewardScrollView = (RewardHorizontalScrollView) bindings[7];
        this.rewardStatus = (RewardStatus) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.pointsText = (KerningTextView) bindings[2];
        this.pointsText.setTag(null);
        this.statusText = (KerningTextView) bindings[4];
        this.statusText.setTag(null);
        this.titleText = (KerningTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2. executeBindings still rebinds the texts, because it tests
            // dirtyFlags & 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            setViewModel((TitledTextViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TitledTextViewModel viewModel) {
        // Drops the observer on the previous view model and observes the new one in slot 0.
        // Passing null just drops it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the view model dirty. Any other property id returns false without a
     * rebind, so a notice for title or text alone leaves the views unchanged.
     */
    private boolean onChangeViewModel(int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitledTextViewModel viewModel = mViewModel;
        // Example: calling setViewModel after the first pass leaves the flags at 1. Then 1 & 3 = 1
        // refreshes title and text, while bit 2 is clear and the fonts are left alone.
        long viewModelFlags = dirtyFlags & 3;
        java.lang.String viewModelTitleValue = null;
        SpannableStringBuilder viewModelTextValue;

        // title and text are read once, at rebind time. A later change to them shows only after a
        // BR._all notice or a new setViewModel.
        if (viewModelFlags != 0 && viewModel != null) {
            viewModelTitleValue = viewModel.title;
            viewModelTextValue = viewModel.text;
        } else {
            // With no view model both values are null, which empties titleText and
            // descriptionText.
            viewModelTextValue = null;
        }
        if (viewModelFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelTextValue);
        }
        if ((dirtyFlags & 2) != 0) {
            // setLetterSpacing exists from API 21; older builds get only the fonts.
            if (getBuildSdkInt() >= 21) {
                this.titleText.setLetterSpacing(1.0F);
                this.pointsText.setLetterSpacing(0.93F);
                this.statusText.setLetterSpacing(0.8F);
                this.footerText.setLetterSpacing(0.2F);
            }
            FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(this.pointsText, this.pointsText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.statusText, this.statusText.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(this.footerText, this.footerText.getResources().getString(R.string.bentonBook));
        }
        // Refreshes the inflated reward stub's binding, if there is one, in this same pass.
        if (this.rewardStubProxy.getBinding() != null) {
            executeBindingsOn(this.rewardStubProxy.getBinding());
        }
    }
}
