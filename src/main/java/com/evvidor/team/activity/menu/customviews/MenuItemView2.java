/*
 * Draws one menu item as a card and reports user actions through Listener. bind stores the item
 * and fills the title, price, label, new tag and photo. It then calls addToCart, which, despite
 * its name, only redraws the cart overlays and buttons from the item's quantity and sold-out
 * state. setRemovable and updateButtons control the remove button. The click listeners built in
 * the constructor receive this card. prepareTransition and animateFadeManual are mirror animations
 * over the same overlays and corner radius and share one duration.
 */
package com.evvidor.team.activity.menu.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.evvidor.team.activity.menu.model.MenuItemData;
import com.evvidor.team.databinding.CustomMenuItemBinding;
import com.evvidor.team.pojo.v7.MenuItemPojo;
import com.evvidor.team.pojo.v7.PricePojo;

import java.util.Arrays;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Menu card: the photo with its cart state, title, price and the add and remove buttons. A tap on
 * the card asks for the detail screen; before the shared-image transition the overlays fade out
 * and the photo loses its rounded corners, and animateFadeManual brings both back.
 */
public class MenuItemView2 extends RelativeLayout {

    public interface Listener {
        void onItemIdSelected(long itemId);

        void onItemAdded(MenuItemData model, MenuItemView2 view);

        void onItemRemoved(MenuItemData model, MenuItemView2 view);
    }

    /**
     * The duration is in milliseconds and is shared by both directions, so the fade-out and
     * fade-in take equal time.
     */
    private static final long TRANSITION_DURATION = 200;

    public CustomMenuItemBinding binding;
    /**
     * The rounded photo; its drawable is a RoundedDrawable once the image has loaded.
     */
    public ImageView imageView;
    Listener menuItemListener;
    /**
     * itemData is rebuilt on every bind, so it always matches the item shown.
     */
    MenuItemData itemData;
    private MenuItemPojo item;
    private boolean cartMode;
    private boolean removable = true;
    /**
     * rounding holds the photo's radius as set by the layout. It is the end value for re-rounding
     * and the start value for squaring.
     */
    private float rounding;

    public MenuItemView2(Context context) {
        this(context, null);
    }

    public MenuItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CustomMenuItemBinding.inflate(LayoutInflater.from(context), this);
        imageView = binding.photoView.binding.image;
        // The radius is read here, before any animation can set it to 0.
        rounding = binding.photoView.binding.image.getCornerRadius();
        binding.addButton.setOnClickListener(new ItemClickListener(this));
        binding.removeButton.setOnClickListener(new ItemSecondaryClickListener(this));
        binding.containerLayout.setOnClickListener(new ViewProductClickListener(this));
    }

    /**
     * Shows the item; in cart mode the photo carries the quantity in the cart, otherwise a short
     * "added" label.
     */
    public void bind(MenuItemPojo item, boolean cartMode) {
        this.item = item;
        this.cartMode = cartMode;
        // Each bind resets removable to true, which clears a hold left over from a previous item.
        this.removable = true;
        // A null id becomes 0, because MenuItemData takes a primitive long.
        itemData = new MenuItemData(item.getId() == null ? 0 : item.getId(), item.getName());
        binding.titleText.setText(item.getName());
        PricePojo price = item.getPrice();
        if (price != null && price.getTotal() != null) {
            binding.priceText.setText("$" + price.getTotal().getDollars() + "." + price.getTotal().getCents());
        } else {
            // The price and label are cleared explicitly, so a reused card never keeps the
            // previous item's text.
            binding.priceText.setText("");
        }
        binding.perPersonText.setText(price != null && price.getLabel() != null ? price.getLabel() : "");
        binding.newTagText.setVisibility(item.is_recently_added() ? View.VISIBLE : View.GONE);
        String imageUrl = item.getImages() != null ? item.getImages().getSquare() : null;
        // Loading into the same view replaces any earlier request, so a rebound card switches to
        // the new photo.
        Glide.with(getContext()).load(imageUrl).into(imageView);
        addToCart();
    }

    public void setOnMenuItemListener(Listener listener) {
        this.menuItemListener = listener;
    }

    public Listener getOnMenuItemListener() {
        return menuItemListener;
    }

    /**
     * False hides the remove button until the next bind, so a pending removal is not sent twice.
     */
    public void setRemovable(boolean removable) {
        this.removable = removable;
        updateButtons();
    }

    public boolean getRemovable() {
        return removable;
    }

    public void hideAddSpinner() {
        binding.photoView.binding.addingLoaderFull.setVisibility(View.GONE);
        binding.photoView.binding.addingLoaderPartial.setVisibility(View.GONE);
    }

    /**
     * Shows the cart state of the bound item again (quantity, sold out, buttons), e.g. after a
     * failed add or remove.
     */
    public void addToCart() {
        // The spinners are hidden before the null check, so a pending add indicator clears even
        // before any item is bound.
        hideAddSpinner();
        if (item == null) {
            return;
        }
        int qty = item.getCartQty();
        boolean soldOut = item.is_sold_out();
        binding.soldOutText.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        binding.photoView.binding.soldOutOverlay.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        // In cart mode, a quantity of 3 shows the full overlay with "3" and "IN YOUR CART".
        // Otherwise a quantity of 2 shows the partial label "2 ADDED". A quantity of 0 hides both
        // overlays.
        if (cartMode) {
            binding.photoView.binding.addedLayoutPartial.setVisibility(View.GONE);
            binding.photoView.binding.addedLayoutFull.setVisibility(qty > 0 ? View.VISIBLE : View.GONE);
            binding.photoView.binding.listAddedCount.setText(String.valueOf(qty));
            binding.photoView.binding.listAddedText.setText("IN YOUR CART");
        } else {
            binding.photoView.binding.addedLayoutFull.setVisibility(View.GONE);
            binding.photoView.binding.addedLayoutPartial.setVisibility(qty > 0 ? View.VISIBLE : View.GONE);
            binding.photoView.binding.addedTextPartial.setText(qty + " ADDED");
        }
        updateButtons();
    }

    private void updateButtons() {
        if (item == null) {
            return;
        }
        // The add button is enabled only when the item is not sold out and can be added. The
        // remove button needs both a quantity above 0 and removable set to true.
        binding.addButton.setEnabled(!item.is_sold_out() && item.getCanBeAdded());
        binding.removeButton.setVisibility(item.getCartQty() > 0 && removable ? View.VISIBLE : View.GONE);
    }

    /**
     * Views drawn over the photo, faded out for the transition to the detail screen.
     */
    public List<View> getOverlays() {
        // Arrays.asList returns a fixed-size list, so callers can read it but not add to it.
        return Arrays.asList(binding.overlayView, binding.actionButtons);
    }

    /**
     * Fades the overlays out and squares the photo corners; emits true once when done. Subscribe
     * on the main thread.
     */
    public Flowable<Boolean> prepareTransition() {
        // The body runs again on each subscription, so every subscriber starts its own animation
        // and receives exactly one true value.
        return Flowable.create(emitter -> {
            ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f);
            fade.addUpdateListener(new OverlayAlphaUpdateListener(this));
            // The radius moves from rounding down to 0; for example, 16 px shrinks to 0 over 200
            // ms.
            ValueAnimator round = ValueAnimator.ofFloat(rounding, 0f);
            round.addUpdateListener(new RoundingAnimatorListener(this));
            AnimatorSet set = new AnimatorSet();
            // playTogether makes the fade and the radius change start and end at the same moment,
            // so completion fires once for both.
            set.playTogether(fade, round);
            set.setDuration(TRANSITION_DURATION);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            });
            set.start();
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Undoes prepareTransition: fades the overlays back in and rounds the photo corners again.
     */
    public void animateFadeManual() {
        // Nothing reports the end of this animation, so callers cannot wait on it as they can on
        // prepareTransition.
        ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
        fade.addUpdateListener(new OverlayAlphaFadeListener(this));
        ValueAnimator round = ValueAnimator.ofFloat(0f, rounding);
        round.addUpdateListener(new RoundingUpdateListener(this));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fade, round);
        set.setDuration(TRANSITION_DURATION);
        set.start();
    }
}
