/*
 * Holds the shipping header's binding plus the day name and box price that the adapter assigns. It
 * switches the address block between visible and gone, and swaps the arrow icon up or down to
 * match.
 */
package com.evvidor.team.adapter.shipping

import android.support.v7.widget.RecyclerView
import android.view.View
import com.evvidor.team.R
import com.evvidor.team.databinding.ShippingAddressBinding

class ShippingHeaderViewHolder(val binding: ShippingAddressBinding) : RecyclerView.ViewHolder(binding.root) {

    var dayName: String? = null
    var boxPrice: String? = null

    fun expandAddresses() {
        binding.addressContainer.visibility = View.VISIBLE
        binding.addressArrow.setImageResource(R.drawable.date_picker_arrow_up)
    }

    fun collapseAddresses() {
        binding.addressContainer.visibility = View.GONE
        binding.addressArrow.setImageResource(R.drawable.date_picker_arrow_down)
    }
}
