/*
 * Binds a selectable cooking-kit card from a ShippingKitViewModel observed in slot 0. A
 * whole-object change sets 0x1, property id 45 sets 0x2, and a full invalidation sets 0x4. Any of
 * these bits recomputes the checked state, checkbox, outline drawable, clickability and click
 * listener. The entree count, entree description and price texts are recomputed only under 0x5, so
 * a notification for property 45 alone leaves them unchanged. One ViewModelClickListener is
 * created lazily and reused; each bind points it at the current model, and a click forwards to
 * that model's listener.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class ShippingKitBinding extends ViewDataBinding {

    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final KerningTextView titleText;
    @android.support.annotation.NonNull
    private final KerningTextView subtitleText;
    @android.support.annotation.NonNull
    private final AppCompatCheckBox checkBox;
    @android.support.annotation.NonNull
    private final KerningTextView entreesLabelText;
    @android.support.annotation.NonNull
    private final KerningTextView detailText;
    @android.support.annotation.NonNull
    private final KerningTextView priceText;
    @android.support.annotation.Nullable
    private com.evvidor.team.viewmodel.shipping.ShippingKitViewModel viewModel;
    /**
     * Created on the first bind that has a model, then reused on every later bind; only its value
     * field changes.
     */
    private ViewModelClickListener clickListener;

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ShippingKitBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (KerningTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (KerningTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.entreesLabelText = (KerningTextView) bindings[4];
        this.entreesLabelText.setTag(null);
        this.detailText = (KerningTextView) bindings[5];
        this.detailText.setTag(null);
        this.priceText = (KerningTextView) bindings[6];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is in all three masks used by executeBindings (0x7, 0x5 and 0x4), so it triggers
            // a full refresh that also sets fonts.
            dirtyFlags = 0x4L;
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
            setViewModel((com.evvidor.team.viewmodel.shipping.ShippingKitViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@android.support.annotation.Nullable com.evvidor.team.viewmodel.shipping.ShippingKitViewModel ViewModel) {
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
        else if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.evvidor.team.viewmodel.shipping.ShippingKitViewModel viewModel = this.viewModel;
        boolean clickable = false;
        boolean checked = false;
        java.lang.String entreesDescription = null;
        java.lang.String priceDescription = null;
        java.lang.String entreesCount = null;
        android.graphics.drawable.Drawable background = null;
        ViewModelClickListener viewModelOnClick = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With a null model, checked stays false and the listener stays null: the card
                // gets the grey outline and clickable true, but no click listener.
                if (viewModel != null) {
                    checked = viewModel.checked;
                    if (clickListener == null) {
                        viewModelOnClick = new ViewModelClickListener();
                        clickListener = viewModelOnClick;
                    } else {
                        viewModelOnClick = clickListener;
                    }
                    // The shared listener is repointed on each bind, so a click always reaches the
                    // model bound most recently.
                    viewModelOnClick.value = viewModel;
                    if (viewModel == null) {
                        viewModelOnClick = null;
                    }
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(checked) {
                        // These branch bits only record the path taken and are not read later.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // checked ? yellow outline : grey outline
                background = getDrawableFromResource(this.rootLayout, (checked) ? (R.drawable.shape_rect_round_line_yellow) : (R.drawable.shape_rect_round_line_warm_grey_opac));
                // a checked kit can't be clicked again
                clickable = !checked;

            // Texts need the model's context and kit, so they are built only when a model is set
            // and bit 0x1 or 0x4 is dirty.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // Example: kit.entrees 4 gives titleText "4", and 4 is also formatted into the
                // description string; the price is passed as a Double to its own format string.
                entreesDescription = java.lang.String.format(viewModel.context.getString(R.string.shipping_dinner_cooking_kit_description_1), java.lang.Integer.valueOf(viewModel.kit.entrees));
                priceDescription = java.lang.String.format(viewModel.context.getString(R.string.shipping_dinner_cooking_kit_description_3), java.lang.Double.valueOf(viewModel.kit.price));
                entreesCount = java.lang.String.valueOf(viewModel.kit.entrees);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, background);
            this.rootLayout.setOnClickListener(viewModelOnClick);
            // This call must follow setOnClickListener, because setting a listener makes the view
            // clickable; this restores false for a checked kit.
            this.rootLayout.setClickable(clickable);
            // The checkbox mirrors the same checked value that selects the outline drawable and
            // disables clicks.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entreesCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.entreesLabelText, entreesDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.evvidor.team.utility.FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMedium));
            com.evvidor.team.utility.FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bentonMedium));
            com.evvidor.team.utility.FontUtils.setFont(this.entreesLabelText, this.entreesLabelText.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.detailText, this.detailText.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.priceText, this.priceText.getResources().getString(R.string.bentonBook));
                // setLetterSpacing exists only from API 21, so older devices keep their default
                // spacing.
                if(getBuildSdkInt() >= 21) {

                    this.subtitleText.setLetterSpacing(1.2f);
                    this.entreesLabelText.setLetterSpacing(0.2f);
                    this.detailText.setLetterSpacing(0.2f);
                    this.priceText.setLetterSpacing(0.2f);
                }
        }
    }

    /**
     * The class is static, so it holds no reference to the binding; its only state is the model
     * assigned in executeBindings.
     */
    public static final class ViewModelClickListener implements android.view.View.OnClickListener {
        com.evvidor.team.viewmodel.shipping.ShippingKitViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            com.evvidor.team.viewmodel.shipping.ShippingKitViewModel viewModel = value;
            // A model without a listener makes the click do nothing.
            if (viewModel.listener != null) {
                viewModel.listener.onKitClicked();
            }
        }
    }

    @android.support.annotation.NonNull
    public static ShippingKitBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root) {
        // Inflates custom_shipping_kit_view and attaches it to root.
        return (ShippingKitBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_shipping_kit_view, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
