/*
 * Membership option row that inflates its layout and wires the checkbox to
 * MembershipClickListener, which reads the package-private listener set through
 * setOnMembershipListener. It also offers a static check for an annual subscription in a cart.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.CartMembershipOptionsBinding;
import com.evvidor.team.pojo.Cart;

public final class MembershipLayout extends LinearLayout {
    public CartMembershipOptionsBinding binding;
    OnMembershipListener membershipListener;

    public MembershipLayout(Context context) {
        super(context, null, 0);

        binding = CartMembershipOptionsBinding.inflate((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), this);
        binding.membershipCheckBox.setOnClickListener(new MembershipClickListener(this));
    }

    /**
     * Scans the cart's ordered options without regard to case, returns true on the first match,
     * and returns false for an empty list.
     */
    public static boolean hasAnnualSubscription(Cart cart) {
        for (String option : cart.getOrdered_options()) {
            if (option.equalsIgnoreCase("annual_subscription")) {
                return true;
            }
        }

        return false;
    }

    public void setOnMembershipListener(OnMembershipListener listener) {
        this.membershipListener = listener;
    }

    public interface OnMembershipListener {
        void onMembershipChanged(boolean isChecked);
    }
}
