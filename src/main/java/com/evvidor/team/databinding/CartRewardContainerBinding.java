/*
 * Binds one MessageViewModel to a layout whose KerningTextView shows the model's message, and
 * exposes the surrounding container layout for callers to fill. setViewModel, also reached through
 * setVariable with BR.viewModel, registers the model as an observable in slot 0, sets bit 0 and
 * requests a rebind. A property notification from the model arrives through onFieldChange and
 * onChangeViewModel and sets the same bit. executeBindings then copies the message into the text
 * view; on the first pass only, it also applies the font and the letter spacing.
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
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.common.MessageViewModel;
import com.evvidor.team.views.KerningTextView;

public final class CartRewardContainerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the container is looked up by id; the root takes index 0 and mapBindings places the
        // text view at index 1 without an entry here.
        sViewsWithIds.put(R.id.cart_reward_container_layout, 2);
    }
    // views
    @NonNull
    public final LinearLayout rewardContainerLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final KerningTextView rewardText;

    // variables
    @Nullable
    private MessageViewModel viewModel;

    // bit 0: view model changed, bit 1: initial bind pending
    private long dirtyFlags = -1L;

    public CartRewardContainerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses one registration slot, index 0, which holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rewardContainerLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardText = (KerningTextView) bindings[1];
        this.rewardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        switch (fieldId) {
            case 0 :
                // Slot 0 is the view model registration, so the property id of the change is
                // passed on.
                return onChangeViewModel(fieldValue);
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks first-pass setup. The message is still written on that pass, because
            // executeBindings tests mask 0x3, which includes bit 1.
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
            // The cast requires a MessageViewModel or null under this id; any other type throws
            // ClassCastException.
            setViewModel((MessageViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable MessageViewModel viewModel) {
        // Moves the slot-0 listener from the previous model to this one, so notifications from a
        // replaced model stop reaching this binding; passing null only unregisters.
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
            // Property id 0 is the id data binding reports when every property changed; any other
            // id returns false and schedules nothing.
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
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during this pass sets fresh bits and triggers another pass instead of being
            // lost.
            this.dirtyFlags = 0x0L;
        }
        String rewardMessage = null;
        MessageViewModel viewModel = this.viewModel;
        // For example, after setViewModel dirty is 0x1, so the text is updated but the font block
        // is skipped; on the first pass dirty is 0x2 and both blocks run. A null model clears the
        // text.
        if ((dirty & 0x3L) != 0) {

                // read MessageViewModel.message
                rewardMessage = (viewModel != null) ? viewModel.message : null;


            TextViewBindingAdapter.setText(this.rewardText, rewardMessage);
        }
        if ((dirty & 0x2L) != 0) {
            FontUtils.setFont(this.rewardText, this.rewardText.getResources().getString(R.string.bentonBook));
            // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
            if (getBuildSdkInt() >= 21) {
                this.rewardText.setLetterSpacing(0.2F);
            }
        }
    }

    @NonNull
    public static CartRewardContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_cart_reward_container, container, true, DataBindingUtil.getDefaultComponent());
    }

}
