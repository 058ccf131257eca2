/*
 * Lets the user pick a weekly delivery day and confirm a zip code, reading and writing state in an
 * RTEViewModel shared at activity scope. onCreateView binds the layout, fetches the view model
 * from the host activity and registers observers that then drive the UI. The shippingOptions
 * observer (DaysObserver) rebuilds the day toggles, the deliveryDate observers check one toggle
 * and show the first-delivery line, and the zipCheck and address observers fill the zip fields.
 * Toggle clicks write the chosen day back to deliveryDate, which starts the check-and-pulse
 * update. Zip problems open ServiceNotAvailableDialog with this fragment passed as its
 * WeeklyLandingListener.
 */
package com.evvidor.team.activity.shipping.rte

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ToggleButton

import com.evvidor.team.R
import com.evvidor.team.activity.main.MainActivity
import com.evvidor.team.activity.shipping.ServiceNotAvailableDialog
import com.evvidor.team.activity.shipping.WeeklyLandingListener
import com.evvidor.team.activity.shipping.WeeklyType
import com.evvidor.team.databinding.DeliveryZipBinding
import com.evvidor.team.fragment.navmenus.BaseFragment
import com.evvidor.team.pojo.ShippingOptionsPojo
import com.evvidor.team.utility.DimensionUtils
import com.evvidor.team.utility.FontLoader
import com.evvidor.team.utility.PulseAnimator
import com.evvidor.team.viewmodel.ObservableViewModel

class RtePreferencesFragment: BaseFragment(), WeeklyLandingListener {

    private lateinit var binding: DeliveryZipBinding
    private lateinit var viewModel: RTEViewModel
    /**
     * Indexed by weekday minus one in the first-delivery observer, so a weekday of 1 maps to
     * Monday and 7 to Sunday; any value outside 1 to 7 throws.
     */
    private val dayNames = arrayOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_preferences, null, false)
        // Scoped to the activity, so fragments that fetch RTEViewModel from the same activity
        // share this instance and its LiveData.
        viewModel = ViewModelProviders.of(activity!!).get(RTEViewModel::class.java)

        // Must run after viewModel is assigned; the observers are tied to viewLifecycleOwner, so
        // LiveData drops them when this view is destroyed.
        observeViewModel(viewModel)

        binding.zipCheckText.setOnClickListener {
            var zipcode = binding.zipValue.text.toString().trim()
            // Opens the dialog with the zip as currently typed and true as the last argument,
            // where the zipCheck observer passes false.
            ServiceNotAvailableDialog.show(childFragmentManager, zipcode, WeeklyType.RTE, true, this)
        }

        binding.nextButton.setOnClickListener {
            viewModel.advanceStep()
        }

        return binding.root
    }

    @SuppressLint("NewApi")
    override fun observeViewModel(observableViewModel: ObservableViewModel) {
        // Clears every toggle first, so only toggles whose text matches the new day stay checked;
        // a null date leaves all of them unchecked.
        viewModel.deliveryDate.observe(viewLifecycleOwner, Observer { deliveryDateOption ->
            if (deliveryDateOption != null) {
                uncheckAllDays()
                selectDay(deliveryDateOption.name)
            }
            else uncheckAllDays()
        });

        // Writes a into the zip field and asks the view model to look it up whenever data arrives;
        // only when b is false is the dialog shown and title2 hidden.
        viewModel.zipCheck.observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                binding.zipValue.setText(data.a)
                if (!data.b) {
                    ServiceNotAvailableDialog.show(childFragmentManager, data.a as String, WeeklyType.RTE, false, this)
                    binding.title2.visibility = View.INVISIBLE
                } else {
                    binding.title2.visibility = View.VISIBLE
                }
                viewModel.lookupZipCode(data.a as String)
            }
        });

        viewModel.address.observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                binding.zipAddress.setText("${data.cityName}, ${data.state}")
            }
        });

        // Rebuilds the day toggles on every new shipping options value.
        viewModel.shippingOptions.observe(viewLifecycleOwner, DaysObserver())

        // A second deliveryDate observer; both run on each change, and this one only handles the
        // first-delivery line, e.g. weekday 3 appends Wednesday after start_date.
        viewModel.deliveryDate.observe(viewLifecycleOwner, Observer { data ->
            if (data == null) {
                binding.firstDelivery.visibility = View.INVISIBLE
                return@Observer
            }
            binding.firstDelivery.visibility = View.VISIBLE
            binding.firstDelivery.text = Html.fromHtml("First delivery on: <b>${data.start_date}, ${dayNames[data.weekday-1]}</b>")
        });
    }

    /**
     * Sends the user to MainActivity; if the fragment is detached and context is null, nothing
     * happens.
     */
    override fun onNotAvailable() {
        context?.let {
            it.startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    /**
     * Passes the accepted zip to the view model; the weeklyType argument is not used.
     */
    override fun onZipcodeAccepted(zip: String, weeklyType: WeeklyType) {
        viewModel.validateZipcode(zip)
    }

    private fun uncheckAllDays() {
        for (i in 0 until binding.daysContainer.childCount) {
            val view = binding.daysContainer.getChildAt(i) as ToggleButton
            view.isChecked = false
        }
    }

    /**
     * Compares against the trimmed upper-case name because DaysObserver sets each toggle's text
     * that way; every matching toggle is checked and pulsed.
     */
    private fun selectDay(dayName: String) {
        for (i in 0 until binding.daysContainer.childCount) {
            val view = binding.daysContainer.getChildAt(i) as ToggleButton
            if (view.text == dayName.trim().toUpperCase()) {
                view.isChecked = true
                PulseAnimator.createPulseAnimator(view).start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class DaysObserver: Observer<ShippingOptionsPojo> {
        override fun onChanged(data: ShippingOptionsPojo?) {
            data?.let {
                // Clears old toggles so that repeated emissions do not stack duplicate rows.
                binding.daysContainer.removeAllViews()

                var index = 0;
                // Throws if shipping_options or its days list is null; index counts from 1 for the
                // slide-in offset.
                it.shipping_options?.days!!.forEach { day ->
                    index++
                    val dayToggle = ToggleButton(context)
                    val dayName = day.name.trim().toUpperCase()

                    dayToggle.setTextOn(dayName)
                    dayToggle.setTextOff(dayName)
                    dayToggle.text = dayName
                    dayToggle.stateListAnimator = null
                    dayToggle.background = ContextCompat.getDrawable(context!!, R.drawable.weekly_day_background)
                    dayToggle.typeface = FontLoader.getMediumTypeface(context)
                    dayToggle.textSize = 14f
                    dayToggle.setTextColor(ContextCompat.getColor(context!!, R.color.text_black_515252))

                    val layoutParams = LinearLayout.LayoutParams(
                            DimensionUtils.dpToPx(context, 50.0),
                            DimensionUtils.dpToPx(context, 40.0))
                    layoutParams.setMargins(0, 0, DimensionUtils.dpToPx(context, 16.0), 0)
                    dayToggle.layoutParams = layoutParams

                    dayToggle.setOnClickListener {
                        // Finds the day again by its upper-case name in the current options and
                        // publishes it; first throws if no day matches. Setting the value runs the
                        // deliveryDate observers, which uncheck all toggles and recheck this one.
                        val selectedDay = viewModel.shippingOptions.value?.shipping_options?.days!!.first { it.name.trim().toUpperCase() == dayName }
                        viewModel.deliveryDate.value = selectedDay
                    }

                    //check the day that is already selected
                    viewModel.deliveryDate.value?.let {
                        // Restores the check for a day chosen before the options were rebuilt.
                        if (dayName == it.name.trim().toUpperCase()) {
                            dayToggle.isChecked = true
                        }
                    }

                    // slide each day in from the left, further for later days
                    dayToggle.translationX = -200f * index
                    // Starts the toggle 200 px left per position, e.g. the third day at -600; the
                    // animation below moves it back by the same amount to 0 after a 200 ms delay.
                    binding.daysContainer.addView(dayToggle)

                    dayToggle.animate().translationXBy(200f * index)
                            .setStartDelay(200)
                            .start();
                }
            }
        }
    }
}
