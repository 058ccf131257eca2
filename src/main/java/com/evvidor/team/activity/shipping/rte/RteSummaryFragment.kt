/*
 * Shows the order summary: the dishes in the cart, the total price, and a terms line that opens a
 * web dialog. It uses the same activity-scoped RTEViewModel as the other steps. menuState drives
 * the item list and the total, and the next button calls advanceStep to move on.
 */
package com.evvidor.team.activity.shipping.rte

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvidor.team.R
import com.evvidor.team.AppConfig
import com.evvidor.team.activity.shipping.customviews.SelectedDishLayout
import com.evvidor.team.databinding.CheckoutSummaryBinding
import com.evvidor.team.dialogs.WebDialogFragment
import com.evvidor.team.fragment.navmenus.BaseFragment
import com.evvidor.team.pojo.v7.MenuItemPojo
import com.evvidor.team.utility.DimensionUtils
import com.evvidor.team.viewmodel.ObservableViewModel

class RteSummaryFragment: BaseFragment() {
    private lateinit var binding: CheckoutSummaryBinding
    private lateinit var viewModel: RTEViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_rte_summary, null, false)
        viewModel = ViewModelProviders.of(activity!!).get(RTEViewModel::class.java)

        observeViewModel(viewModel)

        val string = SpannableString(resources.getString(R.string.cart_policy_normal))
        // Underlines characters 30 through 43 of the policy text (the end index is exclusive);
        // setSpan throws if the string is shorter than 44 characters.
        string.setSpan(UnderlineSpan(), 30, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.termsText.text = string
        binding.termsText.setOnClickListener {
            showTermsDialog()
        }

        binding.nextButton.setOnClickListener {
            viewModel.advanceStep()
        }

        return binding.root
    }

    override fun observeViewModel(observableViewModel: ObservableViewModel) {
        // Rebuilds the list on each menuState change and adds only items whose cartQty is
        // positive. The total comes from the view model's getSelectedPrice rather than being
        // summed from these items.
        viewModel.menuState.observe(this, Observer { data ->
            data?.let {
                binding.orderedItemsContainer.removeAllViews()
                for (item: MenuItemPojo in it.items) {
                    if (item.cartQty > 0) {
                        binding.orderedItemsContainer.addView(
                                SelectedDishLayout(context!!).apply { setData(item) })
                    }
                }

                binding.totalPrice.text = "$" + DimensionUtils.formatPrice(viewModel.getSelectedPrice())
            }
        })
    }

    private fun showTermsDialog() {
        // Uses the activity's platform fragmentManager with the tag terms_dialog, and loads
        // AppConfig.faqUrl into the dialog.
        val fm = activity!!.fragmentManager
        val dialog = WebDialogFragment()
        dialog.url = AppConfig.faqUrl
        dialog.show(fm, "terms_dialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
