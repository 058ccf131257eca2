/*
 * Binds a ClosedMessageViewModel to a message layout with a header, a description, a dismiss
 * button and a footer inside a LinearLayout root. setViewModel, or a whole-object change the view
 * model reports, sets bit 0 of mDirtyFlags and requests a rebind. invalidateAll sets bit 1, which
 * asks for the font setup. executeBindings later takes and clears those bits under the object
 * lock, then pushes the header, description, button label and click listener into the views.
 * Button clicks go through one reused DismissClickListener, which reads the view model it was last
 * bound with.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.dialog.ClosedMessageViewModel;

public final class DismissableMessageBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout root;
    @NonNull
    private final TextView headerText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final Button dismissButton;
    @NonNull
    private final TextView footerText;
    @Nullable
    private ClosedMessageViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x2 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind with a non-null view model and reused after that; only its
     * viewModel field is updated.
     */
    private DismissClickListener mDismissListener;

    public DismissableMessageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observer slot, which setViewModel fills at local field id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree under root and returns its five tagged views in index order;
        // the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, DismissableMessageBinding.sIncludes, DismissableMessageBinding.sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Drops the binding tag each view was found by, once it has been stored in a field.
        this.root.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.dismissButton = (Button) bindings[3];
        this.dismissButton.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public final void setViewModel(@Nullable final ClosedMessageViewModel viewModel) {
        // Observes the new object in slot 0 in place of whatever that slot held before, so its
        // change callbacks reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets only bit 0, so the next pass rebinds the texts and the listener but skips the
            // font setup unless bit 1 is still pending.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests the one-time font setup.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ClosedMessageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int viewModel) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model registered in setViewModel, and it is the only
                // slot.
                return this.onChangeViewModel(viewModel);
        }
        return false;
    }

    private boolean onChangeViewModel(final int viewModelId) {
        switch (viewModelId) {
            // Only id 0, the whole-object change, marks the view model dirty; a change to a single
            // named property returns false and triggers no rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags in one locked step means bits set by another thread during
        // this pass stay pending for the next one.
        synchronized (this) {
            dirtyFlags |= this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ClosedMessageViewModel viewModel = this.viewModel;
        String messageHeader = null;
        String messageDescription = null;
        DismissClickListener viewModelDismissPressed = null;
        String buttonText = null;
        // Mask 0x3 matches either bit, so a plain invalidateAll also refreshes the texts. With a
        // null view model the locals stay null, and the next block clears the texts and the click
        // listener.
        if ((dirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            if (this.mDismissListener == null) {
                this.mDismissListener = new DismissClickListener();
                viewModelDismissPressed = this.mDismissListener;
            } else {
                viewModelDismissPressed = this.mDismissListener;
            }
            viewModelDismissPressed.viewModel = viewModel;
            if (viewModel == null) {
                viewModelDismissPressed = null;
            }
            messageHeader = viewModel.message.getHeader();
            messageDescription = viewModel.message.getDescription();
            // The button label is a fixed literal and is not read from the view model.
            buttonText = "dismiss";
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.headerText, messageHeader);
            TextViewBindingAdapter.setText(this.descriptionText, messageDescription);
            this.dismissButton.setOnClickListener(viewModelDismissPressed);
            TextViewBindingAdapter.setText(this.dismissButton, buttonText);
        }
        // Runs only when bit 1 is set, that is after construction or invalidateAll. Example: flags
        // of 0x1 from setViewModel alone give 0x1 & 0x2 = 0, so fonts are not reapplied.
        // headerText is not given a font here.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            FontUtils.setFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.dismissButton, this.dismissButton.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.footerText, this.footerText.getResources().getString(R.string.bentonBook));
        }
    }

    /**
     * Dismissing does nothing when the model has no listener. The viewModel field must have
     * been set by a bind before the first click.
     */
    public static final class DismissClickListener implements View.OnClickListener {
        ClosedMessageViewModel viewModel;

        @Override
        public final void onClick(View v) {
            if (viewModel.listener != null) {
                viewModel.listener.onDismiss();
            }
        }
    }
}
