/*
 * Binds a card layout to a ShareWithFriendsViewModel, putting the model's description in the
 * subtitle and giving the action button a click listener. It also gives the three text views fixed
 * fonts and letter spacing. The dirty flags use three bits: 0x1 for a new model or a field id 0
 * change, 0x2 for a field id 12 change, and 0x4 for a full rebind from invalidateAll().
 * executeBindings() clears the flags under the lock and applies each part only when its bits are
 * set. The description is reread on any bit, the click wiring skips 0x2 alone, and the styling
 * needs 0x4.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.shipping.ShareWithFriendsViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class ShippingCardBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CardView root;
    @NonNull
    private final KerningTextView titleText;
    @NonNull
    private final KerningTextView subtitleText;
    @NonNull
    private final KerningButton actionButton;
    // variables
    @Nullable
    private ShareWithFriendsViewModel viewModel;
    // listeners
    private CardClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    public ShippingCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots hold the root at 0, the title at 1, the subtitle at 2 and the button at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        this.titleText = (KerningTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (KerningTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.actionButton = (KerningButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers a full pass, because every mask in executeBindings() (0x4, 0x5
            // and 0x7) includes it.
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
        if (BR.viewModel == variableId) {
            setViewModel((ShareWithFriendsViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable ShareWithFriendsViewModel viewModel) {
        // Slot 0 is where the model's own change events come back in through onFieldChange().
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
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

    /**
     * Field id 0 sets bit 0x1, just as a model swap does. Field id 12 sets only 0x2, which in
     * executeBindings() refreshes the subtitle text but not the click listener or the styling.
     */
    private boolean markDirty(int localFieldId) {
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
        int sdkInt = 0;
        String viewModelDescription = null;
        CardClickListener viewModelOnClickListener = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareWithFriendsViewModel viewModel = this.viewModel;
        // Mask 0x7 matches any bit. For example, flags of 0x2 after field id 12 fires cause the
        // description to be reread. A null model leaves it null, so null is then passed to
        // setText.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
        }
        // Mask 0x5 leaves out 0x2, so a description-only change does not touch the click wiring.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    if (clickListener == null) {
                        clickListener = new CardClickListener();
                    }
                    viewModelOnClickListener = clickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // read Build.VERSION.SDK_INT
            sdkInt = getBuildSdkInt();
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model this sets a null listener on the button.
            this.actionButton.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 21
            if (sdkInt >= 21) {
                // Spacing is applied only on API 21 and up, while the fonts below are set on every
                // version.
                this.titleText.setLetterSpacing(1f);
                this.subtitleText.setLetterSpacing(0.2f);
                this.actionButton.setLetterSpacing(0.5f);
            }
            FontUtils.setFont(this.titleText, titleText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.subtitleText, subtitleText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.actionButton, actionButton.getResources().getString(R.string.bentonMedium));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // On a full pass the text is written after the fonts and spacing have been applied.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDescription);
        }
    }
    /**
     * Holds the model given by setValue(), which returns null for a null model and this instance
     * otherwise.
     */
    public static final class CardClickListener implements View.OnClickListener {
        private ShareWithFriendsViewModel viewModel;
        @Override
        public final void onClick(View view) {
        }
        public CardClickListener setValue(ShareWithFriendsViewModel value) {
            this.viewModel = value;
            return this.viewModel == null ? null : this;
        }
    }
}
