/*
 * Fills an invite dialog from an InviteDialogViewModel. The title, subtitle and link text go into
 * text views, and four click listeners are attached to the option, dismiss and cancel buttons and
 * to the link row. Fonts and, from API 21, letter spacing are applied only on a full rebind, while
 * model changes refresh just the texts and listeners. The link row's listener copies the link to
 * the model's clipboard and restyles the row's children to confirm the copy. Dirty bits shared by
 * invalidateAll, onFieldChangeViewModel and executeBindings decide which of these groups a rebind
 * runs.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.R;
import com.evvidor.team.viewmodel.InviteDialogViewModel;
import com.evvidor.team.views.KerningTextView;

public final class InviteDialogBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image view is found by id, at index 9; indices 0 to 8 are found through binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 9);
    }
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final com.evvidor.team.views.KerningTextView titleView;
    @NonNull
    private final com.evvidor.team.views.KerningTextView subtitleView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.evvidor.team.views.KerningTextView linkHintView;
    @NonNull
    private final android.widget.TextView linkTextView;
    @NonNull
    private final com.evvidor.team.views.KerningButton optionButton;
    @NonNull
    private final com.evvidor.team.views.KerningButton dismissButton;
    @NonNull
    private final com.evvidor.team.views.KerningButton cancelButton;
    /**
     * With no model, executeBindings writes null into the three text views and removes all four
     * click listeners.
     */
    @Nullable
    private InviteDialogViewModel viewModel;
    /**
     * Each listener is made on the first bind that has a model, then reused with its value
     * repointed on every rebind.
     */
    private OptionClickListener optionListener;
    private CancelClickListener cancelListener;
    private CopyLinkClickListener copyLinkListener;
    private DismissClickListener dismissListener;
    /**
     * Bit 0x1 is a model change and 0x2 a full rebind; -1 sets all bits, so the first pass applies
     * texts, listeners, fonts and spacing.
     */
    private long mDirtyFlags = -1L;

    public InviteDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the view model at local id 0.
        super(bindingComponent, root, 1);
        // Ten slots: the root scroll view at 0, the tagged views at 1 to 8, and the id-mapped
        // image at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The image is located by id, so unlike the other views it has no binding tag to clear.
        this.imageView = (android.widget.ImageView) bindings[9];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (com.evvidor.team.views.KerningTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (com.evvidor.team.views.KerningTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.linkHintView = (com.evvidor.team.views.KerningTextView) bindings[4];
        this.linkHintView.setTag(null);
        this.linkTextView = (android.widget.TextView) bindings[5];
        this.linkTextView.setTag(null);
        this.optionButton = (com.evvidor.team.views.KerningButton) bindings[6];
        this.optionButton.setTag(null);
        this.dismissButton = (com.evvidor.team.views.KerningButton) bindings[7];
        this.dismissButton.setTag(null);
        this.cancelButton = (com.evvidor.team.views.KerningButton) bindings[8];
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 runs both groups in executeBindings, passing the 0x3 test for texts and
                // listeners and the 0x2 test for fonts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; every call returns false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onFieldChangeViewModel(int fieldId) {
        switch (fieldId) {
            // A whole-object change sets only 0x1, which refreshes texts and listeners but not
            // fonts or spacing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed together under the lock, so bits set during this pass
            // trigger a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLinkText = null;
        java.lang.String viewModelSubtitle = null;
        InviteDialogViewModel viewModel = this.viewModel;
        com.evvidor.team.databinding.InviteDialogBinding.OptionClickListener viewModelOnOptionAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitle = null;
        com.evvidor.team.databinding.InviteDialogBinding.CopyLinkClickListener viewModelOnCopyLinkAndroidViewViewOnClickListener = null;
        com.evvidor.team.databinding.InviteDialogBinding.DismissClickListener viewModelOnDismissAndroidViewViewOnClickListener = null;
        com.evvidor.team.databinding.InviteDialogBinding.CancelClickListener viewModelOnCancelAndroidViewViewOnClickListener = null;

        // Example: flags 0x1 give 0x1 & 0x3 = 1, so texts and listeners refresh, but 0x1 & 0x2 = 0
        // skips the font block below.
        if ((dirtyFlags & 0x3L) != 0) {



                // data is dereferenced without a check, so a non-null model must carry non-null
                // data.
                if (viewModel != null) {
                    // read viewModel.data.linkText
                    viewModelLinkText = viewModel.data.linkText;
                    // read viewModel.data.subtitle
                    viewModelSubtitle = viewModel.data.subtitle;
                    // read viewModel.data.title
                    viewModelTitle = viewModel.data.title;
                }


                if (viewModel != null) {
                    viewModelOnOptionAndroidViewViewOnClickListener = ((optionListener == null) ? (optionListener = new OptionClickListener()) : optionListener);
                    viewModelOnOptionAndroidViewViewOnClickListener.value = viewModel;
                }


                if (viewModel != null) {
                    viewModelOnCancelAndroidViewViewOnClickListener = ((cancelListener == null) ? (cancelListener = new CancelClickListener()) : cancelListener);
                    viewModelOnCancelAndroidViewViewOnClickListener.value = viewModel;
                }


                if (viewModel != null) {
                    viewModelOnCopyLinkAndroidViewViewOnClickListener = ((copyLinkListener == null) ? (copyLinkListener = new CopyLinkClickListener()) : copyLinkListener);
                    viewModelOnCopyLinkAndroidViewViewOnClickListener.value = viewModel;
                }


                if (viewModel != null) {
                    viewModelOnDismissAndroidViewViewOnClickListener = ((dismissListener == null) ? (dismissListener = new DismissClickListener()) : dismissListener);
                    viewModelOnDismissAndroidViewViewOnClickListener.value = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            // The copy listener sits on the whole link row, which is what lets onClick treat the
            // clicked view as a RelativeLayout and walk its children.
            this.rootLayout.setOnClickListener(viewModelOnCopyLinkAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkTextView, viewModelLinkText);
            this.optionButton.setOnClickListener(viewModelOnOptionAndroidViewViewOnClickListener);
            this.dismissButton.setOnClickListener(viewModelOnDismissAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(viewModelOnCancelAndroidViewViewOnClickListener);
        }
        // Fonts and spacing depend only on resources, not on the model, so they run on full
        // rebinds alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each font name is read from a string resource at bind time and handed to FontUtils.
            com.evvidor.team.utility.FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.bentonMediumComp));
            com.evvidor.team.utility.FontUtils.setFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.linkHintView, this.linkHintView.getResources().getString(R.string.bentonMedium));
            com.evvidor.team.utility.FontUtils.setFont(this.linkTextView, this.linkTextView.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.optionButton, this.optionButton.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.dismissButton, this.dismissButton.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.cancelButton, this.cancelButton.getResources().getString(R.string.bentonBook));
            // setLetterSpacing exists from API 21; older devices keep the default spacing.
            if (getBuildSdkInt() >= 21) {
                // Letter spacing is in ems, so 0.5f adds half the text size between letters.
                this.titleView.setLetterSpacing(0.5f);
                this.subtitleView.setLetterSpacing(0.2f);
                this.linkHintView.setLetterSpacing(1.5f);
                this.linkTextView.setLetterSpacing(0.2f);
                this.optionButton.setLetterSpacing(0.5f);
                this.dismissButton.setLetterSpacing(0.5f);
                this.cancelButton.setLetterSpacing(0.5f);
            }
        }
    }
    public static final class OptionClickListener implements android.view.View.OnClickListener{
        InviteDialogViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
        }
    }
    public static final class CancelClickListener implements android.view.View.OnClickListener{
        InviteDialogViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
        }
    }
    public static final class CopyLinkClickListener implements android.view.View.OnClickListener{
        InviteDialogViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
            // Uses the model captured at the last rebind.
            InviteDialogViewModel viewModel = this.value;
            // Without a clipboard the click does nothing and the row keeps its look.
            if (viewModel.clipboard != null) {
                // The link is read from data at click time, not from the text shown in the row.
                viewModel.clipboard.setText(viewModel.data.linkText);
                ((RelativeLayout) arg0).setBackgroundResource(R.drawable.shape_rect_green_with_white);
                // The walk covers only the row's direct children and one level inside each
                // LinearLayout.
                ViewGroup group = (ViewGroup) arg0;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof LinearLayout) {
                        // show the "copied" text on the first text view inside the row
                        ViewGroup innerGroup = (ViewGroup) child;
                        int innerCount = innerGroup.getChildCount();
                        for (int j = 0; j < innerCount; j++) {
                            View innerChild = innerGroup.getChildAt(j);
                            if (innerChild instanceof KerningTextView) {
                                KerningTextView textView = (KerningTextView) innerChild;
                                // Text and colour come from the model's context resources, not the
                                // clicked view's.
                                textView.setText(viewModel.context.getResources().getString(R.string.invite_dialog_link_copied));
                                textView.setTextColor(viewModel.context.getResources().getColor(R.color.evvidor_green));
                                // break leaves only the inner loop, so each LinearLayout gets at
                                // most one text change while the outer walk goes on.
                                break;
                            }
                        }
                    } else if (child instanceof ImageView) {
                        // Only direct ImageView children are shown; images nested inside a
                        // LinearLayout are left as they are.
                        child.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    public static final class DismissClickListener implements android.view.View.OnClickListener{
        InviteDialogViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
        }
    }
}
