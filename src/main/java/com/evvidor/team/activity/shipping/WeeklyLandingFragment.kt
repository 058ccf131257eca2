/*
 * Shows the weekly landing screen, where the user picks the RTC or RTE service. A tap asks the
 * view model to check availability, and the result comes back through zipcodeData as a Tuple3 of
 * zipcode, service type and available flag. If the service is available, the screen routes to a
 * management, onboarding or wizard screen based on the user's enrollments. If it is not, it opens
 * ServiceNotAvailableDialog with this fragment as its listener. The dialog's callbacks either send
 * a new zipcode back to the view model or switch the host's tab, and the host activity must
 * implement NavigationListener.
 */
package com.evvidor.team.activity.shipping

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsee.Appsee
import com.evvidor.team.R
import com.evvidor.team.activity.shipping.rte.RTEActivity
import com.evvidor.team.activity.shipping.rte.RteManagementFragment
import com.evvidor.team.databinding.WelcomeBinding
import com.evvidor.team.fragment.navmenus.BaseFragment
import com.evvidor.team.fragment.navmenus.ShippingManagementFragment
import com.evvidor.team.fragment.navmenus.ShippingOnboardingFragment
import com.evvidor.team.interfaces.NavigationListener
import com.evvidor.team.utility.Tuple2
import com.evvidor.team.utility.Tuple3
import com.evvidor.team.viewmodel.ObservableViewModel

/**
 * Acts as the dialog's WeeklyLandingListener, so the dialog's buttons lead back into this
 * fragment's view model and navigation.
 */
class WeeklyLandingFragment : BaseFragment(), WeeklyLandingListener {
    private lateinit var binding: WelcomeBinding
    private lateinit var viewModel: WeeklyLandingFragmentViewModel

    companion object factory {
        fun newInstance() = WeeklyLandingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_landing, null, false)

        viewModel = ViewModelProviders.of(this).get(WeeklyLandingFragmentViewModel::class.java)
        // The observers are attached between onReady() and syncData(), so they are already in
        // place when syncData() is called.
        viewModel.onReady()
        observeViewModel(viewModel)
        viewModel.syncData()

        binding.title4.text = Html.fromHtml(getString(R.string.weekly_title_4))

        binding.rtcButton.setOnClickListener {
            viewModel.checkServiceAvailability(WeeklyType.RTC)
        }
        binding.rteButton.setOnClickListener {
            viewModel.checkServiceAvailability(WeeklyType.RTE)
        }

        return binding.root
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop with the view and are added again
     * on each onCreateView.
     */
    override fun observeViewModel(observableViewModel: ObservableViewModel) {
        super.observeViewModel(observableViewModel)

        /* - zipcode check result
        */
        viewModel.zipcodeData.observe(viewLifecycleOwner, Observer {
            if (it != null) showZipcodeResult(it)
        })

        // Any non-null value takes the same path as the dialog's go-home button.
        viewModel.retryRequested.observe(viewLifecycleOwner, Observer {
            if (it != null) onNotAvailable()
        })
    }

    /**
     * The cast throws if the host activity isn't a NavigationListener.
     */
    override fun onNotAvailable() {
        (activity as NavigationListener).selectTab(1001)
    }

    /**
     * The dialog passes in the trimmed zipcode, and the answer comes back through zipcodeData into
     * showZipcodeResult.
     */
    override fun onZipcodeAccepted(zip: String, weeklyType: WeeklyType) {
        viewModel.validateZipcode(zip, weeklyType)
    }

    /**
     * Any open dialog is dismissed first, so checking a new zipcode never stacks a second dialog
     * on top of the old one.
     */
    private fun showZipcodeResult(tuple: Tuple3<String, WeeklyType, Boolean>) {
        val fragment = childFragmentManager.findFragmentByTag("service_not_available_tag")
        if (fragment != null) {
            (fragment as ServiceNotAvailableDialog).dismiss()
        }

        // For example, ("12345", RTE, true) with no rte_shipping enrollment launches RTEActivity.
        // ("12345", RTC, false) opens the dialog for 12345 with RTC.
        if (tuple.c) {
            when(tuple.b) {
                WeeklyType.RTC -> {
                    if (isRtcShippingEnabled()) {
                        (activity as NavigationListener).showFragment(ShippingManagementFragment.newInstance())
                    }
                    else {
                        (activity as NavigationListener).showFragment(ShippingOnboardingFragment.newInstance())
                    }
                }
                WeeklyType.RTE ->  {
                    // A user enrolled in "rte_shipping" (the entitlement's enrollments) manages the
                    // plan; others start the wizard.
                    if (appModel.mealServicesData.enrollments.orEmpty().any { it.equals("rte_shipping") }) {
                        (activity as NavigationListener).showFragment(RteManagementFragment())
                    } else {
                        RTEActivity.show(activity as Activity, Tuple2(tuple.a, tuple.c))
                    }
                }
            }
        } else {
            // A version of false keeps the title that names the zipcode just checked.
            ServiceNotAvailableDialog.show(childFragmentManager, tuple.a, tuple.b, false, this)
        }
    }

    /**
     * Disables back navigation in the host every time the screen starts.
     */
    override fun onStart() {
        super.onStart()
        (activity as NavigationListener).setBackEnabled(false)
        Appsee.startScreen("Weekly landing screen")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Requires an exact match on "rtc_shipping", and a null enrollments list counts as none.
     */
    private fun isRtcShippingEnabled(): Boolean {
        return appModel.mealServicesData.enrollments.orEmpty().any {
            it.equals("rtc_shipping")
        }
    }
}
