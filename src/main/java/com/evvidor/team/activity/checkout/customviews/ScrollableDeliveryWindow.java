/*
 * Builds one row of window views for a date from the cart held in CartData. The date's JSON list
 * is parsed, and a flag view model decides whether the scroller shows. Each open window gets a tap
 * that marks it alone as selected and reports it.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvidor.team.datamodel.CartData;
import com.evvidor.team.databinding.ScrollableDeliveryWindowBinding;
import com.evvidor.team.pojo.Cart;
import com.evvidor.team.pojo.DeliveryWindows;
import com.evvidor.team.utility.DeliveryWindowsListType;
import com.evvidor.team.viewmodel.delivery.FlagViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling delivery windows of one delivery day, taken from the current cart. A tap
 * on an open window selects it and reports its position and id.
 */
public class ScrollableDeliveryWindow extends RelativeLayout {

    public interface OnWindowSelectedListener {
        void onWindowSelected(int position, String windowId);
    }

    private ScrollableDeliveryWindowBinding binding;
    private OnWindowSelectedListener listener;

    public ScrollableDeliveryWindow(Context context) {
        this(context, null);
    }

    public ScrollableDeliveryWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ScrollableDeliveryWindowBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setOnSelectedDeliveryWindowListener(OnWindowSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * date is yyyy-MM-dd, the key of that day's list in the cart's delivery_windows.
     */
    public void setData(String date) {
        binding.container.removeAllViews();
        // Starts empty, so a null cart, a null map or an unknown date all end with no windows.
        List<DeliveryWindows> windows = new ArrayList<>();
        Cart cart = CartData.getInstance().cart;
        if (cart != null && cart.getDelivery_windows() != null && cart.getDelivery_windows().has(date)) {
            // The map entry is still JSON; the list type token tells Gson to build DeliveryWindows
            // items.
            windows = new Gson().fromJson(cart.getDelivery_windows().get(date), new DeliveryWindowsListType().getType());
        }
        // Without windows the label is shown instead of the scroller.
        binding.setViewModel(new FlagViewModel(!windows.isEmpty()));
        for (int i = 0; i < windows.size(); i++) {
            DeliveryWindows window = windows.get(i);
            DeliveryWindowsLayout windowLayout = new DeliveryWindowsLayout(getContext());
            windowLayout.setData(window);
            // Disabled windows are dimmed to 0.4 alpha and get no click listener, so a tap can
            // never select them.
            windowLayout.setEnabled(!window.getDisabled());
            windowLayout.setAlpha(window.getDisabled() ? 0.4f : 1f);
            // The server's selected flag sets the starting selection.
            windowLayout.setSelected(window.getSelected());
            if (!window.getDisabled()) {
                // A final copy of i for the lambda, which cannot capture the changing loop
                // variable.
                final int position = i;
                windowLayout.setOnClickListener(v -> select(position, window));
            }
            binding.container.addView(windowLayout);
        }
    }

    private void select(int position, DeliveryWindows window) {
        // Child index equals window index because views are added in list order after
        // removeAllViews, so only the tapped one is marked.
        for (int i = 0; i < binding.container.getChildCount(); i++) {
            binding.container.getChildAt(i).setSelected(i == position);
        }
        if (listener != null) {
            // The numeric id is sent as a string, 42 as "42".
            listener.onWindowSelected(position, Integer.toString(window.getId()));
        }
    }
}
