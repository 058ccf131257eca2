/*
 * Binds a ShippingNoteViewModel to a selectable row made of a checkbox, an uppercase title and a
 * rounded outline background. setViewModel makes the model observable slot 0 and sets bit 1; a
 * change to property 54 sets bit 2, and invalidateAll sets bit 4. executeBindings refreshes the
 * expanded state on any of these bits. It refreshes the title and click listener only for a new
 * model or a full rebind, and applies font styling once per full rebind. A click on the row is
 * forwarded to the model's listener.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.shipping.ShippingNoteViewModel;
import com.evvidor.team.views.KerningTextView;

public final class MealPreferenceViewBinding extends ViewDataBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    @NonNull private final LinearLayout rootLayout;
    @NonNull private final AppCompatCheckBox checkBox;
    @NonNull private final KerningTextView titleText;

    private long dirtyFlags = -1L;
    /**
     * Created once and reused. Only its value changes, so the same listener object stays on the
     * row.
     */
    private MealPreferenceClickListener mealPreferenceClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MealPreferenceViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.titleText = (KerningTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind and is part of masks 0x7 and 0x5, so every value is
            // recomputed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ShippingNoteViewModel) variable);
            return true;
        }
        return false;
    }

    @Nullable
    private ShippingNoteViewModel viewModel;

    public void setViewModel(@Nullable ShippingNoteViewModel viewModel) {
        // Re-points observable slot 0 at the new model, so only its property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirtyForField(fieldId);
        }
        return false;
    }
    // maps property ids of the observed view model to dirty bits
    private boolean markDirtyForField(int fieldId) {
        // Example: property 54 sets bit 2, so only mask 0x7 matches. The background and checkbox
        // are refreshed, while the title and listener keep their values.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    }
                return true;
            }
            case 54: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during the pass sets new
        // bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNoteUpperCase = null;
        ShippingNoteViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelExpandedRootLayoutAndroidDrawableShapeRectRoundLineYellowRootLayoutAndroidDrawableShapeRectRoundLineWarmGreyOpac = null;
        boolean viewModelExpanded = false;
        MealPreferenceClickListener viewModelClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The title and listener depend only on which model is bound, not on property 54.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {

                            if (mealPreferenceClickListener == null) {
                                mealPreferenceClickListener = new MealPreferenceClickListener();
                            }
                            // Assigned before the listener is attached, so the reused object
                            // always targets the current model.
                            mealPreferenceClickListener.value = viewModel;
                            viewModelClickAndroidViewViewOnClickListener = mealPreferenceClickListener;
                        // read viewModel.note.toUpperCase()
                        viewModelNoteUpperCase = viewModel.note.toUpperCase();
            }


                    // With a null model, expanded stays false, so the row shows the warm grey
                    // outline and an unchecked box.
                    if (viewModel != null) {
                        // read viewModel.expanded
                        viewModelExpanded = viewModel.expanded;
                    }
            // The added bits 0x8 and 0x10 are not tested later in this method.
            if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelExpanded) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                    // expanded true gives the yellow outline; false gives the warm grey one.
                    viewModelExpandedRootLayoutAndroidDrawableShapeRectRoundLineYellowRootLayoutAndroidDrawableShapeRectRoundLineWarmGreyOpac = viewModelExpanded ? getDrawableFromResource(this.rootLayout, R.drawable.shape_rect_round_line_yellow) : getDrawableFromResource(this.rootLayout, R.drawable.shape_rect_round_line_warm_grey_opac);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, viewModelExpandedRootLayoutAndroidDrawableShapeRectRoundLineYellowRootLayoutAndroidDrawableShapeRectRoundLineWarmGreyOpac);
                // The checkbox only mirrors expanded. This binding attaches no listener to it, so
                // the model is not updated from the checkbox here.
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelExpanded);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, both values are null, which clears the row's click handler
                // and the title text.
                this.rootLayout.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNoteUpperCase);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                com.evvidor.team.utility.FontUtils.setFont(this.titleText, titleText.getResources().getString(R.string.bentonMedium));
            // setLetterSpacing exists only from API 21; the 1.2f value is in ems.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.titleText.setLetterSpacing(1.2f);
            }
        }
    }
    @NonNull
    public static MealPreferenceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (MealPreferenceViewBinding) DataBindingUtil.inflate(inflater, R.layout.custom_meal_preference_view, root, true, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards a row click to the model's listener, and does nothing when none is set.
     */
    public static final class MealPreferenceClickListener implements View.OnClickListener{
        ShippingNoteViewModel value;
        @Override
        public void onClick(android.view.View view) {
            // value is assigned in executeBindings before the listener is attached, so it is set
            // by the time any click arrives.
            ShippingNoteViewModel value = this.value;
            if (value.listener != null) {
                value.listener.onNoteClicked();
            }
        }
    }
}
