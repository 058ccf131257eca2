/*
 * Binds the intro screen to a SplashScreenViewModel. Three of its observable boolean fields become
 * animated visibility changes for the two buttons, the background image and the intro surface. The
 * view model itself is not observed: setViewModel only sets a bit and rebinds. executeBindings
 * registers loggingOut, finished and visible in local slots 0, 1 and 2 as it reads them, so later
 * changes to those fields come through onFieldChange and set the matching bit. Each pass snapshots
 * and clears the bits, recomputes only the values whose mask is hit, applies fonts on the initial
 * pass, and animates the visibility of each affected view.
 */
package com.evvidor.team.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.intro.SplashScreenViewModel;

public final class IntroBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final com.evvidor.team.views.KerningButton primaryButton;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.evvidor.team.views.KerningButton secondaryButton;
    @NonNull
    public final android.view.SurfaceView introSurface;
    @NonNull
    public final android.widget.ImageView introLogo;
    @NonNull
    public final android.widget.LinearLayout pagerIndicatorContainer;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @Nullable
    private SplashScreenViewModel viewModel;

    static {
        // The logo, pager and indicator container have no bindings and are found by id in slots 5
        // to 7. Slots 0 to 4 are the root and the tagged bound views.
        sViewsWithIds.put(R.id.intro_logo, 5);
        sViewsWithIds.put(R.id.intro_view_pager, 6);
        sViewsWithIds.put(R.id.intro_pager_indicator_container, 7);
    }

    public IntroBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local observable slots, one for each boolean field that executeBindings registers.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.introLogo = (android.widget.ImageView) bindings[5];
        this.pagerIndicatorContainer = (android.widget.LinearLayout) bindings[7];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        this.primaryButton = (com.evvidor.team.views.KerningButton) bindings[4];
        this.primaryButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[2];
        this.backgroundImage.setTag(null);
        this.secondaryButton = (com.evvidor.team.views.KerningButton) bindings[3];
        this.secondaryButton.setTag(null);
        this.introSurface = (android.view.SurfaceView) bindings[1];
        this.introSurface.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit, 0x10, lies in every mask, so the first pass computes and
                // applies all values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet taken by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted. Every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SplashScreenViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 loggingOut, 1
        // finished, 2 visible. Each handler sets the bit for its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonsVisible(fieldId);
            case 1 :
                return onChangeViewModelSurfaceVisible(fieldId);
            case 2 :
                return onChangeViewModelBackgroundVisible(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonsVisible(int fieldId) {
        switch (fieldId) {
            // A change in slot 0 sets 0x1, which is in mask 0x19 only and so re-runs just the
            // button visibility.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelSurfaceVisible(int fieldId) {
        switch (fieldId) {
            // A change in slot 1 sets 0x2, which is in mask 0x1a only and so re-runs just the
            // surface visibility.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundVisible(int fieldId) {
        switch (fieldId) {
            // A change in slot 2 sets 0x4, which is in mask 0x1c only and so re-runs just the
            // background visibility.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    public void setViewModel(@Nullable SplashScreenViewModel viewModel) {
        // Nothing is registered here. Swapping the view model takes effect only through the 0x8
        // bit, which is in all three field masks.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        int viewModelFinishedViewGONEViewVISIBLE = 0;
        boolean viewModelFinishedFlag = false;
        boolean viewModelVisibleFlag = false;
        int viewModelLoggingOutViewVISIBLEViewGONE = 0;
        boolean viewModelLoggingOutFlag = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and zeroed under the writers' lock, so changes during the pass set
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        com.evvidor.team.viewmodel.intro.SplashScreenViewModel viewModel = this.viewModel;
        ObservableField viewModelLoggingOut = null;
        ObservableField viewModelFinished = null;
        ObservableField viewModelVisible = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 combines the loggingOut, view-model and initial bits.
                if ((dirtyFlags & 0x19L) != 0) {

                        viewModelLoggingOut = null;
                        if (viewModel != null) {
                            viewModelLoggingOut = viewModel.loggingOut;
                        }


                        // Re-registers slot 0 on the current view model's field each pass, so a
                        // replaced view model's field is observed.
                        updateRegistration(0, viewModelLoggingOut);


                        // safeUnbox turns a null field or a null value into false.
                        viewModelLoggingOutFlag = ViewDataBinding.safeUnbox(viewModelLoggingOut != null ? (java.lang.Boolean) viewModelLoggingOut.get() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelLoggingOutFlag) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // loggingOut true shows the buttons and false hides them. With no view
                        // model, both buttons become GONE.
                        viewModelLoggingOutViewVISIBLEViewGONE = ((viewModelLoggingOutFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x1a combines the finished, view-model and initial bits.
                if ((dirtyFlags & 0x1aL) != 0) {

                        viewModelFinished = null;
                        if (viewModel != null) {
                            viewModelFinished = viewModel.finished;
                        }


                        updateRegistration(1, viewModelFinished);


                        viewModelFinishedFlag = ViewDataBinding.safeUnbox(viewModelFinished != null ? (java.lang.Boolean) viewModelFinished.get() : null);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelFinishedFlag) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // The mapping is inverted here: finished true hides the surface, and false
                        // or null keeps it VISIBLE.
                        viewModelFinishedViewGONEViewVISIBLE = ((viewModelFinishedFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0x1c combines the visible, view-model and initial bits.
                if ((dirtyFlags & 0x1cL) != 0) {

                        viewModelVisible = null;
                        if (viewModel != null) {
                            viewModelVisible = viewModel.visible;
                        }


                        updateRegistration(2, viewModelVisible);


                        viewModelVisibleFlag = ViewDataBinding.safeUnbox(viewModelVisible != null ? (java.lang.Boolean) viewModelVisible.get() : null);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelVisibleFlag) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // The mapping is also inverted: visible true makes the background GONE. A
                        // null field gives false, so the background stays VISIBLE.
                        viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // Only the initial bit selects this styling, so the fonts and spacing are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            com.evvidor.team.utility.FontUtils.setFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.bentonMedium));
            com.evvidor.team.utility.FontUtils.setFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.bentonMedium));
            // setLetterSpacing exists only from API level 21.
            if (getBuildSdkInt() >= 21) {
                this.primaryButton.setLetterSpacing(0.5f);
                this.secondaryButton.setLetterSpacing(0.5f);
            }
        }


        if ((dirtyFlags & 0x19L) != 0) {
            // Both buttons take the same visibility and the same animation name, read from a
            // string resource.
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.primaryButton, viewModelLoggingOutViewVISIBLEViewGONE, this.primaryButton.getResources().getString(R.string.anim_fade));
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.secondaryButton, viewModelLoggingOutViewVISIBLEViewGONE, this.secondaryButton.getResources().getString(R.string.anim_fade));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The background and the surface pass a null animation name to setVisibilityAnimated.
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.backgroundImage, viewModelVisibleViewGONEViewVISIBLE, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.introSurface, viewModelFinishedViewGONEViewVISIBLE, null);
        }
    }
    // dirty flag: 0x1 viewModel.loggingOut, 0x2 viewModel.finished, 0x4 viewModel.visible, 0x8 viewModel, 0x10 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
