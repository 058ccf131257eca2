/*
 * Binds one address row to an AddressBookViewModel2 through a schedule TextView and a default
 * RadioButton inside a LinearLayout. setViewState, or setVariable with BR.viewModel, stores the
 * model, registers it in observable slot 0 and sets dirty bit 0x1, while invalidateAll sets bit
 * 0x2. When a rebind runs, executeBindings takes and clears the dirty bits under the lock. It then
 * derives each view's visibility, checked state, end drawable and click listener from the model
 * and writes all of them in one step. Property changes on the registered model arrive through
 * onFieldChange and mark the row dirty again.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.account.AddressBookViewModel2;
import com.evvidor.team.viewmodel.account.AddressBookViewState;

public final class AddressTagRowBinding extends ViewDataBinding  {

    /**
     * Null because this row includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings finds every view here through its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView scheduleText;
    @NonNull
    public final RadioButton defaultRadio;
    @NonNull
    private final LinearLayout rowLayout;
    /**
     * Null until setViewState is called, and null stays allowed; executeBindings then falls back
     * to hidden views, an unchecked radio and no click listeners.
     */
    @Nullable
    private AddressBookViewModel2 viewState;
    /**
     * Pending-change bits, read and written only under the lock on this: 0x1 means the model was
     * set or changed, 0x2 means a full rebind. Starting at -1, with all bits set, keeps the row
     * pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind that has a model and reused afterwards; each bind only repoints
     * its viewState, so the same instance stays on scheduleText.
     */
    private FirstActionClickListener firstActionListener;
    private SecondActionClickListener secondActionListener;

    public AddressTagRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, slot 0, which setViewState fills with
        // the model.
        super(bindingComponent, root, 1);
        // Three tagged views land in an array indexed by tag: 0 is the root layout, 1 the radio
        // and 2 the schedule text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.scheduleText = (TextView) bindings[2];
        // Each binding tag is cleared once its view has been captured, because mapping is
        // finished.
        this.scheduleText.setTag(null);
        this.defaultRadio = (RadioButton) bindings[1];
        this.defaultRadio.setTag(null);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks the row dirty so the first pass writes the empty state even before any model is
        // set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of ORing into them. executeBindings tests the mask 0x3,
     * so this bit forces the same full recompute as a model change. A rebind is then requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the BR.viewModel id is accepted, and every other id returns false. A value that is not
     * an AddressBookViewModel2 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewState((AddressBookViewModel2) variable);
            return true;
        }
        return false;
    }

    /**
     * Order matters here. The model is registered in slot 0 first, so its later property changes
     * reach onFieldChange. Then it is stored, bit 0x1 is set, observers of BR.viewModel are
     * notified and a rebind is queued.
     */
    public final void setViewState(@Nullable AddressBookViewModel2 viewState) {
        updateRegistration(0, viewState);
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0, the model, is observed. Any other slot returns false, and a false return
     * requests no rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState(fieldId);
        }
        return false;
    }
    /**
     * A specific property id returns false, so only a change reported for the whole object marks
     * the row dirty.
     */
    private boolean onChangeViewState(int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so the whole pass uses one model even if
        // setViewState runs meanwhile.
        AddressBookViewModel2 viewState = this.viewState;
        // The mask 0x3 joins the model bit and the full-rebind bit; either one forces every value
        // to be recomputed.
        long viewStateDirtyFlags = dirtyFlags & 0x3L;
        Drawable scheduleDrawable;
        int scheduleVisibility;
        SecondActionClickListener viewStateActionsB;
        int defaultVisibility;
        FirstActionClickListener viewStateActionsA;
        boolean viewStateAddressDefault;
        if (viewStateDirtyFlags != 0L) {
            boolean viewStateModelAddressRegulars;
            boolean defaultShown;
            boolean viewStateModelHasRegulars;
            if (viewState != null) {
                // for RTE and RTC services the radio follows the active state, otherwise it is always shown
                if (viewState.model.serviceType != AddressBookViewState.ServiceType.RTE
                        && viewState.model.serviceType != AddressBookViewState.ServiceType.RTC) {
                    defaultShown = true;
                } else {
                    defaultShown = viewState.model.isActive;
                }
                viewStateModelHasRegulars = viewState.model.hasRegulars;
                viewStateAddressDefault = viewState.model.address.getDefault();
                // The listener from earlier binds is reused and only its viewState is updated, so
                // clicks act on the model of the latest bind.
                if (firstActionListener == null) {
                    viewStateActionsA = new FirstActionClickListener();
                    firstActionListener = viewStateActionsA;
                } else {
                    viewStateActionsA = firstActionListener;
                }
                viewStateActionsA.viewState = viewState;
                if (viewState == null) {
                    viewStateActionsA = null;
                }
                SecondActionClickListener listener;
                if (secondActionListener == null) {
                    listener = new SecondActionClickListener();
                    secondActionListener = listener;
                } else {
                    listener = secondActionListener;
                }
                listener.viewState = viewState;
                viewStateActionsB = viewState == null ? null : listener;
                viewStateModelAddressRegulars = viewState.model.address.getRegulars();
            } else {
                // Without a model every flag is false and both listeners are null. Both views end
                // up INVISIBLE, the radio is unchecked and clicks do nothing.
                viewStateModelAddressRegulars = false;
                defaultShown = false;
                viewStateActionsA = null;
                viewStateAddressDefault = false;
                viewStateModelHasRegulars = false;
                viewStateActionsB = null;
            }
            if (viewStateDirtyFlags != 0L) {
                if (defaultShown) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (viewStateModelHasRegulars) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags = viewStateModelAddressRegulars ? dirtyFlags | 0x80L : dirtyFlags | 0x40L;
            }
            // INVISIBLE rather than GONE keeps the radio's space in the row, so hiding it does not
            // shift the other views.
            defaultVisibility = defaultShown ? View.VISIBLE : View.INVISIBLE;
            // For example, hasRegulars true gives VISIBLE, while false or a missing model gives
            // INVISIBLE.
            scheduleVisibility = viewStateModelHasRegulars ? View.VISIBLE : View.INVISIBLE;
            // The icon follows address.getRegulars(), not hasRegulars. With hasRegulars true and
            // getRegulars() false, the text is shown with the off icon.
            scheduleDrawable = getDrawableFromResource(this.scheduleText, viewStateModelAddressRegulars
                    ? R.drawable.ic_auto_schedule_on : R.drawable.ic_auto_schedule_off);
        } else {
            // With no dirty bits these are placeholders only; they never reach the views, because
            // the check below uses the same 0x3 mask.
            scheduleDrawable = null;
            scheduleVisibility = 0;
            viewStateActionsB = null;
            defaultVisibility = 0;
            viewStateActionsA = null;
            viewStateAddressDefault = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.scheduleText, scheduleDrawable);
            // A null listener here removes the click handler left by an earlier bind with a model.
            this.scheduleText.setOnClickListener(viewStateActionsA);
            this.scheduleText.setVisibility(scheduleVisibility);
            // The checked state mirrors address.getDefault(). The adapter calls setChecked only
            // when the state actually differs, so an unchanged value fires no change event.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultRadio, viewStateAddressDefault);
            this.defaultRadio.setOnClickListener(viewStateActionsB);
            this.defaultRadio.setVisibility(defaultVisibility);
        }
    }

    /**
     * Inflates custom_address_row_tag_container with the default binding component. attachToParent
     * is true, so a non-null root receives the row as a child.
     */
    @NonNull
    public static AddressTagRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (AddressTagRowBinding)
        DataBindingUtil.inflate(inflater, R.layout.custom_address_row_tag_container, root, true, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards clicks on the schedule text to actions.onAddAddress; a null actions makes
     * the click do nothing.
     */
    public static final class FirstActionClickListener implements View.OnClickListener{
        /**
         * Assigned by executeBindings just before the listener is attached to the view.
         */
        AddressBookViewModel2 viewState;

        @Override
        public final void onClick(View view) {
            // The field is read at click time, so a rebind to a new model redirects later clicks
            // without replacing the listener.
            AddressBookViewModel2 state = viewState;
            if (state.actions != null) {
                state.actions.onAddAddress();
            }
        }
    }

    /**
     * Forwards clicks on the default radio to actions.onEditAddress; a null actions makes the
     * click do nothing.
     */
    public static final class SecondActionClickListener implements View.OnClickListener{
        AddressBookViewModel2 viewState;

        @Override
        public final void onClick(View view) {
            // Like the first listener, this reads the model when the click happens rather than
            // when it was bound.
            AddressBookViewModel2 state = viewState;
            if (state.actions != null) {
                state.actions.onEditAddress();
            }
        }
    }
}
