/*
 * Expandable card for one saved payment method. setCardInfo stores the payment id and styles the
 * card from its payment and card types, and taps on the title or number area call toggleExpanded.
 * That method animates the top margin of animLayout between zero and its measured height. The
 * default and delete buttons start server calls through helper listeners that read this view's
 * package-private fields and report back through OnMakeDefaultListener, and pending calls are
 * cleared when the view leaves its window.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.databinding.CartCreditCardBinding;
import com.evvidor.team.datamodel.AppModel;
import com.evvidor.team.pojo.PaymentPojo;

public final class PaymentCardLayout extends LinearLayout {
    public CartCreditCardBinding binding;
    private Context context;

    /**
     * Flipped before each animation starts, so every tap picks the opposite direction to the last
     * one, even mid-animation.
     */
    private boolean expanded = false;
    /**
     * Measured once by the layout listener. It stays 0 before the first layout, so an earlier
     * toggle moves the margin by at most one pixel.
     */
    private int cardHeight;
    private final int collapsedTopMargin = 0;
    private final int animationDuration = 300;

    AppModel appModel = MunchApplication.getInstance().appModel;
    /**
     * Holds the default and delete calls, and is cleared on detach.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Null until setCardInfo runs; the button listeners send whatever value it holds at click
     * time.
     */
    String paymentId;
    OnMakeDefaultListener defaultListener;

    /**
     * onMadeDefault fires only when the response reports success, and onDeleted fires on any
     * successful delete response.
     */
    public interface OnMakeDefaultListener {
        void onMadeDefault();

        void onDeleted();
    }

    public PaymentCardLayout(Context context) {
        super(context, null, 0);

        this.context = context;
        binding = CartCreditCardBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);

        // The obtained message is not used further
        Message msg = Message.obtain();
        msg.what = 0;

        // The height is only known after layout, so this one-shot listener stores it and then
        // removes itself, which keeps later layout passes from replacing the value.
        binding.animLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        cardHeight = binding.animLayout.getHeight();
                        binding.animLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        binding.titleLayout.setOnClickListener(new ExpandClickListener(this));
        binding.numberLayout.setOnClickListener(new CollapseClickListener(this));
        binding.defaultButton.setOnClickListener(new MakeDefaultClickListener(this));
        binding.deleteButton.setOnClickListener(new DeletePaymentClickListener(this));
    }

    /**
     * Payment type and card type must be non-null, and both are matched against string resources
     * without regard to case. A credit card of an unlisted brand keeps its current backgrounds but
     * still gets its title, last four and expiry. A type that is neither credit card nor PayPal
     * only sets paymentId.
     */
    public void setCardInfo(PaymentPojo mCardInfo) {
        paymentId = mCardInfo.getId();

        String mCardType = mCardInfo.getCard_type();
        String paymentType = mCardInfo.getPayment_type();
        if (paymentType.equalsIgnoreCase(context.getString(R.string.payment_type_credit_card))) {
            if (mCardType.equalsIgnoreCase(context.getString(R.string.credit_card_visa))) {
                binding.titleLayout.setBackgroundResource(R.drawable.credit_card_visa);
                binding.thumbnailImage.setBackgroundResource(R.drawable.card_visa);
            }
            else if (mCardType.equalsIgnoreCase(context.getString(R.string.credit_card_amex))) {
                binding.titleLayout.setBackgroundResource(R.drawable.credit_card_amex);
                binding.thumbnailImage.setBackgroundResource(R.drawable.card_amex);
            }
            else if (mCardType.equalsIgnoreCase(context.getString(R.string.credit_card_mastercard))) {
                binding.titleLayout.setBackgroundResource(R.drawable.credit_card_master);
                binding.thumbnailImage.setBackgroundResource(R.drawable.card_mastercard);
            }
            else if (mCardType.equalsIgnoreCase(context.getString(R.string.credit_card_discover))) {
                binding.titleLayout.setBackgroundResource(R.drawable.credit_card_discover);
                binding.thumbnailImage.setBackgroundResource(R.drawable.card_discover);
            }
            else if (mCardType.equalsIgnoreCase(context.getString(R.string.credit_card_jcb))) {
                binding.titleLayout.setBackgroundResource(R.drawable.credit_card_jcb);
                binding.thumbnailImage.setBackgroundResource(R.drawable.card_jcb);
            }

            binding.title1Text.setText(mCardType.toUpperCase());
            binding.last4Text.setText(mCardInfo.getLast_4());

            String month = mCardInfo.getExpiration_month();
            String year = mCardInfo.getExpiration_year();

            //Only show the expiry when month and year have at least two characters
            if (month.length() >= 2 && year.length() >= 2) {
                // Month and year are joined with a slash as given, and a one-character month or
                // year clears the text.
                binding.dateText.setText(month + "/" + year);
            }
            else {
                binding.dateText.setText("");
            }
        }
        else if (paymentType.equalsIgnoreCase(context.getString(R.string.payment_type_paypal))) {
            // Only a card type equal to the PayPal string gets the PayPal artwork. The rest of
            // this branch runs for any PayPal payment and shows the card type as given, not
            // upper-cased.
            if (mCardType.equalsIgnoreCase(context.getString(R.string.payment_type_paypal))) {
                binding.titleLayout.setBackgroundResource(R.drawable.credit_card_paypal);
                binding.thumbnailImage.setBackgroundResource(R.drawable.card_paypal);
            }

            binding.title1Text.setText(mCardType);
            binding.dot1Image.setVisibility(View.GONE);
            binding.dot2Image.setVisibility(View.GONE);
            binding.dot3Image.setVisibility(View.GONE);
            binding.last4Text.setText(mCardInfo.getLast_4());
            binding.dateText.setVisibility(View.GONE);
        }

    }

    /**
     * animLayout must sit in a RelativeLayout for the layout params cast. Expanding grows the top
     * margin from 0 to cardHeight, and collapsing shrinks it from cardHeight - 1 to -1, each over
     * 300 ms.
     */
    public void toggleExpanded() {
        if (expanded) {
            expanded = false;
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.animLayout.getLayoutParams();
                    // With cardHeight 200, interpolatedTime 0.5 gives (int)(200 - 100 - 1) = 99,
                    // and 1 gives -1.
                    int newLayoutHeight = (int) (cardHeight - (cardHeight * interpolatedTime) - 1f);
                    layoutParams.topMargin = newLayoutHeight;
                    binding.animLayout.setLayoutParams(layoutParams);
                }
            };
            a.setDuration(animationDuration);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The white bottom comes back only after the collapse ends, while expanding
                    // switches to the rectangle at its start.
                    binding.numberLayout.setBackgroundResource(R.drawable.credit_card_bottom_white);
                }
            });
            binding.animLayout.startAnimation(a);
        }
        else {
            expanded = true;
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.animLayout.getLayoutParams();
                    // With cardHeight 200, interpolatedTime 0.5 gives 100 and 1 gives 200.
                    int newLayoutHeight = (int) (cardHeight * interpolatedTime);
                    layoutParams.topMargin = newLayoutHeight;
                    binding.animLayout.setLayoutParams(layoutParams);
                }
            };
            a.setDuration(animationDuration);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.numberLayout.setBackgroundResource(R.drawable.credit_card_bottom_rect);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
            binding.animLayout.startAnimation(a);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes any pending server calls so their callbacks stop, and leaves the
        // composite usable if the view is attached again.
        disposables.clear();
    }

    public void setOnMakeDefaultListener(OnMakeDefaultListener listener) {
        this.defaultListener = listener;
    }
}
