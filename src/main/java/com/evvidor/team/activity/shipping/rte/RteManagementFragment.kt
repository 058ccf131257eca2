/*
 * Shows upcoming ready-to-eat deliveries and reacts to the adapter's callbacks. loadDeliveries
 * fetches the address book, then the meal plans, and hands the list to the adapter. Skip toggles
 * replace one delivery in that list, swap edits open RTESwapItems and reload the list on return,
 * and dish taps fetch details once and cache them on the selection. Every request is bound to the
 * fragment through untilDestroy.
 */
package com.evvidor.team.activity.shipping.rte

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvidor.EvvidorException
import com.evvidor.team.R
import com.evvidor.team.activity.menu.MenuDetailActivity
import com.evvidor.team.adapter.shipping.ShippingAdapter
import com.evvidor.team.adapter.shipping.customviews.ShippingItemView
import com.evvidor.team.databinding.ShippingManagementBinding
import com.evvidor.team.fragment.navmenus.BaseFragment
import com.evvidor.team.interfaces.NavigationListener
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.pojo.SelectionsPojo
import com.evvidor.team.pojo.UpcomingDeliveriesPojo
import com.evvidor.team.pojo.UpcomingMealPlansPojo
import com.evvidor.team.pojo.v7.MenuItemDetailPojo
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.DimensionUtils
import io.reactivex.Flowable
import timber.log.Timber

/**
 * The user's upcoming RTE deliveries: a header with the delivery day, box price and default
 * address, then one row per delivery. Dishes can be skipped, swapped (RTESwapItems) or opened.
 */
class RteManagementFragment : BaseFragment(), ShippingAdapter.ShippingItemListener {

    private lateinit var binding: ShippingManagementBinding
    private val adapter = ShippingAdapter()
    /**
     * The adapter is given this same list object, so replacing an entry here shows up after
     * notifyDataSetChanged.
     */
    private var deliveries: MutableList<UpcomingDeliveriesPojo> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment host attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_management, null, false)
        binding.shippingRecycler.layoutManager = LinearLayoutManager(context)
        adapter.listener = this
        // The adapter is attached to the recycler only when this load succeeds, so the list stays
        // empty until then.
        loadDeliveries()
        return binding.root
    }

    override fun onStart() {
        // The host activity must implement NavigationListener, or this cast throws.
        super.onStart()
        (activity as NavigationListener).setTitle("UPCOMING DELIVERIES")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The swap screen sets no result, so the list is reloaded whenever it closes.
        if (requestCode == REQUEST_CODE_SWAP) {
            loadDeliveries()
        }
    }

    /**
     * Called on creation and again after the swap screen closes; each call replaces the whole
     * list.
     */
    private fun loadDeliveries() {
        // The header shows the default ready-to-eat address, so the address book is loaded first.
        untilDestroy(appModel.fetchAddressBook()
                .flatMap { appModel.webRepository.evvidorService.getUpcomingMealPlans("rte_shipping").subscribeOn(AppSchedulers.getPoolScheduler()) }
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(baseView, ResultCallback<UpcomingMealPlansPojo> {
                    // Copied into a fresh mutable list so that onSelectionToggled can replace
                    // entries in it.
                    deliveries = it.upcoming_deliveries.toMutableList()
                    adapter.deliveries = deliveries
                    binding.shippingRecycler.adapter = adapter
                }, ResultCallback {
                    baseView?.showMessage(it.appendServerMessage(getString(R.string.api_error_msg)))
                }, true)))
    }

    /**
     * The detail is fetched once per selection and stored on it, so later taps open the screen
     * without a request.
     */
    override fun onItemViewSelected(itemView: ShippingItemView, upcomingDelivery: UpcomingDeliveriesPojo, item: SelectionsPojo) {
        val detail = if (item.menuItemDetailPojo != null) {
            Flowable.just(item.menuItemDetailPojo!!)
        } else {
            // The detail comes from the selection's url with ".json" appended, for the delivery's
            // order date.
            appModel.webRepository.evvidorService
                    .getShippingItemDetails(upcomingDelivery.order_date!!.date, item.selection!!.url + ".json")
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .subscribeOn(AppSchedulers.getPoolScheduler())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .map { MenuItemDetailPojo.createFromShippingItem(it) }
        }
        // The final flag is true only when a request is made.
        untilDestroy(detail.subscribeWith(ApiSubscriber(baseView, ResultCallback<MenuItemDetailPojo> {
            item.menuItemDetailPojo = it
            startActivity(MenuDetailActivity.createIntent(activity, 1, 0, it, it.name))
        }, ResultCallback {
            Timber.e(EvvidorException("unable to show details for shipping", it))
            baseView?.showMessage(it.appendServerMessage(getString(R.string.api_error_msg)))
        }, item.menuItemDetailPojo == null)))
    }

    override fun onUrlSelected(url: String) {
        DimensionUtils.openUrl(context, url)
    }

    override fun onSelectionsChanged(selection: List<SelectionsPojo>) {
        val intent = Intent(context, RTESwapItems::class.java)
        // The selections travel under the key "selections", which the swap screen must read.
        intent.putExtra("selections", ArrayList(selection))
        // REQUEST_CODE_SWAP ties the return to onActivityResult, which reloads the list.
        startActivityForResult(intent, REQUEST_CODE_SWAP)
    }

    /**
     * Skips (selected) or unskips the delivery with the given id; the returned delivery replaces
     * it in the list.
     */
    override fun onSelectionToggled(selected: Boolean, type: Int) {
        // selected true skips and false unskips; type carries the delivery id.
        val request = if (selected) appModel.callSkipOrder("rte_shipping", type) else appModel.callUnskipOrder("rte_shipping", type)
        untilDestroy(request
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(baseView, ResultCallback<UpcomingDeliveriesPojo> { delivery ->
                    val pos = deliveries.indexOfFirst { it.id == delivery.id }
                    // A delivery that is not found in the list is dropped, but the adapter is
                    // still refreshed.
                    if (pos != -1) {
                        deliveries[pos] = delivery
                    }
                    adapter.notifyDataSetChanged()
                }, ResultCallback {
                    baseView?.showMessage(it.appendServerMessage(getString(R.string.api_error_msg)))
                }, true)))
    }

    companion object {
        /**
         * Only this request code triggers a reload in onActivityResult.
         */
        private const val REQUEST_CODE_SWAP = 100
    }
}
