/*
 * Lists upcoming deliveries in a RecyclerView, with one header row ahead of them. Row 0 is a
 * header built from the first delivery's order day and box price and from the default RTE shipping
 * address; tapping its address section expands or collapses the address block. Rows from 1 onward
 * map to deliveries[position - 1]. Delivery rows get this adapter as their callback, and it passes
 * each selection, tracking-link and status event on to the optional ShippingItemListener, dropping
 * the event when none is set.
 */
package com.evvidor.team.adapter.shipping

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.adapter.shipping.customviews.ShippingItemView
import com.evvidor.team.databinding.ShippingAddressBinding
import com.evvidor.team.databinding.ShippingItemBinding2
import com.evvidor.team.datamodel.AddressData
import com.evvidor.team.interfaces.SelectionsListener
import com.evvidor.team.pojo.SelectionsPojo
import com.evvidor.team.pojo.UpcomingDeliveriesPojo
import com.evvidor.team.viewmodel.shipping.UpcomingDeliveryViewModel.UpcomingDeliveryListener

class ShippingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SelectionsListener, UpcomingDeliveryListener {


    private lateinit var context: Context
    var listener : ShippingItemListener? = null
    /**
     * An empty list gives zero rows, so the header is not shown until at least one delivery
     * exists.
     */
    var deliveries: List<UpcomingDeliveriesPojo>? = ArrayList()

    companion object {
        // HEADER serves as both the header's view type and its fixed position 0.
        val HEADER = 0
        val DELIVERY = 1
    }

    interface ShippingItemListener {
        fun onItemViewSelected(itemView: ShippingItemView, upcomingDelivery: UpcomingDeliveriesPojo, item: SelectionsPojo)
        fun onUrlSelected(url: String)
        fun onSelectionsChanged(selection: List<SelectionsPojo>)
        fun onSelectionToggled(selected: Boolean, type: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is captured here and later passed into delivery binds; RecyclerView always
        // creates a holder before it binds one.
        context = parent.context

        if (viewType == HEADER) {
            val binding = DataBindingUtil.inflate<ShippingAddressBinding>(LayoutInflater.from(parent.context),
                    R.layout.adapter_rte_management_header, parent, false)
            return ShippingHeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ShippingItemBinding2>(LayoutInflater.from(parent.context),
                    R.layout.adapter_shipping_upcoming, parent, false)
            return ShippingDeliveryViewHolder(binding, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Position 0 is compared with HEADER, which matches getItemViewType.
        if (position == HEADER) {
            val viewHolder = holder as ShippingHeaderViewHolder
            val delivery = deliveries!!.first()
            // The day is uppercased, so "Monday" gives "DELIVERS EVERY MONDAY'S". This line throws
            // if order_date or pretty is null.
            viewHolder.dayName = delivery.order_date!!.pretty!!.day.toUpperCase()
            viewHolder.boxPrice = delivery.box_price

            // The listener is set again on every bind. It decides from the container's current
            // visibility, so the expanded state lives in the view itself.
            viewHolder.binding.addressSection.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (viewHolder.binding.addressContainer.visibility == View.VISIBLE) {
                        //collapse
                        viewHolder.collapseAddresses()
                    } else {
                        // expand
                        viewHolder.expandAddresses()
                    }

                }

            })
            viewHolder.binding.deliveryDay.text = "DELIVERS EVERY ${viewHolder.dayName}'S"
            viewHolder.binding.totalPrice.text = viewHolder.boxPrice
            val appInstance: MunchApplication = MunchApplication
                    .getInstance()
            // first { it.default } throws NoSuchElementException when no address is marked
            // default.
            val defaultAddress = AddressData.getRteShippingService().addresses.first { it.default }
            viewHolder.binding.address.text = "${defaultAddress.zip}, ${defaultAddress.city}, ${defaultAddress.state}"
            viewHolder.binding.addressStreet.text = defaultAddress.street
        } else {
            // The index is shifted past the header, so position 1 maps to deliveries[0].
            val delivery = deliveries!![position-1]
            val status = delivery.status
            (holder as ShippingDeliveryViewHolder).bind(context, delivery, status, this)
        }
    }

    /**
     * Three deliveries give four rows: the header plus one row per delivery.
     */
    override fun getItemCount(): Int {
        // deliveries must be non-null here; the header row comes before them.
        return if (deliveries!!.isEmpty()) 0 else deliveries!!.size + 1
    }

    /**
     * Each callback below forwards only when a listener is set.
     */
    override fun onItemSelected(itemView: ShippingItemView, delivery: UpcomingDeliveriesPojo, item: SelectionsPojo) {
        if (listener != null) listener!!.onItemViewSelected(itemView, delivery, item)
    }

    /**
     * The row position is not passed on; only the selections reach the listener.
     */
    override fun onSelectionsChanged(selections: List<SelectionsPojo>, position: Int) {
        if (listener != null) listener!!.onSelectionsChanged(selections)
    }

    override fun onTrackingLink(url: String) {
        if (listener != null) listener!!.onUrlSelected(url)
    }

    override fun onStatusChanged(selected: Boolean, type: Int) {
        if (listener != null) listener!!.onSelectionToggled(selected, type)
    }

    override fun getItemViewType(position: Int): Int {
        if (position == HEADER) {
            return HEADER
        }
        return DELIVERY
    }
}
