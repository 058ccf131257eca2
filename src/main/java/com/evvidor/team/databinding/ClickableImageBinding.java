/*
 * Binds a PromoBannerViewModel to a frame holding one image: the model's image URL is loaded into
 * the image view, and a click on the image goes to the model's banner listener. Setting the model,
 * or a change notification from it, sets a dirty bit. requestRebind later runs executeBindings,
 * which takes and clears the bits before reading the model. One click listener object is created
 * on the first bind with a model and then reused, with its target model swapped on each rebind.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.BR;

public final class ClickableImageBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null map: both bound views are located through their binding tags rather than by view id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full rebind; starting at -1 sets every bit, so
     * the first executeBindings does all the work.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @Nullable
    private com.evvidor.team.viewmodel.PromoBannerViewModel viewModel;
    private ViewModelClickListener viewModelListener;

    public ClickableImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed fields; the view model is observed as local field 0.
        super(bindingComponent, root, 1);
        // Two slots come back, index 0 the root frame and index 1 the image, and each has its
        // binding tag cleared once found.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x2 alone already passes the 0x3 test
                // in executeBindings, so a pending 0x1 bit is not needed.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.evvidor.team.viewmodel.PromoBannerViewModel) variable);
            return true;
        }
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
            // Only field id 0, a change to the whole object, dirties the binding; single-property
            // notifications return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final void setViewModel(@Nullable com.evvidor.team.viewmodel.PromoBannerViewModel ViewModel) {
        // Moves the change observer from the old model to this one under local id 0, the id
        // onFieldChange switches on.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the view model variable
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        com.evvidor.team.viewmodel.PromoBannerViewModel viewModel = this.viewModel;
        com.evvidor.team.databinding.ClickableImageBinding.ViewModelClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the URL and
        // listener are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the URL and listener null, which clears the click handler
                // and passes null to loadUrlInto.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // Created once and reused; only its value field is repointed to the current
                    // model.
                    viewModelOnClickAndroidViewViewOnClickListener = ((viewModelListener == null) ? (viewModelListener = new ViewModelClickListener()) : viewModelListener);
                    viewModelOnClickAndroidViewViewOnClickListener.value = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.evvidor.team.utility.ImageUtils.loadUrlInto(this.imageView, viewModelImageUrl);
        }
    }
    public static final class ViewModelClickListener implements android.view.View.OnClickListener{
        com.evvidor.team.viewmodel.PromoBannerViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
            // This is the model captured at the last rebind, not a fresh read of the binding's
            // field.
            com.evvidor.team.viewmodel.PromoBannerViewModel viewModel = this.value;
            // A banner with no listener takes the click without doing anything.
            if (viewModel.listener != null) {
                viewModel.listener.onBannerClick();
            }
        }
    }
}
