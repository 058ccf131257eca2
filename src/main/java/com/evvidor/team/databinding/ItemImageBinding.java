/*
 * Binds one image item to a GlideImageViewModel. A progress bar is shown only while the model's
 * loading flag is true, the image shows the drawable held in the model's observable field, and a
 * click forwards to the model's listener. setViewModel and change reports from the two observed
 * slots set bits in mDirtyFlags. executeBindings then takes and clears those bits under the lock
 * and updates only the views whose bits are set. One click listener object is created and reused
 * across passes.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evvidor.team.viewmodel.shipping.GlideImageViewModel;
import com.evvidor.team.BR;

public final class ItemImageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id lookup is needed: the constructor reads slots 0 to 2, one for each view it keeps.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private GlideImageViewModel viewModel;
    /**
     * Cached so that a new model only swaps the listener's value instead of allocating another
     * listener.
     */
    private ImageClickListener clickListener;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final ImageView imageView;

    public ItemImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed slots: slot 0 for the drawable field and slot 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 is in masks 14, 11 and 10, so the next pass refreshes the progress bar, the
            // image and the click listener.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GlideImageViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable GlideImageViewModel ViewModel) {
        // Moves observation in slot 1 to the new model, so its later change reports arrive through
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 also falls in all three update masks, so a new model refreshes visibility, the
            // drawable and the click listener.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class for a rebind; returning false drops the report.
        switch(localFieldId) {
        case 0:
            return onChangeDrawable(fieldId);
        case 1:
            return onChangeViewModel(fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeDrawable(int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 56) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        ImageClickListener viewModelListener = null;
        Drawable viewModelDrawable = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GlideImageViewModel viewModel = this.viewModel;
        boolean viewModelLoading = false;
        // dirty bits: 1 = drawable, 2 = view model, 4 = loading, 8 = invalidate all
        if ((dirtyFlags & 15L) != 0L) {
            // Example: a pass with only bit 1 set (drawable changed) gives 1 & 14 = 0, so loading
            // is not read and the progress bar keeps its visibility.
            long loadingFlags = dirtyFlags & 14L;
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                if (loadingFlags != 0L) {
                    if(viewModelLoading) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Without a model, loading stays false and the bar is set to GONE.
                viewModelLoadingViewGONEViewVISIBLE = viewModelLoading?View.VISIBLE:View.GONE;
            }
            if ((dirtyFlags & 11L) != 0L) {
                // Re-registers slot 0 on the current model's drawable field, so a replaced field
                // stops reporting and the new one starts. A null model gives a null drawable,
                // which clears the image below.
                ObservableField<Drawable> drawable = viewModel != null ? viewModel.drawable : null;
                updateRegistration(0, drawable);
                if (drawable != null) {
                    viewModelDrawable = drawable.get();
                }
            }
            // The listener is set up only when a model exists. Otherwise viewModelListener stays
            // null, and setOnClickListener below removes any earlier handler.
            if ((dirtyFlags & 10L) != 0L && viewModel != null) {
                if(this.clickListener == null) {
                    viewModelListener = new ImageClickListener();
                    this.clickListener = viewModelListener;
                } else
                    viewModelListener = this.clickListener;
                viewModelListener.value = viewModel;
                if (viewModel == null) {
                    viewModelListener = null;
                }
            }
        }
        if ((dirtyFlags & 14L) != 0L) {
            this.progressBar.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 10L) != 0L) {
            this.imageView.setOnClickListener(viewModelListener);
        }

        if ((dirtyFlags & 11L) != 0L) {
            this.imageView.setImageDrawable(viewModelDrawable);
        }
    }

    public static final class ImageClickListener implements View.OnClickListener {
        GlideImageViewModel value;

        @Override
        public final void onClick(View view) {
            GlideImageViewModel viewModel = this.value;
            if (viewModel.listener != null) {
                viewModel.listener.onImageReady();
            }
        }
    }
}
