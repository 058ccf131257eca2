/*
 * Lists upcoming deliveries, one row per UpcomingDeliveriesPojo. The adapter passes itself to each
 * holder it creates and binds. It implements the selection and delivery listener interfaces,
 * forwarding each callback to the single ShippingSelectionListener when one is set.
 */
package com.evvidor.team.adapter.shipping;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.adapter.shipping.customviews.ShippingItemView;
import com.evvidor.team.databinding.ShippingItemBinding2;
import com.evvidor.team.interfaces.SelectionsListener;
import com.evvidor.team.pojo.SelectionsPojo;
import com.evvidor.team.pojo.UpcomingDeliveriesPojo;
import com.evvidor.team.viewmodel.shipping.UpcomingDeliveryViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ShippingSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SelectionsListener, UpcomingDeliveryViewModel.UpcomingDeliveryListener {
    private List<UpcomingDeliveriesPojo> deliveries;
    private Context context;
    /**
     * Receives the forwarded callbacks; while it is null, callbacks are dropped.
     */
    public ShippingSelectionListener listener;

    public ShippingSelectionAdapter(List<UpcomingDeliveriesPojo> deliveries) {
        this.deliveries = deliveries;
    }

    /**
     * Starts with an empty list, so the adapter shows no rows.
     */
    public ShippingSelectionAdapter() {
        this.deliveries = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which passes it to bind; binding therefore relies on a holder
        // having been created first, which RecyclerView guarantees.
        context = parent.getContext();

        ShippingItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_shipping_upcoming, parent, false);
        return new ShippingDeliveryViewHolder(binding, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpcomingDeliveriesPojo delivery = deliveries.get(position);
        String status = delivery.getStatus();
        ((ShippingDeliveryViewHolder) holder).bind(context, delivery, status, this);
    }

    @Override
    public final int getItemCount() {
        return deliveries.size();
    }

    @Override
    public final void onSelectionsChanged(List<SelectionsPojo> selections, int deliveryId) {
        if (listener != null) listener.onSelectionsUpdated(selections, deliveryId);
    }

    @Override
    public final void onTrackingLink(String trackingLink) {
        if (listener != null) listener.onStatusSelected(trackingLink);
    }

    @Override
    public final void onStatusChanged(boolean checked, int deliveryId) {
        if (listener != null) listener.onToggleChanged(checked, deliveryId);
    }

    @Override
    public final void onItemSelected(ShippingItemView view, UpcomingDeliveriesPojo delivery, SelectionsPojo selection) {
        if (listener != null) listener.onItemClicked(view, delivery, selection);
    }

    public interface ShippingSelectionListener {
        void onItemClicked(ShippingItemView view, UpcomingDeliveriesPojo delivery, SelectionsPojo selection);

        void onStatusSelected(String link);

        void onSelectionsUpdated(List<SelectionsPojo> options, int deliveryId);

        /**
         * The checked value from onStatusChanged arrives here as skipped.
         */
        void onToggleChanged(boolean skipped, int deliveryId);
    }
}
