/*
 * Binds a delivery card to an upcoming-delivery view model: header, date and status texts, an
 * action text, a tracking button, and a container whose visibility follows the model's status.
 * setViewModel registers the model in observable slot 0, and notifications set bits in
 * mDirtyFlags: 1 for a new model or whole-object change, 2 and 4 for two specific property ids,
 * and 8 for a full refresh. executeBindings takes and clears the bits, computes texts, colors,
 * visibilities and listeners from the current model, then applies only the groups whose mask
 * overlaps those bits. Two reusable click listeners hold the model and forward taps to the model's
 * listener.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.adapter.shipping.customviews.ShippingItemContainerView;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.utility.ViewAnimations;
import com.evvidor.team.viewmodel.shipping.UpcomingDeliveryViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class ShippingItemBinding2 extends ViewDataBinding {

    private final static IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final KerningTextView statusText;
    @NonNull
    private final KerningTextView actionText;
    @NonNull
    public final ShippingItemContainerView itemContainer;
    /**
     * Both listeners are kept across passes, so each pass only changes their viewModel reference.
     */
    private SkipToggleListener statusListener;
    private ShippingItemClickListener detailListener;
    @Nullable
    private UpcomingDeliveryViewModel shipping;
    @NonNull
    private final KerningTextView headerText;
    @NonNull
    private final KerningTextView dateText;
    @NonNull
    private final KerningButton actionButton;
    /**
     * Every bit starts set until the constructor's invalidateAll makes it 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ShippingItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.headerText = (KerningTextView) bindings[1];
        this.headerText.setTag(null);
        this.dateText = (KerningTextView) bindings[2];
        this.dateText.setTag(null);
        this.statusText = (KerningTextView) bindings[3];
        this.statusText.setTag(null);
        this.actionText = (KerningTextView) bindings[4];
        this.actionText.setTag(null);
        this.actionButton = (KerningButton) bindings[5];
        this.actionButton.setTag(null);
        this.itemContainer = (ShippingItemContainerView) bindings[6];
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 forces every group, since masks 9, 11 and 13 all contain it. It is also the
            // only bit that applies fonts and letter spacing.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((UpcomingDeliveryViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Replaces the bound model; bit 1 makes the next pass recompute the text, listener and
     * visibility group and both other model-derived groups.
     */
    public final void setViewModel(@Nullable final UpcomingDeliveryViewModel ShippingItem) {
        // Registers the new model as observable slot 0 before storing it, so later property
        // changes reach onFieldChange() with localFieldId 0.
        updateRegistration(0, ShippingItem);
        this.shipping = ShippingItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) return handleFieldChange(fieldId);
        return false;
    }

    private boolean handleFieldChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = (mDirtyFlags | 1L);
            }
            return true;
        }
        // Property id 40 sets bit 2, which recomputes only skippable and the three text colors
        // (mask 11). Any other unmatched id returns false.
        if (fieldId == 40) {
            synchronized (this) {
                this.mDirtyFlags = (mDirtyFlags | 2L);
            }
            return true;
        }
        // Property id 66 sets bit 4, which refreshes only the action text from skipText (mask 13).
        if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags = (mDirtyFlags | 4L);
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UpcomingDeliveryViewModel shipping = this.shipping;
        boolean hasTrackingLink = false;
        boolean active = false;
        boolean skippable = false;
        String headerStringValue = null;
        String statusStringValue = null;
        String statusStringValue3 = null;
        SkipToggleListener statusListener = null;
        String dateStringValue = null;
        ShippingItemClickListener detailListener = null;
        int actionTextVisibility = 0;
        int actionButtonVisibility = 0;
        int itemContainerVisibility = 0;
        int statusTextColor = 0;
        int headerTextColor = 0;
        int dateTextColor = 0;

        // Mask 9 is bit 1 or bit 8: a new model, a whole-object change, or a full refresh.
        if ((dirtyFlags & 9L) != 0) {
            if (shipping != null) {
                final String ShippingItemStatus = shipping.status;
                // A null or empty tracking link counts as no link.
                if (shipping.trackingLink != null && shipping.trackingLink.length()>0) {
                    hasTrackingLink = true;
                }
                // status must be non-null, because equalsIgnoreCase is called on it. The match
                // ignores case, so "Reserved" also makes the card active.
                active = (ShippingItemStatus.equalsIgnoreCase("placed")) || (ShippingItemStatus.equalsIgnoreCase("reserved")) || (ShippingItemStatus.equalsIgnoreCase("reservable"));

                // Click listeners are created once and rebound to the current item
                if (this.statusListener == null) {
                    statusListener = new SkipToggleListener();
                    this.statusListener = statusListener;
                } else {
                    statusListener = this.statusListener;
                }
                statusListener.viewModel = shipping;

                // Unlike the check above, this switch matches case exactly. For example, a status
                // of "Placed" counts as active but falls to default, which leaves the status text
                // null.
                switch (shipping.status) {
                    case "placed": {
                        statusStringValue = shipping.context.getString(R.string.shipping_status_text_placed);
                        break;
                    }
                    case "skipping":
                    case "scheduled":
                    case "reserved":
                    case "reservable": {
                        statusStringValue = shipping.delivery.getOrder_status_text();
                        break;
                    }
                    case "skipped":
                        statusStringValue = shipping.context.getString(R.string.shipping_skipped);
                        break;
                    default:
                        statusStringValue = null;
                        break;
                }
                // delivery, its order date and the pretty form must be non-null for every bound
                // model, because this chain is read without checks.
                dateStringValue = shipping.delivery.getOrder_date().getPretty().getMedium();

                if (this.detailListener == null) {
                    detailListener = new ShippingItemClickListener();
                    this.detailListener = detailListener;
                } else {
                    detailListener = this.detailListener;
                }
                detailListener.viewModel = shipping;
                // The header is a fixed literal and is set only when a model is present.
                headerStringValue = "DELIVERY FOR";
            }

            // These bits go into the local copy only; mDirtyFlags was already cleared, so they do
            // not trigger another pass.
            if (hasTrackingLink) {
                dirtyFlags |= 512L;
                dirtyFlags |= 8192L;
            } else {
                dirtyFlags |= 256L;
                dirtyFlags |= 4096L;
            }
            if (active) {
                dirtyFlags |= 32768L;
            } else {
                dirtyFlags |= 16384L;
            }

            // Exactly one of the action text and the tracking button is shown. With a link the
            // button appears and the text is gone; without one it is the reverse. Example:
            // trackingLink "" gives actionText VISIBLE and actionButton GONE.
            actionTextVisibility = hasTrackingLink ? View.GONE : View.VISIBLE;
            actionButtonVisibility = hasTrackingLink ? View.VISIBLE : View.GONE;
            // The item container is visible only for the active statuses placed, reserved and
            // reservable.
            itemContainerVisibility = active ? View.VISIBLE : View.GONE;
        }

        // Mask 13 covers bit 4 (the property-66 change), a new model, and a full refresh.
        if ((dirtyFlags & 13L) != 0 && shipping != null) {
            statusStringValue3 = shipping.skipText;
        }

        if ((dirtyFlags & 11L) != 0) {
            // Without a model, skippable is false and the darker colors are used.
            skippable = shipping != null ? shipping.skippable : false;

            if ((dirtyFlags & 11L) != 0) {
                if (skippable) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 1024L;
                }
            }

            // A skippable card draws all three texts in light warm grey. Otherwise the status and
            // date texts share one dark color and the header uses another.
            statusTextColor = skippable ? getColorFromResource(this.statusText, R.color.munch_light_warm_grey) : getColorFromResource(this.statusText, R.color.text_black_42413e);
            headerTextColor = skippable ? getColorFromResource(this.headerText, R.color.munch_light_warm_grey) : getColorFromResource(this.headerText, R.color.text_black_515252);
            dateTextColor = skippable ? getColorFromResource(this.dateText, R.color.munch_light_warm_grey) : getColorFromResource(this.dateText, R.color.text_black_42413e);
        }

        // Applies the group computed under mask 9. Without a model the texts and listeners become
        // null, the action text is shown, and the button and container are gone.
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, headerStringValue);
            TextViewBindingAdapter.setText(this.dateText, dateStringValue);
            TextViewBindingAdapter.setText(this.statusText, statusStringValue);
            this.actionText.setOnClickListener(statusListener);
            ViewAnimations.setVisibilityAnimated(this.actionText, actionTextVisibility, null);
            this.actionButton.setOnClickListener(detailListener);
            ViewAnimations.setVisibilityAnimated(this.actionButton, actionButtonVisibility, null);
            ViewAnimations.setVisibilityAnimated(this.itemContainer, itemContainerVisibility, null);
        }
        if ((dirtyFlags & 11L) != 0) {
            this.headerText.setTextColor(headerTextColor);
            this.dateText.setTextColor(dateTextColor);
            this.statusText.setTextColor(statusTextColor);
        }
        // Fonts and letter spacing are applied only on a full refresh, and the spacing only on API
        // 21 or later.
        if ((dirtyFlags & 8L) != 0) {
            FontUtils.setFont(this.headerText, this.headerText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.dateText, this.dateText.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(this.statusText, this.statusText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.actionText, this.actionText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.actionButton, this.actionButton.getResources().getString(R.string.bentonBook));
            if (getBuildSdkInt() >= 21) {
                this.headerText.setLetterSpacing(1.0f);
                this.dateText.setLetterSpacing(1.0f);
                this.statusText.setLetterSpacing(0.2f);
                this.actionText.setLetterSpacing(0.2f);
                this.actionButton.setLetterSpacing(0.2f);
            }
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, statusStringValue3);
        }
    }

    /**
     * Click listener for the action text; it reports a skip request based on the stored model's
     * current status.
     */
    public static final class SkipToggleListener implements View.OnClickListener {
        UpcomingDeliveryViewModel viewModel;

        @Override
        public final void onClick(final View view) {
            final UpcomingDeliveryViewModel shipping = viewModel;
            // Example: the status "skipping" gives skip false, while any other status, such as
            // "scheduled", gives true. The delivery's id is passed along, and nothing happens when
            // the model has no listener.
            boolean skip = !shipping.status.equalsIgnoreCase("skipping");
            if (shipping.listener != null) shipping.listener.onStatusChanged(skip, shipping.delivery.getId());
        }

    }

    public static final class ShippingItemClickListener implements View.OnClickListener {

        UpcomingDeliveryViewModel viewModel;

        @Override
        public final void onClick(final View view) {
            final UpcomingDeliveryViewModel shipping = viewModel;
            // Passes the stored model's tracking link on. The button that carries this listener is
            // visible only when that link is non-empty.
            if (shipping.listener != null) shipping.listener.onTrackingLink(shipping.trackingLink);
        }
    }
}
