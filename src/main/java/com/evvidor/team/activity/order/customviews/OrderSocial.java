/*
 * Compound view shown after delivery with the invite text and an embedded SocialLayout of share
 * controls. The constructor inflates the layout, copies the "invite_text" preference into the
 * subtitle when present, hides SocialLayout's own labels, and applies the light and book
 * typefaces. setData sets the time text, and setSharedContext passes a context string through to
 * the SocialLayout.
 */
package com.evvidor.team.activity.order.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.databinding.OrderSocialBinding;
import com.evvidor.team.fragment.customviews.SocialLayout;
import com.evvidor.team.utility.FontLoader;

public class OrderSocial extends LinearLayout {

    private OrderSocialBinding binding;

    public OrderSocial(Context context) {
        this(context, null);
    }

    public OrderSocial(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderSocial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = OrderSocialBinding.inflate(inflater, this);

        //get social text from shared preference
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Title and subtitle are found by id rather than through the binding.
        TextView titleView = (TextView) findViewById(R.id.order_social_title);
        TextView subtitleView = (TextView) findViewById(R.id.order_social_subtitle);
        String shareInvite = prefs.getString("invite_text", null);
        // When the preference is absent the subtitle keeps its text from the layout.
        if (shareInvite != null) subtitleView.setText(shareInvite);

        // hide the social layout's own title texts
        SocialLayout social = binding.social;
        // Reaches into SocialLayout's binding, so this depends on those two label views existing
        // there.
        social.binding.appShareLabel.setVisibility(GONE);
        social.binding.friendsLabel.setVisibility(GONE);
        titleView.setTypeface(FontLoader.getLightTypeface(context));
        binding.time.setTypeface(FontLoader.getBookTypeface(context));
        subtitleView.setTypeface(FontLoader.getLightTypeface(context));
    }

    public void setData(String time) {
        binding.time.setText(time);
    }

    public void setSharedContext(String context) {
        // Forwarded unchanged; ActivityCallback passes "past_order_page" for delivered orders.
        binding.social.setSharedContext(context);
    }
}
