/*
 * Runs a form screen that adds or edits an address, with Google Places autocomplete on the street
 * field. onCreate wires the data binding, the view model's observers, a Places GoogleApiClient, a
 * location permission request that feeds the view model's search bounds, and the autocomplete
 * adapter. Picking a suggestion detaches the adapter and asks the view model for that address; its
 * addressResult fills the street field and reattaches the adapter. The client connects in onStart
 * and disconnects in onStop. Save validates the required fields, then adds or updates by flag, and
 * stepState returns result 31 and finishes.
 */
package com.evvidor.team.activity.account.address

import android.Manifest
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.location.LocationManager
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.places.Places
import com.evvidor.team.R
import com.evvidor.team.activity.MunchActivity
import com.evvidor.team.adapter.list.PlaceSearchAdapter
import com.evvidor.team.databinding.AddressFormBinding
import com.evvidor.team.utility.PlayServicesErrorDialogs
import com.evvidor.team.utility.SimpleTextWatcher2
import com.evvidor.team.utility.permissions.PermissionRequester
import com.evvidor.team.utility.permissions.RunnablePermissionCallbacks
import com.evvidor.team.viewmodel.ObservableViewModel

/**************************************************************************************************
 *-----------------------------------------------------------------------------------------------*
 *  Container Activity     : AddressActivity                                                      *
 *  Languages / Tools      : Android Architecture Components / GooglePlay Places API              *
 *                           ⤷ Adds a new address or edits an existing address                   *
 *-----------------------------------------------------------------------------------------------*
 **************************************************************************************************/
class AddressActivity : MunchActivity(), AdapterView.OnItemClickListener,
        GoogleApiClient.OnConnectionFailedListener {

    /*
     * When opening this Activity from a different Activity, prefer to
     * use this convenience static IntentLauncher()
     *
     */
    companion object IntentLauncher {
        /**
         * Stores the caller's flag in the intent under "editaddressactivity:intent_from_flag". The
         * save handler later acts on viewModel.intentFromFlag: 1 updates, 0, 2, 3 and 4 add, and
         * any other value does nothing.
         */
        fun createIntent(from: Context, intentFlag: Int): Intent {
            return Intent(from, AddressActivity::class.java).apply {
                putExtra("editaddressactivity:intent_from_flag", intentFlag)
            }
        }
    }

    /**
     * Assigned first thing in onCreate; touching it earlier throws
     * UninitializedPropertyAccessException, as with the other lateinit fields.
     */
    private lateinit var binding: com.evvidor.team.databinding.AddressFormBinding
    private lateinit var viewModel: AddressActivityViewModel

    /**
     * Binds views etc
     * Initializes viewModel
     * 1.    Binds screen views
     * 2.    Observes viewModel data
     * 3.    Initializes viewModel w/ data needed from arg (location bounds, intent flag, etc)
     * 4.    Initializes onClickListeners
     *
     * Helper methods:
     * @See LastKnownLocationTask
     * @See NullLocationTask
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.address_activity)
        // ViewModelProviders keeps the same view model for this activity across configuration
        // changes, so the form's data survives rotation.
        viewModel = ViewModelProviders.of(this).get(AddressActivityViewModel::class.java)

        // Observers are bound to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        observeViewModel(viewModel)

        viewModel.onReady() // initializes viewModel

        binding.setViewModel(viewModel)

        viewModel.setIntent(intent)

        // setup google location api, including location provider
        googleApiClient = GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addOnConnectionFailedListener(this)
                .build()

        // Both runnables end in viewModel.setLocationBounds, so the bounds get set whichever one
        // the callbacks run.
        PermissionRequester.requestPermissions(
                PermissionRequester.toArrayList(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION),
                RunnablePermissionCallbacks(
                    LastKnownLocationTask(),
                    NullLocationTask()))

        // Needs googleApiClient built above, and reads viewModel.searchBounds at this moment.
        autoCompleteAdapter = PlaceSearchAdapter(this, googleApiClient, viewModel.searchBounds, null)
        setAutoCompleteVisible(true)

        binding.streetInput.setOnItemClickListener(this)
        // The watcher shows the clear icon while the field has text, and the touch listener clears
        // the field when that icon is tapped.
        binding.streetInput.addTextChangedListener(CompoundDrawableWatcher())
        binding.streetInput.setOnTouchListener(DrawableTouchListener())
        // From Lollipop on, numbers are formatted for the US; the older no-argument watcher uses
        // the device's default locale.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.phoneInput.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        } else {
            binding.phoneInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        }

        // The toolbar binding is nullable, so these calls are skipped when it is absent.
        binding.toolbar?.titleText?.setText(getString(R.string.activity_address_add))
        binding.toolbar?.backButton?.setOnClickListener({ finish() })

        // Each null or blank field sets its flag to false, and flags never touched keep the
        // model's defaults. For example, a first name of "  " is blank, so validation.firstName
        // becomes false and no request is sent.
        binding.saveButton.setOnClickListener(View.OnClickListener {
            val dummyViewModel = viewModel
            // run through validation
            val addressData = dummyViewModel.address.get()!!
            val validation = AddressValidationModel()
            if (addressData.firstName.isNullOrBlank()) {
                validation.firstName = false
            }
            if (addressData.lastName.isNullOrBlank()) {
                validation.lastName = false
            }
            if (addressData.phone.isNullOrBlank()) {
                validation.phone = false
            }
            if (addressData.state.isNullOrBlank()) {
                validation.state = false
            }
            if (addressData.cityName.isNullOrBlank()) {
                validation.cityName = false
            }
            if (addressData.zip.isNullOrBlank()) {
                validation.zip = false
            }
            if (addressData.street.isNullOrBlank()) {
                validation.street = false
            }

            // Posting the result triggers the observer that shows or clears the per-field error
            // messages.
            dummyViewModel.validationResult.value = validation

            // send request once validation passes
            if (validation.isValid) {
                // Rereads the address from the view model rather than reusing addressData.
                when (dummyViewModel.intentFromFlag) {
                    0 -> dummyViewModel.addAddress2(dummyViewModel.address.get()!!)
                    1 -> dummyViewModel.updateAddress2(dummyViewModel.address.get()!!)
                    2 -> dummyViewModel.addAddress2(dummyViewModel.address.get()!!)
                    3 -> dummyViewModel.addAddress2(dummyViewModel.address.get()!!)
                    4 -> dummyViewModel.addAddress2(dummyViewModel.address.get()!!)
                    else -> {}
                }
            }
        })

        // GONE removes the company name layout from the form's layout entirely, not just from
        // view.
        binding.businessAddressCheckBox.setOnClickListener {
            if (binding.businessAddressCheckBox.isChecked) {
                binding.companyNameLayout.visibility = View.VISIBLE
            } else {
                binding.companyNameLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Establishes live data observers for viewModel
     * Overrides👇
     * MunchActivity.observeViewModel()
     */
    override fun observeViewModel(model: ObservableViewModel) {
        // Keeps the observers that the base activity registers.
        super.observeViewModel(model)

        // Validation result
        viewModel.validationResult.observe(this, Observer<AddressValidationModel> { data -> showValidationErrors(this@AddressActivity, data) })

        // Address saved: return to the caller
        viewModel.stepState.observe(this, Observer {
            // Any emission counts as success, and the emitted value is ignored.
            val result = Intent().putExtra("is_new_address_added", true)
            // Result code 31 tells the caller that the address was saved. It is the only result
            // this activity sets.
            setResult(31, result)
            finish()
        })

        // The street text is set while the adapter is still detached, so filling it in does not
        // start a new suggestion search. The adapter is reattached afterward.
        viewModel.addressResult.observe(this, Observer<AddressModel> {
            val model = it
            binding.streetInput.setText(model?.street)
            setAutoCompleteVisible(true)
        })
    }

    /**
     * Connects GooglePlaces API client
     * Overrides👇
     * AppCompatActivity.onStart()
     *
     * @See GoogleApiClient.OnConnectionFailedListener
     *
     * Helper methods:
     * @See onConnectionFailed()
     */
    override fun onStart() {
        super.onStart()
        // Paired with disconnect in onStop, so the client is only connected while the screen is
        // visible.
        googleApiClient.connect()
    }

    /**
     * Disconnects GooglePlaces API client
     * Overrides👇
     * AppCompatActivity.onStop()
     */
    override fun onStop() {
        super.onStop()
        googleApiClient.disconnect()
    }

    /**
     * Defines action to take if GooglePlaces API has trouble connecting to client
     * Overrides👇
     * @See GoogleApiClient.OnConnectionFailedListener
     *
     * @param connectionResult:   Result of connection (success, failure)
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Passes the failure code and message to PlayServicesErrorDialogs, which decides what to
        // show.
        PlayServicesErrorDialogs.handlePlacesError(connectionResult.errorCode, connectionResult.errorMessage, this)
    }

    /**
     * A null adapter turns suggestions off; passing true restores the single adapter built in
     * onCreate.
     */
    private fun setAutoCompleteVisible(visible: Boolean)
    {
        if (visible) {
            binding.streetInput.setAdapter(autoCompleteAdapter)
        } else {
            binding.streetInput.setAdapter(null)
        }
    }

    /**********************
     * Private class fields
     **********************/

    private lateinit var googleApiClient: GoogleApiClient
    private lateinit var autoCompleteAdapter: PlaceSearchAdapter

     override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long)
     {
         // Detaching before the lookup stops the address the view model writes back from opening
         // the dropdown again.
         val prediction = autoCompleteAdapter.getPrediction(position)
         setAutoCompleteVisible(false)
         viewModel.handleAddressRequest(prediction)
         this@AddressActivity.hideKeyboard()

     }


    /***********
    * TextWatchers
    * ********/

    private inner class CompoundDrawableWatcher : SimpleTextWatcher2()
    {
        /**
         * Shows the clear icon at the end of the field only while there is at least one character,
         * and removes all compound drawables when the field is empty.
         */
        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int)
        {
            if (sequence.length > 0) {
                binding.streetInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.x, 0)
            } else {
                binding.streetInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    private inner class DrawableTouchListener : View.OnTouchListener
    {
        override fun onTouch(v: View, event: MotionEvent): Boolean
        {
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables are ordered left, top, right, bottom, so index 2 is the clear
                // icon. The hit area is the icon's width plus two global margins, measured back
                // from the field's right edge. With right 1000, an icon width of 48 and a margin
                // of 16, any release at 920 or beyond clears the field.
                val drawables = binding.streetInput.compoundDrawables
                val rightDrawable = drawables[2]

                // a tap on the right-hand clear icon empties the field
                if (rightDrawable != null && event.rawX >= binding.streetInput.right - (rightDrawable.bounds.width() + resources.getDimension(R.dimen.global_margin) * 2)) {
                    binding.streetInput.setText("")
                    return true
                }
            }
            // Returning false lets the field handle every other touch normally.
            return false
        }
    }

    private inner class LastKnownLocationTask : Runnable
    {
        @SuppressWarnings("ResourceType")
        override fun run()
        {
            // stop at the first provider that has a last known location
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Bounds are set for each provider tried, including null results, and the loop stops
            // at the first non-null fix. With providers gps then network, if gps has no fix the
            // bounds are set to null, then network's fix replaces them. If no provider has a fix,
            // the last value set is null.
            val providers = locationManager.getAllProviders()
            for (provider in providers) {
                val l = locationManager.getLastKnownLocation(provider)
                viewModel.setLocationBounds(l)
                if (l != null) {
                    break
                }
            }
        }
    }

    private inner class NullLocationTask : Runnable
    {
        override fun run()
        {
            // Explicitly clears the search bounds so the view model still gets a call when no
            // location is used.
            viewModel.setLocationBounds(null)
        }
    }

    /**
     * Acts only when data is non-null and not valid. Each false flag gets its message on the
     * matching layout, and each true flag has its error cleared, so fixed fields lose stale
     * messages on the next save.
     */
    private fun showValidationErrors(activity: AddressActivity, data: AddressValidationModel?)
    {
        if (data != null) {
            val registerModel: AddressValidationModel = data
            if (!registerModel.isValid)
            {
                if (!registerModel.firstName) activity.binding.firstNameLayout.error = "First name required"
                else activity.binding.firstNameLayout.error = null
                if (!registerModel.lastName) activity.binding.lastNameLayout.error = "Last name required"
                else activity.binding.lastNameLayout.error = null
                if (!registerModel.phone) activity.binding.phoneLayout.error = "Phone number required"
                else activity.binding.phoneLayout.error = null
                if (!registerModel.state) activity.binding.stateLayout.error = "State required"
                else activity.binding.stateLayout.error = null
                if (!registerModel.cityName) activity.binding.cityNameLayout.error = "City required"
                else activity.binding.cityNameLayout.error = null
                if (!registerModel.zip) activity.binding.zipLayout.error = "Zip required"
                else activity.binding.zipLayout.error = null
                if (!registerModel.street) activity.binding.searchAddressLayout.error = "Street name required"
                else activity.binding.searchAddressLayout.error = null


            }
        }
    }


}
