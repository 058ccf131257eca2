/*
 * Shows swap alternatives in a two-column grid and collects the user's picks. Add and remove taps
 * come back through the adapter listener and change cart quantities in RTEViewModel. LiveData
 * observers then drive the grid contents, the button label, the count text, error banners and
 * finishing on abort. On DONE, the picked quantities are expanded into a list of menu ids. Each
 * original selection is paired with one id by position and sent as a single swap request.
 */
package com.evvidor.team.activity.shipping.rte

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import com.evvidor.team.R
import com.evvidor.team.activity.MunchActivity
import com.evvidor.team.activity.menu.customviews.MenuItemView2
import com.evvidor.team.activity.review.decoration.GridSpacingDecoration
import com.evvidor.team.adapter.shipping.ShippingDishAdapter
import com.evvidor.team.databinding.WeeklyDishesBinding
import com.evvidor.team.pojo.SelectionsPojo
import com.evvidor.team.pojo.SwapSelectionItemPojo
import com.evvidor.team.pojo.SwapSelectionPojo
import com.evvidor.team.utility.BannerPresenter
import com.evvidor.team.utility.PulseAnimator
import com.evvidor.team.viewmodel.ObservableViewModel

/**
 * Lets the user swap the dishes of a meal: the previous selections arrive through the intent
 * and the swap menu in this activity is built from them.
 */
class RTESwapItems : MunchActivity(), ShippingDishAdapter.DishSelectionListener {
    private lateinit var binding: WeeklyDishesBinding
    private lateinit var viewModel: RTEViewModel

    /**
     * Created with the activity. Its listener is attached in onCreate, so taps only reach this
     * class after that call.
     */
    private val adapter = ShippingDishAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rte_swap)

        viewModel = ViewModelProviders.of(this).get(RTEViewModel::class.java)

        val decoration = GridSpacingDecoration(resources.getDimension(R.dimen.menu_item_spacing_half).toInt())
        decoration.enable()
        binding.toolbarBackInclude?.dishesRecycler?.layoutManager =
                GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.toolbarBackInclude?.dishesRecycler?.addItemDecoration(decoration)
        binding.toolbarBackInclude?.dishesRecycler?.adapter = adapter

        // Routes onItemAdded and onItemRemoved back to this activity, which updates quantities in
        // the view model.
        adapter.setListener(this)

        observeViewModel(viewModel)

        binding.toolbarBackInclude?.nextButton?.text = "DONE"
        binding.toolbarBackInclude?.nextButton?.setOnClickListener {
            // Assumes the count LiveData already holds a value when DONE is pressed; a null value
            // throws here.
            val selectedDishCount = viewModel.selectedDishCount.value!!

            // The minimum equals the number of original selections: with 3 selections, a count of
            // 2 is rejected here.
            if (selectedDishCount < viewModel.selections.size) {
                viewModel.errorMessage.value = "Please select minimum ${viewModel.selections.size} dishes"
                return@setOnClickListener
            }

            val swapItems = ArrayList<SwapSelectionItemPojo>()
            val swapRequest = SwapSelectionPojo(swapItems)

            val swaps = arrayListOf<Long>()

            // one entry per unit of cart quantity
            for (menuItem in viewModel.menuState.value!!.items) {
                val qty = menuItem.cartQty
                if (qty > 0) {
                    for (i in 1..qty) {
                        swaps.add(menuItem.id!!)
                    }
                }
            }

            // Requires an exact match, so too many picks are also rejected: 3 selections with 4
            // units gives size 4 ≠ 3 and shows the same message.
            if (swaps.size != viewModel.selections.size) {
                viewModel.errorMessage.value = "Please select minimum ${viewModel.selections.size} dishes"
                return@setOnClickListener
            }

            // Pairs selections and picked ids by position. The i-th selection gets swaps[i]. The
            // size check above keeps the index in range.
            var index = 0
            for (selection in viewModel.selections) {
                val selectionId = selection.selection!!.selection_id
                swapItems.add(SwapSelectionItemPojo(selectionId, swaps[index].toInt()))
                index += 1
            }

            viewModel.sendSwapUpdate(swapRequest)
        }

        @Suppress("UNCHECKED_CAST")
        val selections = intent.getSerializableExtra("selections") as List<SelectionsPojo>
        binding.weeklyDishesInclude?.titleText?.text = "EDIT MEAL"
        binding.weeklyDishesInclude?.backButton?.setOnClickListener {
            finish()
        }

        // Runs after the observers are attached, so any state this call posts reaches them.
        viewModel.loadSwapAlternatives(selections)
    }

    /**
     * Calls the base class first, then attaches four observers bound to this activity's lifecycle.
     */
    override fun observeViewModel(observableViewModel: ObservableViewModel) {
        super.observeViewModel(observableViewModel)
        viewModel.menuState.observe(this, Observer { dayItems ->
            dayItems?.let {
                // Replaces the whole list and redraws every cell.
                adapter.setItems(it.items)
                adapter.notifyDataSetChanged()
            }
        })

        viewModel.selectedDishCount.observe(this, Observer {
            it?.let { selectedDishCount ->
                adapter.setAllCanBeAdded(selectedDishCount < viewModel.selections.size)

                if (selectedDishCount < viewModel.selections.size) {
                    binding.toolbarBackInclude?.nextButton?.text = "CHOOSE MINIMUM ${viewModel.selections.size} DISHES"
                } else if (selectedDishCount >= viewModel.selections.size) {
                    binding.toolbarBackInclude?.nextButton?.text = "DONE"
                }

                // Zero shows grey text, one uses the singular and larger counts use the plural. A
                // negative count leaves the text unchanged.
                if (selectedDishCount == 0) {
                    binding.toolbarBackInclude?.dishesNumberText?.text = "0 Meals Selected"
                    binding.toolbarBackInclude?.dishesNumberText?.setTextColor(ContextCompat.getColor(this, R.color.munch_light_warm_grey))
                } else if (selectedDishCount == 1) {
                    binding.toolbarBackInclude?.dishesNumberText?.text = "1 Meal Selected"
                    binding.toolbarBackInclude?.dishesNumberText?.setTextColor(ContextCompat.getColor(this, R.color.evvidor_green))
                } else if (selectedDishCount > 1) {
                    binding.toolbarBackInclude?.dishesNumberText?.text = "$selectedDishCount Meals Selected"
                    binding.toolbarBackInclude?.dishesNumberText?.setTextColor(ContextCompat.getColor(this, R.color.evvidor_green))
                }
            }
        })

        viewModel.wizardStep.observe(this, Observer {
            it?.let {
                val step = it
                when (step) {
                    // Only ABORT has an effect; every other step is ignored by this screen.
                    RTEViewModel.WeeklyWizardSteps.ABORT -> finish()
                    else -> Unit
                }
            }
        })

        viewModel.errorMessage.observe(this, Observer {
            it?.let { message ->
                BannerPresenter.showBanner(
                        binding.weeklyDishesInclude?.errorMessage!!, message)
            }
        })
    }

    /**
     * Tapping a card does nothing here; only the add and remove callbacks change the selection.
     */
    override fun onItemClicked(menuId: Long, menuItem: MenuItemView2) {
    }

    override fun onItemAdded(menuId: Long, view: MenuItemView2) {
        viewModel.incrementCartQty(menuId)
        // Refreshes every cell because the add availability of all cards can change along with the
        // count.
        adapter.notifyDataSetChanged()
        // Pulses the count text to draw attention to the changed number.
        PulseAnimator.createPulseAnimator(binding.toolbarBackInclude!!.dishesNumberText).start()
    }

    override fun onItemRemoved(menuId: Long, view: MenuItemView2) {
        viewModel.decrementCartQty(menuId)
        // Refreshes all cells for the same reason as adding, since dropping below the minimum
        // re-enables adding.
        adapter.notifyDataSetChanged()
        PulseAnimator.createPulseAnimator(binding.toolbarBackInclude!!.dishesNumberText).start()
    }

    companion object
}
