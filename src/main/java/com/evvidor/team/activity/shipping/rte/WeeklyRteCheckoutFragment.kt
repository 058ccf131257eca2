/*
 * Runs the address and payment step of a weekly checkout flow: a street field with Places address
 * autocomplete, phone formatting, and two collapsible sections for address and payment. State
 * lives in an RTEViewModel scoped to the host activity, so values such as payments, address and
 * zip check outlive this fragment and are shared with the rest of the flow. Location permission
 * results feed map bounds into that view model. The Google API client connects in onStart and
 * disconnects in onStop. When a validation result arrives, the fragment marks the fields that are
 * missing and opens the section that still needs input.
 */
package com.evvidor.team.activity.shipping.rte

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.places.AutocompleteFilter
import com.google.android.gms.location.places.Places
import com.evvidor.team.R
import com.evvidor.team.activity.MunchActivity
import com.evvidor.team.activity.account.address.AddressModel
import com.evvidor.team.activity.account.address.AddressValidationModel
import com.evvidor.team.adapter.list.FilteredPlaceAdapter
import com.evvidor.team.databinding.RteAddressFormBinding
import com.evvidor.team.fragment.navmenus.BaseFragment
import com.evvidor.team.utility.PlayServicesErrorDialogs
import com.evvidor.team.utility.SimpleTextWatcher2
import com.evvidor.team.utility.permissions.PermissionRequester
import com.evvidor.team.utility.permissions.RunnablePermissionCallbacks
import com.evvidor.team.viewmodel.ObservableViewModel

class WeeklyRteCheckoutFragment : BaseFragment(), AdapterView.OnItemClickListener, GoogleApiClient.OnConnectionFailedListener {

    companion object {
        /**
         * Expanding one section always hides the other and flips both arrows, so at most one
         * section is open after an expand; the collapse functions close only their own section.
         */
        fun expandAddressSection(fragment: WeeklyRteCheckoutFragment) {
            fragment.binding.run {
                paymentContainer.visibility = View.GONE
                addressContainer.visibility = View.VISIBLE
                addressArrow.setImageResource(R.drawable.date_picker_arrow_up)
                paymentArrow.setImageResource(R.drawable.date_picker_arrow_down)
            }
        }

        fun expandPaymentSection(fragment: WeeklyRteCheckoutFragment) {
            fragment.binding.run {
                addressContainer.visibility = View.GONE
                paymentContainer.visibility = View.VISIBLE
                paymentArrow.setImageResource(R.drawable.date_picker_arrow_up)
                addressArrow.setImageResource(R.drawable.date_picker_arrow_down)
            }
        }

        fun collapseAddressSection(fragment: WeeklyRteCheckoutFragment) {
            fragment.binding.run {
                addressContainer.visibility = View.GONE
                addressArrow.setImageResource(R.drawable.date_picker_arrow_down)
            }
        }

        fun collapsePaymentSection(fragment: WeeklyRteCheckoutFragment) {
            fragment.binding.run {
                paymentContainer.visibility = View.GONE
                paymentArrow.setImageResource(R.drawable.date_picker_arrow_down)
            }
        }

        /**
         * A null validation, or a null flag inside it, counts as valid and clears the error. For
         * example, validation null gives true at each check, so all four errors are cleared, while
         * a lastName of false sets only the last-name error.
         */
        fun showValidationErrors(fragment: WeeklyRteCheckoutFragment, validation: AddressValidationModel?) {
            fragment.binding.run {
                if (validation?.firstName ?: true) {
                    nameLayout.error = null
                } else {
                    nameLayout.error = "First name required"
                }
                if (validation?.lastName ?: true) {
                    lastNameLayout.error = null
                } else {
                    lastNameLayout.error = "Last name required"
                }
                if (validation?.phone ?: true) {
                    phoneLayout.error = null
                } else {
                    phoneLayout.error = "Phone number required"
                }
                if (validation?.street ?: true) {
                    streetLayout.error = null
                } else {
                    streetLayout.error = "Street name required"
                }
            }
        }
    }

    private lateinit var binding: RteAddressFormBinding
    private lateinit var viewModel: RTEViewModel

    private lateinit var autoCompleteAdapter: FilteredPlaceAdapter
    private lateinit var googleApiClient: GoogleApiClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and not attached; the returned root is handed back to the
        // framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_rte_checkout, null, false)
        // Keyed to the activity rather than the fragment, so every fragment in the same activity
        // gets the same view model instance.
        viewModel = ViewModelProviders.of(activity!!).get(RTEViewModel::class.java)

        buildGoogleApiClient()

        val permissions = PermissionRequester.toArrayList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The first runnable runs if the location permissions are granted and the second if they
        // are not, so map bounds always get an update either way.
        val callbacks = RunnablePermissionCallbacks(LastLocationRunnable(this), ClearLocationRunnable(this))
        PermissionRequester.requestPermissions(permissions, callbacks)

        val typeFilter = AutocompleteFilter.Builder()
                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS)
                .build()

        // The adapter receives the map bounds as they are held at this moment.
        autoCompleteAdapter = FilteredPlaceAdapter(context, googleApiClient, viewModel.mapBounds, typeFilter)
        val zipCheck = viewModel.zipCheck.value
        // The checked zipcode narrows the suggestions; with no zipCheck value yet the zip filter
        // stays off.
        autoCompleteAdapter.setZipCode(zipCheck?.a)

        setAddressSearchEnabled(true)
        binding.streetInput.onItemClickListener = this
        binding.streetInput.addTextChangedListener(SearchTextWatcher(fragment = this))
        binding.streetInput.setOnTouchListener(ClearSearchTouchListener(fragment = this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, numbers are formatted with US rules; older devices use the
            // watcher that takes the default locale.
            binding.phoneInput.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        } else {
            binding.phoneInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        }

        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        binding.paymentContainer.baseView = baseView

        // This is null when no payments are cached yet, and the cached list is reused only when it
        // is non-empty; otherwise the container fetches the methods itself.
        val validPayments = viewModel.payments.value?.isNotEmpty()
        if (validPayments != null && validPayments) {
            binding.paymentContainer.setPaymentsInfo(viewModel.payments.value!!)
        } else {
            binding.paymentContainer.loadPaymentMethods()
        }

        binding.addressSection.setOnClickListener {
            if (binding.addressContainer.visibility == View.VISIBLE) collapseAddressSection(fragment = this) else expandAddressSection(fragment = this)
        }

        binding.paymentSection.setOnClickListener {
            if (binding.paymentContainer.visibility == View.VISIBLE) collapsePaymentSection(fragment = this) else expandPaymentSection(fragment = this)
        }

        binding.nextButton.setOnClickListener {
           // This only asks the view model to move on; validation results come back through the
           // addressValidation observer.
           viewModel.advanceStep()
        }

        return binding.root
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        super.onStart()
        googleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()
        googleApiClient.disconnect()
    }

    override fun observeViewModel(observableViewModel: ObservableViewModel) {
        // Null emissions are ignored, so the labels keep their last shown text.
        viewModel.zipCheck.observe(this, Observer {
            if (it != null) {
                binding.zipLocationText.text = it.a
            }
        })

        viewModel.address.observe(this, Observer {
            if (it != null) {
                binding.zipAddressText.text = "${it.cityName}, ${it.state}"
            }
        })

        viewModel.addressValidation.observe(this, Observer {
            if (it != null) {
                showValidationErrors(this, it)
                // Address errors take priority: payment is checked only once the address is valid.
                if (!it.isValid) {
                    expandAddressSection(this)
                    viewModel.errorMessage.value = "Please provide address"
                } else {
                    // This is null while payment methods are not loaded yet, and null is treated
                    // the same as having no default card.
                    val hasValidCard = binding.paymentContainer.paymentMethods.value?.any { it.is_default }
                    if (hasValidCard != true) {
                        expandPaymentSection(this)
                        viewModel.errorMessage.value = "Please provide payment method"
                    }
                }
            }
        })

        binding.paymentContainer.paymentMethods.observe(this, Observer {
            // Mirrors the container's list into the shared view model, so a later onCreateView can
            // reuse it instead of reloading.
            viewModel.payments.value = it
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Detaching the adapter stops the field from showing suggestions; onItemClick relies on this
     * while it writes the chosen address.
     */
    private fun setAddressSearchEnabled(enabled: Boolean) {
        if (enabled) {
            binding.streetInput.setAdapter(autoCompleteAdapter)
        } else {
            binding.streetInput.setAdapter(null)
        }
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        // Places connection failures are passed on as an error code and message for the shared
        // dialog helper.
        PlayServicesErrorDialogs.handlePlacesError(result.errorCode, result.errorMessage, context)
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val prediction = autoCompleteAdapter.getPrediction(position)
        // The adapter is detached before the chosen text is written into the field, so the
        // selection does not start a new autocomplete query; it is reattached once the form is updated.
        setAddressSearchEnabled(false)
        // This throws if the prediction carries no place info.
        val address = AddressModel.fromPlaceInfo(prediction.placeInfo!!)
        // The place-derived address is merged with the form's current place result before being
        // stored.
        val updatedAddress = AddressModel.applyAddressComponents(viewModel.addressForm.placeResult(), address)
        // Setting this fires the address observer, which refreshes the city and state label.
        viewModel.address.value = updatedAddress
        viewModel.addressForm.update(updatedAddress)
        // Flushes the data binding at once, so the form shows the new values while the adapter is
        // still detached.
        binding.executePendingBindings()
        setAddressSearchEnabled(true)

        (activity as MunchActivity).hideKeyboard()
    }

    private fun buildGoogleApiClient() {
        // Both the geo data and the place detection APIs are registered; connection failures go to
        // onConnectionFailed on this fragment.
        googleApiClient = GoogleApiClient.Builder(context!!)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addOnConnectionFailedListener(this)
                .build()
    }

    // Feeds the first last-known location found among all providers into the view model
    private class LastLocationRunnable(val fragment: WeeklyRteCheckoutFragment) : Runnable {
        @SuppressLint("MissingPermission")
        override fun run() {
            val context = fragment.context!!
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = locationManager.allProviders
            // Every provider checked before the first hit also reports its null result to the view
            // model. If all providers return null, the last call passes null, which is the same as
            // ClearLocationRunnable.
            for (provider in providers) {
                val lastLocation = locationManager.getLastKnownLocation(provider)
                fragment.viewModel.updateMapBounds(lastLocation)
                if (lastLocation != null) {
                    return
                }
            }
        }

    }

    private class ClearLocationRunnable(val fragment: WeeklyRteCheckoutFragment) : Runnable {
        override fun run() {
            // Used when permission is not granted, so bounds are reset instead of left stale.
            fragment.viewModel.updateMapBounds(null)
        }
    }

    class SearchTextWatcher constructor(val fragment: WeeklyRteCheckoutFragment) : SimpleTextWatcher2() {
        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            // The clear icon is shown only while there is text, and ClearSearchTouchListener
            // reacts only when that end drawable is present.
            if (sequence.isNotEmpty()) {
                fragment.binding.streetInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.x, 0)
            } else {
                fragment.binding.streetInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    // Clears the search text when the trailing clear icon is tapped
    class ClearSearchTouchListener constructor(val fragment: WeeklyRteCheckoutFragment) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.binding.streetInput.let {
                    // Index 2 is the right-hand compound drawable, which SearchTextWatcher sets to
                    // the clear icon.
                    val xDrawable = it.compoundDrawables[2]
                    if (xDrawable  != null) {
                        // A tap counts as hitting the icon when it lands within the icon width
                        // plus two global margins of the field's right edge. For example, right
                        // 1000, icon 48 and margin 16 give a threshold of 920, so a release at
                        // rawX 930 clears the field.
                        if (event.rawX >= (fragment.binding.streetInput.right
                                        - (xDrawable.bounds.width() +  2 * fragment.resources.getDimension(R.dimen.global_margin)))) {
                            fragment.binding.streetInput.setText("")
                            // Consuming the event stops the tap from also being handled as
                            // ordinary text input.
                            return true
                        }
                    }
                }
            }
            // Any other touch is passed on for normal editing.
            return false
        }
    }
}
