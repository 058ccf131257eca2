/*
 * Lets the user pick replacement dishes for a set of selections that arrive by id. onCreate reads
 * the kit count and the selection ids, sets up a two-column grid and loads all alternatives
 * through RTEViewModel.swapAlternatives. Grid taps change each dish's quantity in place and
 * refresh the counter and the button. The next button pairs every selection id with a picked dish,
 * posts the swap and returns the updated delivery to the caller.
 */
package com.evvidor.team.activity.shipping

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.activity.MunchActivity
import com.evvidor.team.activity.menu.customviews.MenuItemView2
import com.evvidor.team.activity.review.decoration.GridSpacingDecoration
import com.evvidor.team.activity.shipping.rte.RTEViewModel
import com.evvidor.team.adapter.shipping.ShippingDishAdapter
import com.evvidor.team.databinding.WeeklyDishesBinding
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.pojo.ShippingItemPojo
import com.evvidor.team.pojo.SwapSelectionItemPojo
import com.evvidor.team.pojo.SwapSelectionPojo
import com.evvidor.team.pojo.UpcomingDeliveriesPojo
import com.evvidor.team.pojo.v7.MenuItemPojo
import com.evvidor.team.rx.AppSchedulers
import io.reactivex.Flowable

/**
 * Swaps the dishes of an RTC delivery: the selections to replace arrive as ids, the user picks
 * one alternative per selection, and the updated delivery goes back to the caller with result
 * 101.
 */
class SwapItemActivity : MunchActivity(), ShippingDishAdapter.DishSelectionListener {
    private lateinit var binding: WeeklyDishesBinding
    private val adapter = ShippingDishAdapter()
    /**
     * Replaced wholesale when the alternatives arrive; after that, quantities change in place on
     * these same objects.
     */
    private var items: List<MenuItemPojo> = ArrayList()
    private lateinit var selectionIds: IntArray
    /**
     * Number of dishes the user must reach; with 0 the button reads DONE from the start.
     */
    private var numOfKits = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rte_swap)
        numOfKits = intent.getIntExtra(INTENT_NUM_OF_KITS, 0)
        // A missing extra becomes an empty array, so a swap can then be sent only with nothing
        // picked.
        selectionIds = intent.getIntArrayExtra(INTENT_SELECTION_ID) ?: IntArray(0)

        val decoration = GridSpacingDecoration(resources.getDimension(R.dimen.menu_item_spacing_half).toInt())
        decoration.enable()
        binding.toolbarBackInclude?.dishesRecycler?.layoutManager =
                GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.toolbarBackInclude?.dishesRecycler?.addItemDecoration(decoration)
        binding.toolbarBackInclude?.dishesRecycler?.adapter = adapter
        adapter.setListener(this)

        binding.weeklyDishesInclude?.titleText?.text = "EDIT MEAL"
        binding.weeklyDishesInclude?.backButton?.setOnClickListener { finish() }
        binding.toolbarBackInclude?.nextButton?.setOnClickListener { sendSwap() }

        updateSelectedCount()
        loadAlternatives()
    }

    private fun loadAlternatives() {
        // "rtc_shipping" selects the service, and each id goes out as its own request. The answers
        // come back as one list with no dish repeated.
        addDisposable(RTEViewModel.swapAlternatives("rtc_shipping", Flowable.fromIterable(selectionIds.toList()))
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback<List<ShippingItemPojo>> {
                    // The new list replaces all earlier picks, so the counter is refreshed right
                    // after.
                    items = it.map { item -> RTEViewModel.toMenuItem(item) }
                    adapter.setItems(items)
                    updateSelectedCount()
                }, ResultCallback {
                    showMessage(it.appendServerMessage("Sorry, we are unable to load the dishes"))
                }, true)))
    }

    /**
     * Each unit of quantity replaces one selection, in order; the counts must match exactly.
     */
    private fun sendSwap() {
        // Repeats each dish id once per unit picked, in list order; e.g. dish 7 at quantity 2 and
        // dish 9 at quantity 1 give [7, 7, 9].
        val swaps = items.flatMap { item -> List(item.cartQty) { item.id!!.toInt() } }
        if (swaps.size != selectionIds.size) {
            showMessage("Please select ${selectionIds.size} dishes")
            return
        }
        // Pairs selection ids with picked dishes by position: with ids [10, 11, 12] and swaps [7,
        // 7, 9], selections 10 and 11 get dish 7 and selection 12 gets dish 9.
        val request = SwapSelectionPojo(selectionIds.mapIndexed { index, id -> SwapSelectionItemPojo(id, swaps[index]) })
        addDisposable(MunchApplication.getInstance().webRepository.evvidorService.updateSwapItem("rtc_shipping", request)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback<UpcomingDeliveriesPojo> {
                    // The caller receives the delivery returned by the server under RESULT_DATA,
                    // with code 101.
                    setResult(RESULT_SWAP_SUCCESS, Intent().putExtra(RESULT_DATA, it))
                    finish()
                }, ResultCallback {
                    showMessage(it.appendServerMessage("Sorry, we are unable to swap these dishes"))
                }, true)))
    }

    private fun updateSelectedCount() {
        val selected = items.sumOf { it.cartQty }
        // Passes false to the adapter once the total reaches numOfKits, e.g. when 4 of 4 are
        // picked.
        adapter.setAllCanBeAdded(selected < numOfKits)
        binding.toolbarBackInclude?.nextButton?.text = if (selected < numOfKits) "CHOOSE MINIMUM $numOfKits DISHES" else "DONE"
        // Singular wording is used only for exactly one meal; zero takes the plural form and the
        // grey color below.
        binding.toolbarBackInclude?.dishesNumberText?.text = if (selected == 1) "1 Meal Selected" else "$selected Meals Selected"
        binding.toolbarBackInclude?.dishesNumberText?.setTextColor(ContextCompat.getColor(this,
                if (selected == 0) R.color.munch_light_warm_grey else R.color.evvidor_green))
    }

    override fun onItemClicked(id: Long, view: MenuItemView2) {
    }

    override fun onItemAdded(id: Long, view: MenuItemView2) {
        items.find { it.id == id }?.let { it.cartQty++ }
        updateSelectedCount()
    }

    override fun onItemRemoved(id: Long, view: MenuItemView2) {
        // The cartQty > 0 guard keeps a quantity from going below zero, so removing an unpicked
        // dish changes nothing.
        items.find { it.id == id && it.cartQty > 0 }?.let { it.cartQty-- }
        updateSelectedCount()
    }

    companion object {
        /**
         * Keys for the intent extras and the result; RESULT_SWAP_SUCCESS (101) is the only result
         * code this screen sets.
         */
        private const val INTENT_NUM_OF_KITS = "swapitemactivity:intent_num_of_kits"
        private const val INTENT_SELECTION_ID = "swapitemactivity:intent_selection_id"
        private const val RESULT_DATA = "swapitemactivity:result_data_for_shipping_management"
        private const val RESULT_SWAP_SUCCESS = 101
    }
}
