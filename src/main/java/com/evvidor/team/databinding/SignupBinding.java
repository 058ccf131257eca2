/*
 * Drives a sign-up form from a SignupViewModel. The form has a title and subtitle, email and
 * password fields, two buttons, an invite-code line, a terms line with a clickable span, and a
 * view stub. setViewModel() and model property changes set bits 0x1, 0x2 or 0x4, invalidateAll()
 * sets 0x8, and each of these schedules a rebind. executeBindings() snapshots and clears the bits,
 * derives per-pass bits 0x10 to 0x800 from the submitting state, and writes only the view groups
 * whose masks match. Text watchers and click listeners carry user input back to the model, and any
 * binding inflated from the stub is refreshed last.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.intro.SignupViewModel;
import com.evvidor.team.viewmodel.intro.SignupUsernameWatcher;
import com.evvidor.team.viewmodel.intro.SignupPasswordWatcher;
import com.evvidor.team.viewmodel.intro.TermsClickableSpan;

public final class SignupBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * These private views have no id entry and are resolved by tag in the constructor; after that
     * they change only through executeBindings().
     */
    private final com.evvidor.team.views.KerningTextView titleView;
    private final com.evvidor.team.views.KerningTextView subtitleView;
    @NonNull
    public final android.databinding.ViewStubProxy stub;
    private final com.evvidor.team.views.KerningEditTextView emailField;
    private final com.evvidor.team.views.KerningEditTextView passwordField;
    @NonNull
    public final android.widget.TextView termsView;
    private final com.evvidor.team.views.KerningButton primaryButton;
    private final com.evvidor.team.views.KerningButton secondaryButton;
    private final android.widget.TextView inviteCodeView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private SignupViewModel viewModel;
    /**
     * Each listener is a single instance for the life of the binding, created lazily and
     * re-pointed at the current model. The buttons and the invite line therefore keep stable
     * listener objects.
     */
    private SignupBinding.ApplyClickListener applyListener;
    private SignupBinding.InviteCodeClickListener inviteCodeListener;
    private SignupBinding.SignupClickListener signupListener;
    /**
     * Holds the watchers currently attached to the two fields, so that the next model pass can
     * detach them before adding new ones.
     */
    private SignupUsernameWatcher boundEmailWatcher;
    private SignupPasswordWatcher boundPasswordWatcher;

    static {
        sViewsWithIds.put(R.id.signup_header, 9);
    }

    public SignupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are ten slots: the root at 0, the eight tagged views at 1 to 8, and the stub at 9
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = ((com.evvidor.team.views.KerningTextView) bindings[1]);
        this.titleView.setTag(null);
        this.subtitleView = ((com.evvidor.team.views.KerningTextView) bindings[2]);
        this.subtitleView.setTag(null);
        this.emailField = ((com.evvidor.team.views.KerningEditTextView) bindings[3]);
        this.emailField.setTag(null);
        this.passwordField = ((com.evvidor.team.views.KerningEditTextView) bindings[4]);
        this.passwordField.setTag(null);
        this.primaryButton = ((com.evvidor.team.views.KerningButton) bindings[5]);
        this.primaryButton.setTag(null);
        this.secondaryButton = ((com.evvidor.team.views.KerningButton) bindings[6]);
        this.secondaryButton.setTag(null);
        this.inviteCodeView = ((android.widget.TextView) bindings[7]);
        this.inviteCodeView.setTag(null);
        this.termsView = ((android.widget.TextView) bindings[8]);
        this.termsView.setTag(null);
        this.stub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[9]);
        this.stub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings() (0x9, 0xb, 0xd) contains 0x8. A full
                // invalidation therefore rewrites all groups and also applies the fonts and
                // spacing, which nothing else triggers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SignupViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SignupViewModel viewModel) {
        // Observes the model as slot 0. Passing null drops the old observation, and the next pass
        // then writes null email and terms text and null button listeners.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldChange(fieldId);
        }
        return false;
    }

    private boolean onFieldChange(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                        // Field id 15 sets bit 0x2, which the flag map names data; only the
                        // email binding (mask 0xb) reads it.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        // Field id 20 sets 0x4, which reruns only the 0xd group: the invite line's
                        // text, color, icons and click handler.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        // Each read of the model object is guarded by a null check. A pass with no model therefore
        // leaves these locals at null, false or zero.
        SignupViewModel viewModel = this.viewModel;
        boolean viewModelSubmitting = false;
        SignupBinding.ApplyClickListener viewModelApplyListener = null;
        SpannableString viewModelTermsViewText = null;
        SignupPasswordWatcher viewModelPasswordWatcher = null;
        SignupBinding.SignupClickListener viewModelSignupListener = null;
        SignupUsernameWatcher viewModelEmailWatcher = null;
        java.lang.String viewModelEmail = null;
        Drawable viewModelSubmittingIconCodeApplied = null;
        int viewModelSubmittingTextColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Group 0x9 runs only when the model is new or everything is invalidated. It builds
            // fresh watchers and terms text but reuses the two listener objects.
            if (((dirtyFlags & 0x9L) != 0) && (viewModel != null)) {
                if (applyListener==null) {
                    applyListener = new ApplyClickListener();
                }
                viewModelApplyListener = applyListener;
                viewModelApplyListener.viewModel = viewModel;
                // The span end is fixed at 65, so the condition string must be at least 65
                // characters long or setSpan() throws.
                viewModelTermsViewText = new SpannableString(viewModel.context.getString(R.string.signup_continue_condition));
                // clickable span over a fixed range of the condition text
                viewModelTermsViewText.setSpan(new TermsClickableSpan(viewModel), 47, 65, 33);
                viewModelPasswordWatcher = new SignupPasswordWatcher(viewModel);

                if (signupListener==null) {
                    signupListener = new SignupClickListener();
                }
                viewModelSignupListener = signupListener;
                viewModelSignupListener.viewModel = viewModel;
                viewModelEmailWatcher = new SignupUsernameWatcher(viewModel);
            }
            if (((dirtyFlags & 0xbL) != 0) && (viewModel != null)) {
                    // read viewModel.data.email
                viewModelEmail = viewModel.data.email;
            }
            // Group 0xd follows the submitting state. It then sets the derived bits on the local
            // copy only: 0x20, 0x80, 0x200 and 0x800 when submitting, and 0x10, 0x40, 0x100 and
            // 0x400 otherwise. Bits 0x20 and 0x40 choose the invite text and listener below.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.submitting
                if (viewModel != null) {
                    viewModelSubmitting = viewModel.submitting;
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSubmitting) {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.submitting ? @color/text_black_515252 : @color/selector_evvidor_orange_text
                viewModelSubmittingTextColor = getColorFromResource(this.inviteCodeView, viewModelSubmitting ? R.color.text_black_515252 : R.color.selector_evvidor_orange_text);
                    // read viewModel.submitting ? @drawable/icon_code_applied : null
                viewModelSubmittingIconCodeApplied = viewModelSubmitting ? getDrawableFromResource(this.inviteCodeView, R.drawable.icon_code_applied) : null;
            }
        }

        // For example, when submitting is true, bit 0x20 is set and the text becomes the
        // has-invite-code string followed by the model's invite code. When it is false, bit 0x40
        // allows the invite listener instead.
        java.lang.String inviteCodeText = null;
        if ((dirtyFlags & 0x20L) != 0) {

                // read @strings/signup_has_invite_code + viewModel.data.inviteCode
            java.lang.String viewModelInviteCode = (viewModel != null) ? viewModel.data.inviteCode : null;
            inviteCodeText = this.inviteCodeView.getResources().getString(R.string.signup_has_invite_code) + viewModelInviteCode;
        }
        SignupBinding.InviteCodeClickListener viewModelInviteCodeListener = null;
        if (((dirtyFlags & 0x40L) != 0) && (viewModel != null)) {

            if (inviteCodeListener==null) {
                inviteCodeListener = new InviteCodeClickListener();
            }
            viewModelInviteCodeListener = inviteCodeListener;
            viewModelInviteCodeListener.viewModel = viewModel;
        }
        // Bits 0x20 and 0x40 are set only when this mask matched, so this one check decides the
        // whole invite line. When not submitting, the no-invite string replaces the text and the
        // listener is kept; otherwise the listener is null.
        long inviteCodeFlags = dirtyFlags & 0xdL;
        SignupBinding.InviteCodeClickListener viewModelSubmittingInviteCodeListener = null;
        if (inviteCodeFlags != 0) {
            if (!viewModelSubmitting) {
                inviteCodeText = this.inviteCodeView.getResources().getString(R.string.signup_no_invite_code);
            }
            viewModelSubmittingInviteCodeListener = (!viewModelSubmitting) ? viewModelInviteCodeListener : null;
        } else {
            // Without a submitting-related change the invite line is not written, so its text is
            // not needed.
            inviteCodeText = null;
        }
        // Fonts and letter spacing are fixed, so they are applied only on a full invalidation (bit
        // 0x8) and never on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evvidor.team.utility.FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.bentonMediumComp));
            com.evvidor.team.utility.FontUtils.setFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.emailField, this.emailField.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.passwordField, this.passwordField.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.bentonMedium));
            com.evvidor.team.utility.FontUtils.setFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.inviteCodeView, this.inviteCodeView.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.termsView, this.termsView.getResources().getString(R.string.bentonBook));

            // TextView gained setLetterSpacing() in API 21, so older releases keep the default
            // spacing; the fonts above apply on every release.
            if (getBuildSdkInt() >= 21) {
                this.titleView.setLetterSpacing(0.8f);
                this.subtitleView.setLetterSpacing(0.2f);
                this.emailField.setLetterSpacing(0.2f);
                this.passwordField.setLetterSpacing(0.2f);
                this.primaryButton.setLetterSpacing(1.0f);
                this.secondaryButton.setLetterSpacing(0.54f);
            }

        }
        if ((dirtyFlags & 0xbL) != 0) {

            // This also runs for bit 0x2, so a change reported under field id 15 rewrites the
            // email field and leaves the watchers and listeners alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, viewModelEmail);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // addTextChangedListener adds to the existing set, so the previous pair of watchers
            // is removed before the new pair is added.
            this.emailField.removeTextChangedListener(boundEmailWatcher);
            this.passwordField.removeTextChangedListener(boundPasswordWatcher);
            this.emailField.addTextChangedListener(viewModelEmailWatcher);
            this.passwordField.addTextChangedListener(viewModelPasswordWatcher);
            boundEmailWatcher = viewModelEmailWatcher;
            boundPasswordWatcher = viewModelPasswordWatcher;
            // The primary button triggers the apply callback and the secondary button triggers the
            // sign-up callback.
            this.primaryButton.setOnClickListener(viewModelApplyListener);
            this.secondaryButton.setOnClickListener(viewModelSignupListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.termsView, viewModelTermsViewText);
        }
        if (inviteCodeFlags != 0) {

            // The same drawable goes to both the start and the end. When not submitting it is
            // null, which removes the icon.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.inviteCodeView, viewModelSubmittingIconCodeApplied);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.inviteCodeView, viewModelSubmittingIconCodeApplied);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeView, inviteCodeText);
            this.inviteCodeView.setTextColor(viewModelSubmittingTextColor);
            // While submitting, the invite line gets a null listener, so tapping it makes no
            // callback.
            this.inviteCodeView.setOnClickListener(viewModelSubmittingInviteCodeListener);
        }
        // Refreshed after this binding's own views, within the same pass.
        if (this.stub.getBinding() != null) {
            executeBindingsOn(this.stub.getBinding());
        }
    }

    // Listener Stub Implementations
    public static final class SignupClickListener implements android.view.View.OnClickListener{
        /**
         * Re-pointed on each model pass. onClick() reads it when tapped and calls
         * onSignupClicked() only if the model has a listener.
         */
        SignupViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            SignupViewModel current = viewModel;
            if (current.listener != null) {
                current.listener.onSignupClicked();
            }
        }
    }
    /**
     * Bound to the invite line only while not submitting. onClick() forwards to
     * onInviteCodeClicked() when the model has a listener.
     */
    public static final class InviteCodeClickListener implements android.view.View.OnClickListener{
        SignupViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            SignupViewModel current = viewModel;
            if (current.listener != null) {
                current.listener.onInviteCodeClicked();
            }
        }
    }
    /**
     * Attached to the primary button. onClick() forwards to onApplyClicked() when the model has a
     * listener.
     */
    public static final class ApplyClickListener implements android.view.View.OnClickListener{
        SignupViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            SignupViewModel current = viewModel;
            if (current.listener != null) {
                current.listener.onApplyClicked();
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel.submitting
        flag 3 (0x8L): null
        flag 4 (0x10L), 6 (0x40L), 8 (0x100L), 10 (0x400L): !viewModel.submitting
        flag 5 (0x20L), 7 (0x80L), 9 (0x200L), 11 (0x800L): viewModel.submitting
    flag mapping end*/
}
