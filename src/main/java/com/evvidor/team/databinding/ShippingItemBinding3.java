/*
 * Fills one shipping-item row (image, name, servings label, checkbox and divider) from a
 * ShippingItemViewModel observed in slot 0. A whole-object change sets 0x1, property id 21 sets
 * 0x2, property id 63 sets 0x4, and a full invalidation sets 0x8. executeBindings tests each group
 * of outputs against the mask of bits that affect it. Checkbox visibility uses 0xd (0x1, 0x4 and
 * 0x8), the divider uses 0xb (0x1, 0x2 and 0x8), and text, image, servings and the listener use
 * 0x9. Fonts and letter spacing depend on 0x8 alone. A rebind therefore recomputes only the
 * outputs whose inputs may have changed.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class ShippingItemBinding3 extends ViewDataBinding {

    @android.support.annotation.NonNull
    public final AppCompatCheckBox checkBox;
    @android.support.annotation.NonNull
    public final ImageView image;
    @android.support.annotation.NonNull
    public final RelativeLayout imageContainer;
    @android.support.annotation.NonNull
    public final KerningTextView nameText;
    @android.support.annotation.NonNull
    public final View divider;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final KerningTextView servingsText;
    @android.support.annotation.Nullable
    private com.evvidor.team.viewmodel.shipping.ShippingItemViewModel viewModel;

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image container is an id-only view; slots 1–5 are the bound views, and the root
        // is slot 0.
        sViewsWithIds.put(R.id.shipping_item_img_container, 6);
    }

    public ShippingItemBinding3(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.servingsText = (KerningTextView) bindings[5];
        this.servingsText.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.imageContainer = (RelativeLayout) bindings[6];
        this.nameText = (KerningTextView) bindings[4];
        this.nameText.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is in every mask that executeBindings tests, so a full invalidation recomputes
            // every output, including fonts.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.evvidor.team.viewmodel.shipping.ShippingItemViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@android.support.annotation.Nullable com.evvidor.team.viewmodel.shipping.ShippingItemViewModel ViewModel) {
        // Moves the slot-0 listener to the new model, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock, so notifications that arrive mid-bind set
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.evvidor.team.viewmodel.shipping.ShippingItemViewModel viewModel = this.viewModel;
        int dividerVisibility = 0;
        int checkBoxVisibility = 0;
        int servingsVisibility = 0;
        java.lang.String viewModelName = null;
        CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
        java.lang.String servingsLabel = null;
        java.lang.String viewModelImageUrl = null;

        // 0xf is the union of all four input bits; when none of them is set, no values are
        // recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                boolean viewModelShowCheckBox = false;
                if (viewModel != null) {
                    // A null model leaves this false, so the checkbox becomes GONE.
                    viewModelShowCheckBox = viewModel.showCheckBox;
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowCheckBox) {
                            // The branch bits from 0x10 upward only record the path taken and are
                            // not read later.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                checkBoxVisibility = ((viewModelShowCheckBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x9L) != 0) {
                int viewModelServings = 0;
                boolean hasServings = false;
                if (viewModel != null) {
                    // With a null model the name, URL and listener stay null and servings stay 0,
                    // and those values are what get applied below.
                    viewModelImageUrl = viewModel.imageUrl;
                    viewModelName = viewModel.name;
                    viewModelServings = viewModel.servings;
                    // Example: servings 0 gives hasServings false and the label GONE; servings 3
                    // gives VISIBLE.
                    hasServings = viewModel.servings > 0;
                    checkedChangeListener = viewModel.getOnCheckedChangeListener();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(hasServings) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the first result is discarded; the label is built again below
                this.servingsText.getResources().getQuantityString(R.plurals.serving, viewModelServings, java.lang.Integer.valueOf(viewModelServings));
                // Chooses the plural form of R.plurals.serving for viewModelServings and formats
                // that same number into it.
                servingsLabel = this.servingsText.getResources().getQuantityString(R.plurals.serving, viewModelServings, java.lang.Integer.valueOf(viewModelServings));
                servingsVisibility = ((hasServings) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xbL) != 0) {
                boolean viewModelShowDivider = false;
                if (viewModel != null) {
                    viewModelShowDivider = viewModel.showDivider;
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelShowDivider) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // dividerVisibility starts at 0, which equals View.VISIBLE, so only a false
                // showDivider needs an assignment.
                if (!viewModelShowDivider) {
                    dividerVisibility = android.view.View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.servingsText, servingsLabel);
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.servingsText, servingsVisibility, null);
            // The checked listener, image and name are rebound only under 0x9, so a notification
            // for property 21 or 63 alone leaves them as they are.
            com.evvidor.team.viewmodel.review.ReviewItemViewModel.bindCheckedListener(this.checkBox, checkedChangeListener);
            com.evvidor.team.utility.ImageUtils.loadUrlInto(this.image, viewModelImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            com.evvidor.team.utility.FontUtils.setFont(this.servingsText, this.servingsText.getResources().getString(R.string.bentonMedium));
            com.evvidor.team.utility.FontUtils.setFont(this.nameText, this.nameText.getResources().getString(R.string.bentonMedium));
                // setLetterSpacing exists only from API 21, so on older devices the text keeps its
                // default spacing.
                if(getBuildSdkInt() >= 21) {

                    this.servingsText.setLetterSpacing(1.0f);
                    this.nameText.setLetterSpacing(0.2f);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.checkBox, checkBoxVisibility, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.divider, dividerVisibility, null);
        }
    }

    @android.support.annotation.NonNull
    public static ShippingItemBinding3 inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root) {
        // Inflates custom_shipping_item_view and attaches it to root.
        return (ShippingItemBinding3)android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_shipping_item_view, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
