/*
 * Binds a review footer: a submit button whose clicks go to the listener of a
 * ReviewActionViewModel, plus a promise view exposed for callers. setViewModel registers the model
 * in observable slot 0, sets bit 0x1 and requests a rebind. executeBindings then reads and clears
 * the flags under the lock and does only the work whose bits are set. Either bit rewires the click
 * listener, while bit 0x2, set by invalidateAll, also applies the button's letter spacing and
 * font. Property changes on the registered model return through onFieldChange as bit 0x1.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.review.ReviewActionViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.EvvidorPromiseView;

public final class ReviewFooterBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdsByTag = new SparseIntArray();
    static {
        // Only slot 2 comes from this id table; the constructor also reads slots 0 and 1 and
        // clears the tags on those two views, but leaves the promise view's tag as it is.
        viewIdsByTag.put(R.id.review_footer_promise_view, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EvvidorPromiseView promiseView;
    @NonNull
    private final KerningButton submitButton;
    @Nullable
    private ReviewActionViewModel viewModel;
    private ViewModelClickListener clickListener;

    public ReviewFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, which setViewModel uses as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdsByTag);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (KerningButton) bindings[1];
        this.submitButton.setTag(null);
        this.promiseView = (EvvidorPromiseView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 rather than OR-ing it drops a pending 0x1, yet nothing is lost:
                // the listener block tests 0x3, so it still runs, and 0x2 also triggers the
                // one-time button styling.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 17 is routed to setViewModel; any other id returns false and leaves this
        // binding unchanged.
        if (17 == variableId) {
            setViewModel((ReviewActionViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable ReviewActionViewModel viewModel) {
        // Registering slot 0 makes property changes on the view model reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Only slot 0 is registered, so a change reported from any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
        case 0 :
            return onFieldChange(fieldId);
        }
        return false;
    }
    private boolean onFieldChange(int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole view model as changed; any other field id returns false,
            // so no rebind is scheduled for it.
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
    protected final void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a flag set by another thread while the
            // bindings below run survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewActionViewModel viewModel = this.viewModel;
        ViewModelClickListener viewModelOnSubmitClickAndroidViewViewOnClickListener = null;

        // With a null view model the listener variable stays null, so the setOnClickListener call
        // below removes any click handler from the button.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // the click listener is created once and reused for later view models
                    if (this.clickListener == null) {
                        this.clickListener = new ViewModelClickListener();
                    }
                    viewModelOnSubmitClickAndroidViewViewOnClickListener = this.clickListener;
                    // The shared listener reads this field at click time, so pointing it at the
                    // new model redirects clicks without creating a new object.
                    viewModelOnSubmitClickAndroidViewViewOnClickListener.viewModel = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // setLetterSpacing exists only from API 21, so older devices skip it but still get the
            // font set below.
            if (getBuildSdkInt() >= 21) {
                this.submitButton.setLetterSpacing(0.5f);
            }
            FontUtils.setFont(this.submitButton, this.submitButton.getResources().getString(R.string.bentonLight));
        }
    }

    public static final class ViewModelClickListener implements View.OnClickListener {
        ReviewActionViewModel viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            ReviewActionViewModel viewModel = this.viewModel;
            // The view model is used without a null check; only listener may be absent, in
            // which case a click does nothing.
            if (viewModel.listener != null) {
                viewModel.listener.onAction();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
