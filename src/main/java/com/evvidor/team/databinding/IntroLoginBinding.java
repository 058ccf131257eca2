/*
 * Binds the login screen layout to a LoginViewModel. The constructor maps ten view slots. Each
 * rebind then attaches three click listeners and two text watchers built from the view model, and
 * a full invalidation also applies fonts and letter spacing. State flows through mDirtyFlags: bit
 * 1 marks a new view model and bit 2 a full invalidation. setViewModel and invalidateAll set these
 * bits and request a rebind, and executeBindings reads and clears them under the object's lock
 * before touching any view. Clicks on skipText, submitButton and loginButton reach the view
 * model's listener as onSignupClicked, onLoginSuccess and onForgotPassword.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.intro.LoginViewModel;
import com.evvidor.team.viewmodel.intro.EmailTextWatcher;
import com.evvidor.team.viewmodel.intro.PasswordTextWatcher;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningEditTextView;
import com.evvidor.team.views.KerningTextView;

public final class IntroLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Despite its name this field caches a ThirdActionClickListener, whose onClick calls
     * onSignupClicked; it is attached to skipText.
     */
    private ThirdActionClickListener mViewModelOnFirstActionAndroidViewViewOnClickListener;
    @Nullable
    private LoginViewModel mViewModel;
    /**
     * Despite its name this field caches a FirstActionClickListener, whose onClick calls
     * onLoginSuccess; it is attached to submitButton.
     */
    private FirstActionClickListener mViewModelOnThirdActionAndroidViewViewOnClickListener;
    @NonNull
    public final KerningTextView skipText;
    @NonNull
    public final ViewStubProxy errorStubProxy;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final KerningEditTextView emailInput;
    @NonNull
    private final KerningTextView mboundView1;
    @NonNull
    public final KerningButton submitButton;
    private SecondActionClickListener mViewModelOnSecondActionAndroidViewViewOnClickListener;
    private EmailTextWatcher mBoundEmailWatcher;
    private PasswordTextWatcher mBoundPasswordWatcher;
    @NonNull
    private final KerningTextView mboundView2;
    @NonNull
    private final KerningTextView mboundView4;
    @NonNull
    private final KerningEditTextView passwordInput;
    @NonNull
    private final KerningButton loginButton;
    /**
     * Starts at -1 so every bit is set. The constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.login_header, 9);
    }

    public IntroLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable slots. Slot 0 holds the view model registered by
        // setViewModel, and its changes come back through onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1);
        // Returns 10 slots: 0 is the root LinearLayout, 1 to 8 are the bound views cast below, and
        // 9 is the ViewStub under login_header.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.skipText = (KerningTextView) bindings[7];
        this.skipText.setTag(null);
        this.errorStubProxy = new ViewStubProxy((ViewStub) bindings[9]);
        // Ties the stub to this binding, so a layout inflated from it gets a binding that
        // executeBindings refreshes at the end of each pass.
        this.errorStubProxy.setContainingBinding(this);
        this.emailInput = (KerningEditTextView) bindings[6];
        this.emailInput.setTag(null);
        this.mboundView1 = (KerningTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton = (KerningButton) bindings[3];
        this.submitButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (KerningTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (KerningTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.passwordInput = (KerningEditTextView) bindings[5];
        this.passwordInput.setTag(null);
        this.loginButton = (KerningButton) bindings[8];
        this.loginButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and schedules the first rebind, so fonts and spacing are applied
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone still runs the view model branch, because
            // executeBindings tests dirtyFlags & 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is known here. Any other id is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Passing null clears the registration and, on the next rebind, sets null click listeners and
     * removes the watchers.
     */
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Moves the slot 0 observer from the old view model to the new one, so notices from the
        // old one no longer reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 marks the view model as changed.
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
     * Only a whole-object change (BR._all) marks the binding dirty. A single-property change
     * returns false and schedules no rebind.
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
            // Copying and clearing happen together under the lock. A setViewModel that runs during
            // this pass therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        // Either bit rebinds listeners and watchers. Example: after the constructor the flags are
        // 2, and 2 & 3 = 2. With no view model set, the else branch below leaves every listener
        // and watcher null.
        long viewModelFlags = dirtyFlags & 3;
        FirstActionClickListener noListener = null;
        EmailTextWatcher viewModelEmailWatcherAndroidTextTextWatcher = null;
        ThirdActionClickListener viewModelOnFirstActionAndroidViewViewOnClickListener;
        SecondActionClickListener viewModelOnSecondActionAndroidViewViewOnClickListener;
        PasswordTextWatcher viewModelPasswordWatcherAndroidTextTextWatcher;
        FirstActionClickListener viewModelOnThirdActionAndroidViewViewOnClickListener;

        // The three click listener objects are created once and reused, with only their viewModel
        // field updated. The two watchers are built anew on each pass.
        if (viewModelFlags != 0 && viewModel != null) {
            if (mViewModelOnFirstActionAndroidViewViewOnClickListener == null) {
                viewModelOnFirstActionAndroidViewViewOnClickListener = new ThirdActionClickListener();
                mViewModelOnFirstActionAndroidViewViewOnClickListener = viewModelOnFirstActionAndroidViewViewOnClickListener;
            } else {
                viewModelOnFirstActionAndroidViewViewOnClickListener = mViewModelOnFirstActionAndroidViewViewOnClickListener;
            }
            viewModelOnFirstActionAndroidViewViewOnClickListener.viewModel = viewModel;
            if (viewModel == null) {
                viewModelOnFirstActionAndroidViewViewOnClickListener = null;
            }
            // A new watcher is made on every rebind and added with addTextChangedListener; the
            // one added on the previous rebind is removed first.
            viewModelEmailWatcherAndroidTextTextWatcher = new EmailTextWatcher(viewModel);
            if (mViewModelOnSecondActionAndroidViewViewOnClickListener == null) {
                viewModelOnSecondActionAndroidViewViewOnClickListener = new SecondActionClickListener();
                mViewModelOnSecondActionAndroidViewViewOnClickListener = viewModelOnSecondActionAndroidViewViewOnClickListener;
            } else {
                viewModelOnSecondActionAndroidViewViewOnClickListener = mViewModelOnSecondActionAndroidViewViewOnClickListener;
            }
            viewModelOnSecondActionAndroidViewViewOnClickListener.viewModel = viewModel;
            if (viewModel == null) {
                viewModelOnSecondActionAndroidViewViewOnClickListener = null;
            }
            viewModelPasswordWatcherAndroidTextTextWatcher = new PasswordTextWatcher(viewModel);
            FirstActionClickListener firstActionListener;
            if (mViewModelOnThirdActionAndroidViewViewOnClickListener == null) {
                firstActionListener = new FirstActionClickListener();
                mViewModelOnThirdActionAndroidViewViewOnClickListener = firstActionListener;
            } else {
                firstActionListener = mViewModelOnThirdActionAndroidViewViewOnClickListener;
            }
            firstActionListener.viewModel = viewModel;
            viewModelOnThirdActionAndroidViewViewOnClickListener = viewModel != null ? firstActionListener : noListener;
        } else {
            // With no view model every listener and watcher is null, so the block below clears
            // them from the views.
            viewModelOnThirdActionAndroidViewViewOnClickListener = null;
            viewModelOnFirstActionAndroidViewViewOnClickListener = null;
            viewModelOnSecondActionAndroidViewViewOnClickListener = null;
            viewModelPasswordWatcherAndroidTextTextWatcher = null;
        }

        if (viewModelFlags != 0) {
            this.skipText.setOnClickListener(viewModelOnFirstActionAndroidViewViewOnClickListener);
            if (mBoundEmailWatcher != null) {
                this.emailInput.removeTextChangedListener(mBoundEmailWatcher);
            }
            if (viewModelEmailWatcherAndroidTextTextWatcher != null) {
                this.emailInput.addTextChangedListener(viewModelEmailWatcherAndroidTextTextWatcher);
            }
            // Remembering the watcher just added lets the next pass remove exactly that one. A
            // null here means there is nothing to remove next time.
            mBoundEmailWatcher = viewModelEmailWatcherAndroidTextTextWatcher;
            // submitButton gets the FirstActionClickListener, which calls onLoginSuccess.
            // loginButton, further down, gets the SecondActionClickListener, which calls
            // onForgotPassword.
            this.submitButton.setOnClickListener(viewModelOnThirdActionAndroidViewViewOnClickListener);
            if (mBoundPasswordWatcher != null) {
                this.passwordInput.removeTextChangedListener(mBoundPasswordWatcher);
            }
            if (viewModelPasswordWatcherAndroidTextTextWatcher != null) {
                this.passwordInput.addTextChangedListener(viewModelPasswordWatcherAndroidTextTextWatcher);
            }
            mBoundPasswordWatcher = viewModelPasswordWatcherAndroidTextTextWatcher;
            this.loginButton.setOnClickListener(viewModelOnSecondActionAndroidViewViewOnClickListener);
        }
        // Bit 2 is set only by invalidateAll. Fonts and spacing are therefore applied on the first
        // pass and after each full invalidation, but not when only the view model changes.
        if ((dirtyFlags & 2) != 0) {
            FontUtils.setFont(this.skipText, this.skipText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.emailInput, this.emailInput.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.submitButton, this.submitButton.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.passwordInput, this.passwordInput.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.loginButton, this.loginButton.getResources().getString(R.string.bentonMedium));
            // TextView.setLetterSpacing exists from API 21; older builds get only the fonts.
            if (getBuildSdkInt() >= 21) {
                this.skipText.setLetterSpacing(0.5F);
                this.emailInput.setLetterSpacing(0.2F);
                this.submitButton.setLetterSpacing(0.5F);
                this.mboundView1.setLetterSpacing(1.0F);
                this.mboundView2.setLetterSpacing(0.2F);
                this.mboundView4.setLetterSpacing(3.0F);
                this.passwordInput.setLetterSpacing(0.2F);
                this.loginButton.setLetterSpacing(1.0F);
            }
        }
        // If the error stub has been inflated and has a binding, that binding's pending work runs
        // in this same pass.
        if (this.errorStubProxy.getBinding() != null) {
            executeBindingsOn(this.errorStubProxy.getBinding());
        }
    }
    /**
     * Holds the view model from the last rebind. Its listener is read at click time, so a listener
     * set on the view model later is still called.
     */
    public static final class ThirdActionClickListener implements android.view.View.OnClickListener{
        LoginViewModel viewModel;
        @Override
        public void onClick(android.view.View arg0) {
            LoginViewModel viewModel = this.viewModel;
            // Assumes viewModel was set; a click with no view model set would throw here. A null
            // listener makes the click do nothing.
            if (viewModel.listener != null) {
                viewModel.listener.onSignupClicked();
            }
        }
    }
    /**
     * Calls onLoginSuccess when clicked, with the same listener null check as the other two click
     * classes.
     */
    public static final class FirstActionClickListener implements android.view.View.OnClickListener{
        LoginViewModel viewModel;
        @Override
        public void onClick(android.view.View arg0) {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel.listener != null) {
                viewModel.listener.onLoginSuccess();
            }
        }
    }
    /**
     * Calls onForgotPassword when clicked; it is bound to loginButton.
     */
    public static final class SecondActionClickListener implements android.view.View.OnClickListener{
        LoginViewModel viewModel;
        @Override
        public void onClick(android.view.View arg0) {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel.listener != null) {
                viewModel.listener.onForgotPassword();
            }
        }
    }
}
