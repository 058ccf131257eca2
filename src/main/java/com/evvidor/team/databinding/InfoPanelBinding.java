/*
 * Binds an InfoDialogViewModel to an info panel inside a ScrollView: a title, a description, an
 * action row made of a button and icon-bearing text, and an optional text link. setViewModel or a
 * whole-object change sets bit 0 of mDirtyFlags, and invalidateAll sets bit 1. executeBindings
 * snapshots and clears those bits, then reads every displayed value from viewModel.dialogData. The
 * text link is shown only when dialogData has one. Bit 1 also applies fonts and, on API 21 and
 * later, letter spacing.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.utility.ViewAnimations;
import com.evvidor.team.viewmodel.dialog.InfoDialogViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class InfoPanelBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ScrollView root;
    @NonNull
    private final KerningTextView titleText;
    @NonNull
    private final KerningTextView descriptionText;
    @NonNull
    private final KerningButton actionButton;
    @NonNull
    private final KerningTextView actionText;
    @NonNull
    private final KerningTextView textLinkText;
    @Nullable
    private InfoDialogViewModel viewModel;
    /**
     * Starts as all bits set; invalidateAll in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Both listeners are created on the first bind with a non-null view model and then reused,
     * with only their viewModel field reassigned.
     */
    private TextLinkClickListener mTextLinkListener;
    private ActionClickListener mActionListener;

    public InfoPanelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observer slot, which setViewModel uses at local field id 0.
        super(bindingComponent, root, 1);
        // Returns the six views in index order 0 to 5; the casts below depend on the layout's tags
        // matching these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (ScrollView) bindings[0];
        this.root.setTag(null);
        this.titleText = (KerningTextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (KerningTextView) bindings[2];
        this.descriptionText.setTag(null);
        this.actionButton = (KerningButton) bindings[3];
        this.actionButton.setTag(null);
        this.actionText = (KerningTextView) bindings[4];
        this.actionText.setTag(null);
        this.textLinkText = (KerningTextView) bindings[5];
        this.textLinkText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public final void setViewModel(@Nullable final InfoDialogViewModel viewModel) {
        // Observes the new view model in slot 0 in place of the previous one, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0 alone rebinds the content without repeating the font and spacing setup.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests the one-time font and letter-spacing setup.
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
            setViewModel((InfoDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int viewModel) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field; any other id is ignored.
                return this.onChangeViewModel(viewModel);
        }
        return false;
    }

    private boolean onChangeViewModel(final int viewModelId) {
        switch (viewModelId) {
            // Only id 0, the whole-object change, sets bit 0; changes to single named properties
            // return false and do not rebind.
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
        // Snapshot and clear under the lock, so flags set by another thread mid-pass stay pending
        // for the next pass.
        synchronized (this) {
            dirtyFlags |= this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final InfoDialogViewModel viewModel = this.viewModel;
        // Holds 1 or 0 as a flag while the model is read, then is rewritten below as a View
        // visibility constant.
        int viewModelShowTextLink = 0;
        ActionClickListener viewModelActionPressed = null;
        TextLinkClickListener viewModelTextLinkPressed = null;
        String viewModelDescFooterAndViewModelDialogDataDesc = null;
        String viewModelDialogDataBtnText = null;
        long dirtyFlags2 = dirtyFlags;
        Drawable viewModelDialogDataBtnIconInt0ViewModelDialogDataBtnIconContextGetDrawable = null;
        String viewModelDialogDataTitleAndViewModelDialogDataTitle = null;
        String viewModelDialogDataTextLink = null;
        // Either bit triggers a content pass. With a null view model every value stays null or 0,
        // so the texts, icons and listeners are cleared and the link is hidden.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (viewModel != null) {
                viewModelDialogDataBtnText = viewModel.dialogData.getBtnText();
                viewModelDialogDataTitleAndViewModelDialogDataTitle = viewModel.dialogData.getTitle();
                viewModelDialogDataTextLink = viewModel.dialogData.getTextLink();
                // A btnIcon of 0 means no icon: the drawable stays null, and both the start and
                // end drawables of actionText are cleared.
                if (viewModel.dialogData.getBtnIcon() != 0) {
                    // Loads the icon through the view model's context; the same Drawable instance
                    // is then set on both ends of actionText.
                    viewModelDialogDataBtnIconInt0ViewModelDialogDataBtnIconContextGetDrawable = viewModel.context.getResources().getDrawable(viewModel.dialogData.getBtnIcon());
                }
                viewModelDescFooterAndViewModelDialogDataDesc = viewModel.dialogData.getDesc();
                // The link counts as present whenever getTextLink returns non-null.
                viewModelShowTextLink = ((viewModel.dialogData.getTextLink() != null) ? 1 : 0);
                if (this.mTextLinkListener == null) {
                    this.mTextLinkListener = new TextLinkClickListener();
                    viewModelTextLinkPressed = this.mTextLinkListener;
                } else {
                    viewModelTextLinkPressed = this.mTextLinkListener;
                }
                viewModelTextLinkPressed.viewModel = viewModel;
                if (viewModel == null) {
                    viewModelTextLinkPressed = null;
                }
                if (this.mActionListener == null) {
                    this.mActionListener = new ActionClickListener();
                    viewModelActionPressed = this.mActionListener;
                } else {
                    viewModelActionPressed = this.mActionListener;
                }
                viewModelActionPressed.viewModel = viewModel;
                if (viewModel == null) {
                    viewModelActionPressed = null;
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (viewModelShowTextLink != 0) {
                    dirtyFlags2 = (dirtyFlags | 0x8L);
                } else {
                    dirtyFlags2 = (dirtyFlags | 0x4L);
                }
            }
            // Maps the flag to a View visibility, with present giving 0 (VISIBLE) and absent
            // giving 8 (GONE). Example: getTextLink returns null, the flag is 0, so 8 is passed
            // and the link view is hidden.
            if (viewModelShowTextLink != 0) {
                viewModelShowTextLink = 0;
            } else {
                viewModelShowTextLink = 8;
            }
        }
        if ((dirtyFlags2 & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDialogDataTitleAndViewModelDialogDataTitle);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescFooterAndViewModelDialogDataDesc);
            // The click listener goes on actionButton, while the icon and label go on actionText.
            this.actionButton.setOnClickListener(viewModelActionPressed);
            TextViewBindingAdapter.setDrawableStart(this.actionText, viewModelDialogDataBtnIconInt0ViewModelDialogDataBtnIconContextGetDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.actionText, viewModelDialogDataBtnIconInt0ViewModelDialogDataBtnIconContextGetDrawable);
            TextViewBindingAdapter.setText(this.actionText, viewModelDialogDataBtnText);
            this.textLinkText.setOnClickListener(viewModelTextLinkPressed);
            TextViewBindingAdapter.setText(this.textLinkText, viewModelDialogDataTextLink);
            ViewAnimations.setVisibilityAnimated(this.textLinkText, viewModelShowTextLink, null);
        }
        // Runs only after construction or invalidateAll; a setViewModel call alone leaves fonts
        // and spacing as they are.
        if ((dirtyFlags2 & 0x2L) != 0x0L) {
            FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.actionText, this.actionText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.textLinkText, this.textLinkText.getResources().getString(R.string.bentonBook));
            // setLetterSpacing exists only from API 21, so older devices keep the default spacing;
            // the values are in ems.
            if (getBuildSdkInt() >= 21) {
                this.titleText.setLetterSpacing(1.0f);
                this.descriptionText.setLetterSpacing(0.2f);
                this.actionText.setLetterSpacing(0.5f);
                this.textLinkText.setLetterSpacing(0.5f);
            }
        }
    }

    /**
     * The action runs only when action is set. The viewModel field must be bound before
     * the first click.
     */
    public static final class ActionClickListener implements View.OnClickListener {
        InfoDialogViewModel viewModel;

        @Override
        public final void onClick(View v) {
            if (viewModel.action != null) {
                viewModel.action.perform();
            }
        }
    }

    public static final class TextLinkClickListener implements View.OnClickListener {
        InfoDialogViewModel viewModel;

        @Override
        public final void onClick(View v) {}
    }
}
