/*
 * Binds a ShippingViewModel to a nine-view shipping screen: a progress bar, an image, title and
 * subtitle text, a button, and a clickable text carrying a link span. It observes two things, the
 * view model in slot 1 and its image ObservableField in slot 0, so a new drawable refreshes only
 * the image while model changes refresh texts, listeners and the progress bar. Changes become bits
 * in mDirtyFlags, executeBindings snapshots and clears them and writes only the matching views,
 * and bit 0x8 from invalidateAll also applies fonts and letter spacing. Any binding inflated from
 * the view stub is refreshed at the end of each pass.
 */
package com.evvidor.team.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewStubProxy;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.ShippingLinkSpan;
import com.evvidor.team.viewmodel.ShippingViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class ShippingDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the stub in slot 8 needs an id-only entry; slots 0 to 7 are views tagged for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shipping_header, 8);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final KerningTextView titleText;
    @NonNull
    private final KerningTextView subtitleText;
    @NonNull
    private final KerningButton tryAnotherButton;
    @NonNull
    private final KerningTextView shippingInfoText;
    @NonNull
    private final TextView tryAnotherZipText;
    @NonNull
    public final ViewStubProxy viewStubProxy;
    /**
     * Created on the first pass that needs them and reused afterwards; executeBindings repoints
     * their viewModel field each time.
     */
    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;
    @Nullable
    private ShippingViewModel viewModel;
    // bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    /**
     * Passes 2 observable slots to the superclass, slot 0 for the image field and slot 1 for the
     * view model. mapBindings fills 9 slots, each bound view has its binding tag cleared once
     * captured, and invalidateAll schedules the first full pass.
     */
    public ShippingDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleText = (KerningTextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (KerningTextView) bindings[4];
        this.subtitleText.setTag(null);
        this.tryAnotherButton = (KerningButton) bindings[5];
        this.tryAnotherButton.setTag(null);
        this.shippingInfoText = (KerningTextView) bindings[6];
        this.shippingInfoText.setTag(null);
        this.tryAnotherZipText = (TextView) bindings[7];
        this.tryAnotherZipText.setTag(null);
        this.viewStubProxy = new ViewStubProxy((ViewStub) bindings[8]);
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x8, which every mask in executeBindings contains, so this
     * one bit refreshes every view and the font setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((ShippingViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Registers the new model in slot 1, dropping the old one, and sets 0x2, which the image
     * (0xb), text and listener (0xa) and progress (0xe) masks all contain. The nested image field
     * is registered later, when executeBindings rereads viewModel.image under 0xb.
     */
    public void setViewModel(@Nullable ShippingViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the image field and slot 1 the view model; anything else is ignored and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDrawable(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a new value as property id 0, which sets 0x1 and so rebinds only
     * the image through mask 0xb.
     */
    private boolean onChangeViewModelDrawable(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0, a change to the whole object, sets 0x2 and refreshes every model-dependent view; id 56
     * sets 0x4, which only the progress mask 0xe contains, so just visible is reread. Other ids
     * return false.
     */
    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Calls onContinue on the view model's listener when it is set; executeBindings attaches it to
     * tryAnotherButton only while a view model is bound.
     */
    public static final class PrimaryClickListener implements View.OnClickListener {
        ShippingViewModel viewModel;

        @Override
        public void onClick(View arg0) {
                if (this.viewModel.listener != null) {
                    this.viewModel.listener.onContinue();
                }
        }
    }
    /**
     * Calls onLinkClick on the view model's listener when it is set; executeBindings attaches it
     * to tryAnotherZipText only while a view model is bound.
     */
    public static final class SecondaryClickListener implements View.OnClickListener {
        ShippingViewModel viewModel;

        @Override
        public void onClick(View arg0) {
                if (this.viewModel.listener != null) {
                    this.viewModel.listener.onLinkClick();
                }
        }
    }

    /**
     * Snapshots and clears the bits under the lock, so changes during the pass schedule a new one.
     * Worked case: after a new drawable is set the snapshot is 0x1; 0x1 & 0xb is nonzero so the
     * image is rebound, while 0xa and 0xe miss it and the texts, listeners and progress bar stay
     * as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShippingViewModel viewModel = this.viewModel;
        SpannableString tryAnotherZip;
        Drawable viewModelDrawableGet;
        PrimaryClickListener primaryClickListener;
        SecondaryClickListener secondaryClickListener;
        String viewModelSubtitle;
        int progressVisibility;
        String viewModelTitle;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {
                        ObservableField<Drawable> viewModelDrawable;
                        if (viewModel != null) {
                            viewModelDrawable = viewModel.image;
                        } else {
                            viewModelDrawable = null;
                        }
                        // Re-registering slot 0 on every read makes the binding follow whichever
                        // image field the current model holds; with a null model or null field the
                        // old observation is dropped and the image is cleared.
                        updateRegistration(0, viewModelDrawable);
                        if (viewModelDrawable != null) {
                            viewModelDrawableGet = viewModelDrawable.get();
                        } else {
                            viewModelDrawableGet = null;
                        }
                } else {
                        viewModelDrawableGet = null;
                }

                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                        viewModelTitle = viewModel.data.title;
                        // A new SpannableString is built from the resource on each pass, and
                        // setSpan marks characters 33 up to but not including 48 with a
                        // ShippingLinkSpan for this model, so the resource text must be at least
                        // 48 characters long or setSpan throws IndexOutOfBoundsException.
                        tryAnotherZip = new SpannableString(viewModel.context.getResources().getString(R.string.shipping_try_another_zip));
                        tryAnotherZip.setSpan(new ShippingLinkSpan(viewModel), 33, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (primaryListener == null) {
                            primaryClickListener = new PrimaryClickListener();
                            primaryListener = primaryClickListener;
                        } else {
                            primaryClickListener = primaryListener;
                        }
                        primaryClickListener.viewModel = viewModel;
                        if (viewModel == null) {
                            primaryClickListener = null;
                        }

                        SecondaryClickListener cachedSecondaryListener;
                        if (secondaryListener == null) {
                            cachedSecondaryListener = new SecondaryClickListener();
                            secondaryListener = cachedSecondaryListener;
                        } else {
                            cachedSecondaryListener = secondaryListener;
                        }
                        cachedSecondaryListener.viewModel = viewModel;
                        secondaryClickListener = viewModel == null ? null : cachedSecondaryListener;

                        viewModelSubtitle = viewModel.data.subtitle;
                } else {
                        // With a null model the title, subtitle and span text become null and both
                        // click handlers are removed.
                        primaryClickListener = null;
                        secondaryClickListener = null;
                        viewModelSubtitle = null;
                        viewModelTitle = null;
                        tryAnotherZip = null;
                }

                // Bits 0x2, 0x4 or 0x8 reread visible: true shows the progress bar, while false or
                // a null model gives View.GONE.
                long visibilityFlags = dirtyFlags & 0xeL;
                if (visibilityFlags != 0) {
                        boolean viewModelLoading;
                        if (viewModel != null) {
                            viewModelLoading = viewModel.visible;
                        } else {
                            viewModelLoading = false;
                        }
                        if (visibilityFlags != 0) {
                            dirtyFlags = viewModelLoading ? dirtyFlags | 0x20L : dirtyFlags | 0x10L;
                        }
                        progressVisibility = viewModelLoading ? View.VISIBLE : View.GONE;
                } else {
                        progressVisibility = 0;
                }
        } else {
                tryAnotherZip = null;
                viewModelDrawableGet = null;
                primaryClickListener = null;
                secondaryClickListener = null;
                viewModelSubtitle = null;
                progressVisibility = 0;
                viewModelTitle = null;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.imageView.setImageDrawable(viewModelDrawableGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            this.tryAnotherButton.setOnClickListener(primaryClickListener);
            this.tryAnotherZipText.setOnClickListener(secondaryClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tryAnotherZipText, tryAnotherZip);
        }
        // Fonts are applied only on the full refresh, not on model swaps, and letter spacing needs
        // API 21, so older devices skip it.
        if ((dirtyFlags & 0x8L) != 0) {
            FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.shippingInfoText, this.shippingInfoText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.tryAnotherZipText, this.tryAnotherZipText.getResources().getString(R.string.bentonBook));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.subtitleText.setLetterSpacing(0.2f);
                this.shippingInfoText.setLetterSpacing(0.5f);
            }
        }
        // A binding inflated from the stub is refreshed in the same pass; before inflation
        // getBinding returns null and nothing happens.
        if (this.viewStubProxy.getBinding() != null) {
            executeBindingsOn(this.viewStubProxy.getBinding());
        }
    }
}
