/*
 * Binds a NoServiceAreaViewModel to a no-service screen: the zip text runs both ways with the edit
 * text, a boolean sets the progress bar's visibility, an image drawable goes into the icon view,
 * and a button click is passed to the model's listener. Changes to the three observables, a new
 * model and invalidateAll each set bits in mDirtyFlags under the binding's lock, then ask for a
 * rebind. executeBindings takes a snapshot of those bits and updates only the views whose mask
 * matches. Fonts and letter spacing are applied only on a full invalidation. The header stub's
 * binding is refreshed once the stub is inflated.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.NoServiceAreaViewModel;

public final class NoServiceAreaBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header stub has an id but no expression, so it is found by id and stored in slot 7,
        // the last of the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.no_service_header, 7);
    }
    @NonNull
    public final com.evvidor.team.views.KerningTextView title;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar no_service_progress;
    @NonNull
    private final android.widget.ImageView no_service_icon_bag;
    @NonNull
    private final com.evvidor.team.views.KerningTextView subtitle;
    @NonNull
    private final com.evvidor.team.views.KerningEditTextView editText;
    @NonNull
    public final android.databinding.ViewStubProxy headerStub;
    @NonNull
    public final com.evvidor.team.views.KerningButton button;
    // variables
    @Nullable
    private NoServiceAreaViewModel model;
    // listeners
    private NoServiceAreaClickHandler clickHandler;
    /**
     * Inverse half of the two-way zip binding: after the edit text changes, its text is copied
     * into model.zip, and it is dropped when the model or its zip field is null. Setting zip
     * notifies the observer that executeBindings registered, which marks bit 0x1 and schedules
     * setting the text back on the edit text.
     */
    private android.databinding.InverseBindingListener editTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of model.zip.get()
            String modelZipGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            NoServiceAreaViewModel model = NoServiceAreaBinding.this.model;
            // model.zip != null
            boolean modelZipJavaLangObjectNull = false;
            // model.zip
            android.databinding.ObservableField<java.lang.String> modelZip = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelZip = model.zip;
                modelZipJavaLangObjectNull = (modelZip) != (null);
                if (modelZipJavaLangObjectNull) {
                    modelZip.set(((java.lang.String) (modelZipGet)));
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 is zip, 0x2 is noServiceVisible, 0x4 is image, 0x8 is the model variable and
     * 0x10 is full invalidation. The field starts as all ones, but the constructor's invalidateAll
     * replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;
    public NoServiceAreaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed fields, matching local ids 0 zip, 1 subtitle, 2 icon in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        // Fills an array of 8 views by slot: slots 0 to 6 come from the views' binding tags and
        // slot 7 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.title = ((com.evvidor.team.views.KerningTextView) bindings[4]);
        // Clears the binding tag the layout put on the view, which leaves the view's tag free for
        // other use.
        this.title.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.no_service_progress = ((android.widget.ProgressBar) bindings[1]);
        this.no_service_progress.setTag(null);
        this.no_service_icon_bag = ((android.widget.ImageView) bindings[2]);
        this.no_service_icon_bag.setTag(null);
        this.subtitle = ((com.evvidor.team.views.KerningTextView) bindings[3]);
        this.subtitle.setTag(null);
        this.editText = ((com.evvidor.team.views.KerningEditTextView) bindings[5]);
        this.editText.setTag(null);
        this.headerStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]
            );
        // Lets the stub's layout, once inflated, become a child binding of this one, so that
        // executeBindings can refresh it.
        this.headerStub.setContainingBinding(this);
        this.button = ((com.evvidor.team.views.KerningButton) bindings[6]);
        this.button.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows any model value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed: 0x10 alone matches every mask tested in
            // executeBindings (0x1f, 0x19, 0x1a, 0x18, 0x1c and 0x10), so all views, fonts and
            // listeners are applied again.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by observers that no
            // executeBindings has handled yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; the value is cast, so an object of another type
        // throws ClassCastException. Any other id returns false.
        if (BR.viewModel == variableId) {
            setModel((NoServiceAreaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the first argument of updateRegistration in executeBindings; an unknown id
        // leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeModelZip(fieldId);
            case 1 :
                return onChangeModelSubtitle(fieldId);
            case 2 :
                return onChangeModelIcon(fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observable
    private boolean onChangeModelZip(int fieldId) {
        // A change to a single property (any fieldId other than BR._all) returns false and leaves
        // the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only the 0x1f and 0x1a masks, so only the progress bar
                    // visibility is worked out again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIcon(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 matches only the 0x1f and 0x1c masks, so only the icon drawable is
                    // updated.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so bits that observers set while this
        // method runs are kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSubtitleBooleanVisibilityInt0 = 0;
        java.lang.String modelZipGet = null;
        android.databinding.ObservableField<java.lang.Boolean> modelSubtitle = null;
        android.databinding.ObservableField<java.lang.String> modelZip = null;
        // model
        NoServiceAreaViewModel model = this.model;
        // model.noServiceVisible.get()
        boolean modelSubtitleModelDotGet = false;
        // clickHandler
        NoServiceAreaClickHandler clickHandler = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.image
        android.databinding.ObservableField<android.graphics.drawable.Drawable> modelIcon = null;
        // model.image.get()
        android.graphics.drawable.Drawable modelIconModelDotGet = null;
        // model.zip != null
        boolean modelZipJavaLangObjectNull = false;

        // 0x1f covers every model bit plus full invalidation. For example, if only zip changed
        // (0x1), the 0x1f and 0x19 masks match but 0x1a, 0x18, 0x1c and 0x10 do not, so only the
        // edit text's text is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                // model != null
                modelJavaLangObjectNull = (model) != (null);
            if ((dirtyFlags & 0x19L) != 0) {
                if (modelJavaLangObjectNull) {
                    // read model.zip
                    modelZip = model.zip;
                }
                // Registering the current field, or null when the model is null, moves the
                // observer off any earlier zip field, so a replaced model no longer triggers
                // rebinds here.
                updateRegistration(0, modelZip);

                // read model.zip != null
                modelZipJavaLangObjectNull = (modelZip) != (null);
                if (modelZipJavaLangObjectNull) {
                    // read model.zip.get()
                    modelZipGet = modelZip.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (modelJavaLangObjectNull) {
                    // read model.noServiceVisible
                    modelSubtitle = model.noServiceVisible;
                }
                updateRegistration(1, modelSubtitle);

                // read model.noServiceVisible.get(), null counts as false
                modelSubtitleModelDotGet = safeUnbox(modelSubtitle != null ? modelSubtitle.get() : null);
                // These bits are added only to the local copy, never to mDirtyFlags.
                if(modelSubtitleModelDotGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                    // read model.noServiceVisible.get() ? View.VISIBLE : View.GONE
                    modelSubtitleBooleanVisibilityInt0 = ((modelSubtitleModelDotGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null model this block is skipped and the local clickHandler stays null, so
            // the later setOnClickListener call removes the button's listener.
            if ((dirtyFlags & 0x18L) != 0 && modelJavaLangObjectNull) {

                    // reuse the click handler once created
                    if (this.clickHandler == null) {
                        clickHandler = new NoServiceAreaClickHandler();
                        this.clickHandler = clickHandler;
                    } else {
                        clickHandler = this.clickHandler;
                    }

                    // One handler object is kept for the whole life of the binding; only the model
                    // it points to is swapped.
                    clickHandler.value = model;

            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (modelJavaLangObjectNull) {
                    // read model.image
                    modelIcon = model.image;
                }
                updateRegistration(2, modelIcon);

                if (modelIcon != null) {
                    // read model.image.get()
                    modelIconModelDotGet = modelIcon.get();
                }
            }
        }
        // Runs only when 0x10 is set, that is at construction or on a later invalidateAll. A new
        // model (0x8) does not apply the fonts again.
        if ((dirtyFlags & 0x10L) != 0) {

            com.evvidor.team.utility.FontUtils.setFont(this.title, this.title.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.subtitle, this.subtitle.getResources().getString(R.string.bentonMediumComp));
            com.evvidor.team.utility.FontUtils.setFont(this.editText, this.editText.getResources().getString(R.string.bentonBook));
            // Hooks editTextListener as the after-text-changed callback, so that user edits flow
            // back to model.zip; the before and on-change callbacks are left null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editText, null, null, null, editTextListener);
            com.evvidor.team.utility.FontUtils.setFont(this.button, this.button.getResources().getString(R.string.bentonMedium));
            // setLetterSpacing exists only from API 21 on, so older devices keep the default
            // spacing. Values are in ems: 0.2 em for the title and edit text, 1 em for the button.
            if(android.os.Build.VERSION.SDK_INT>20) {
                this.title.setLetterSpacing(((float) 0.2));
                this.editText.setLetterSpacing(((float) 0.2));
                this.button.setLetterSpacing(((float) 1));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility follows the noServiceVisible flag: VISIBLE when true, GONE otherwise.
            this.no_service_progress.setVisibility(modelSubtitleBooleanVisibilityInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.no_service_icon_bag.setImageDrawable(modelIconModelDotGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // modelZipGet stays null when the model or its zip field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelZipGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.button.setOnClickListener(clickHandler);
        }
        // The header stub has a binding only after it is inflated; until then there is nothing to
        // refresh.
        if ((headerStub.getBinding() != null)) {
            executeBindingsOn(headerStub.getBinding());
        }
    }

    public final void setModel(@Nullable NoServiceAreaViewModel model) {
        // Bit 0x8 matches every model mask (0x19, 0x1a, 0x18 and 0x1c), so every observable is
        // read again and registered on the new model.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // property id of the model variable
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Button click listener; executeBindings sets its value before attaching it. A click calls
     * onDismiss on the model's listener when the model has one.
     */
    public final static class NoServiceAreaClickHandler implements android.view.View.OnClickListener{
        NoServiceAreaViewModel value;
            @Override
            public final void onClick(android.view.View arg0) { 
                // model
                NoServiceAreaViewModel model = value;

                if ((model.listener) != (null)) {
                    model.listener.onDismiss();
                }
            }
        }
}
