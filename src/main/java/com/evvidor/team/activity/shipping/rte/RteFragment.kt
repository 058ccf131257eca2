/*
 * Shows a summary of the dishes chosen in a shared RTEViewModel and moves that view model's wizard
 * forward. The view model is scoped to the host activity, so this fragment reads the same
 * menuState and deliveryDate that other screens of the activity write. The observers are
 * registered right after inflation because they write into the binding. The next button sets the
 * wizard step to MEAL_PLAN.
 */
package com.evvidor.team.activity.shipping.rte

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvidor.team.R
import com.evvidor.team.databinding.SelectedDishesBinding
import com.evvidor.team.fragment.navmenus.BaseFragment
import com.evvidor.team.pojo.ShippingBoxDay
import com.evvidor.team.viewmodel.ObservableViewModel

class RteFragment : BaseFragment() {
    private lateinit var binding: SelectedDishesBinding
    private lateinit var viewModel : RTEViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rte_yay, null, false)
        // activity!! throws if the fragment is not attached; onCreateView runs while it is
        // attached, so the activity-scoped instance is found here.
        viewModel = ViewModelProviders.of(activity!!).get(RTEViewModel::class.java)
        observeViewModel(viewModel)

        binding.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.wizardStep.value = RTEViewModel.WeeklyWizardSteps.MEAL_PLAN
            }
        })

        return binding.root
    }

    override fun observeViewModel(observableViewModel: ObservableViewModel) {

        // The meal count is the sum of cartQty over all items, so items with quantities 2 and 3
        // give 5. The delivery day is read from deliveryDate's current value rather than observed,
        // so this sentence is rebuilt only when menuState emits.
        viewModel.menuState.observe(this, object : Observer<RTEDayItems>{
            override fun onChanged(rteDayItems: RTEDayItems?) {
                if (rteDayItems == null) return
                var mealCount = 0
                for (i in rteDayItems.items) {
                    mealCount += i.cartQty
                }

                binding.selectedDishesText.text = "You have selected $mealCount meals a week with delivery on ${viewModel.deliveryDate.value?.name}'s"
            }
        })

        // A null emission is skipped and leaves the previous arrival text in place; otherwise
        // start_date is shown as given.
        viewModel.deliveryDate.observe(this, object : Observer<ShippingBoxDay> {
            override fun onChanged(t: ShippingBoxDay?) {
                if (t == null) return
                binding.arrivalDateText.text = t.start_date
            }
        })

    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
