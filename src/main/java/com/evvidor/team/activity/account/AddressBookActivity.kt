/*
 * Shows an address book with three tabs, one per service type, and lists the addresses of the
 * selected service as row views. The view model's viewState LiveData drives the screen: a tab
 * change copies the current state with a new service type, and the observer passes each state to
 * renderState. renderState swaps the background, subtitle and empty text, then rebuilds the rows
 * from the AddressData service getters. Row callbacks go back into the view model or open
 * AddressActivity, and the add button opens AddressActivity for a result. The new-address flag it
 * returns is kept and handed back by finishWithResult on either back path.
 */
package com.evvidor.team.activity.account

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import com.evvidor.team.AppConfig
import com.evvidor.team.R
import com.evvidor.team.activity.MunchActivity
import com.evvidor.team.activity.account.address.AddressActivity
import com.evvidor.team.activity.account.address.AddressBookModel
import com.evvidor.team.activity.account.customviews.AddressRowView
import com.evvidor.team.databinding.AddressBookBinding
import com.evvidor.team.datamodel.AddressData
import com.evvidor.team.datamodel.CartData
import com.evvidor.team.utility.DialogUtils
import com.evvidor.team.utility.DimensionUtils
import com.evvidor.team.utility.TabSelectionAdapter
import com.evvidor.team.viewmodel.ObservableViewModel
import com.evvidor.team.viewmodel.account.AddressBookViewModel
import com.evvidor.team.viewmodel.account.AddressBookViewState
import com.evvidor.team.views.KerningTextView

/**
 * Registers itself on every row it creates, so all row callbacks arrive here.
 */
class AddressBookActivity : MunchActivity(), AddressRowView.AddressRowListener {

    /**
     * Helpers take the activity as an argument, so nested listener classes and lambdas can reach
     * its private members through them.
     */
    companion object {

        /**
         * Sent as the result code on every finish, whether or not an address was added; callers
         * read the boolean extra to tell the two apart.
         */
        private val RESULT_CODE_ADDRESS_BOOK = 11
        /**
         * All three add-address forms share this request code, so onActivityResult treats a result
         * from any of them the same way.
         */
        private val REQUEST_CODE_EDIT_ADDRESS = 30
        /**
         * Only a result carrying this exact code, together with REQUEST_CODE_EDIT_ADDRESS and
         * non-null data, updates newAddressAdded.
         */
        private val RESULT_CODE_ADDRESS_ADDED = 31
        /**
         * The same key is read from the child's reply and written into this activity's own reply,
         * so the flag is passed through unchanged.
         */
        private val EXTRA_NEW_ADDRESS_ADDED = "is_new_address_added"

        fun getResultCode() = RESULT_CODE_ADDRESS_BOOK

        fun getNewAddressExtraKey() = EXTRA_NEW_ADDRESS_ADDED

        /**
         * Lets TabSelectedListener reach the private viewModel field through the activity it
         * holds.
         */
        fun getViewModel(activity: AddressBookActivity) = activity.viewModel

        fun dismissDialog(activity: AddressBookActivity) = activity.hideSpinner()

        fun handleBackClick(activity: AddressBookActivity) = activity.finishWithResult()

        /**
         * Opened from the empty-state text of the cooking-kit and ready-to-eat tabs.
         */
        fun openPlaidBox(activity: AddressBookActivity) {
            DimensionUtils.openUrl(activity, "${AppConfig.baseUrl}/plaid-box?zipcode=")
        }


        /**
         * The three form openers differ only in the intent_type string they attach to the intent.
         */
        fun openSameDayAddressForm(activity: AddressBookActivity) {
            val intent = AddressActivity.IntentLauncher.createIntent(activity, 3)
            intent.putExtra("editaddressactivity:intent_type", "sameday")
            activity.startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS)
        }

        fun openRtcAddressForm(activity: AddressBookActivity) {
            val intent = AddressActivity.IntentLauncher.createIntent(activity, 3)
            intent.putExtra("editaddressactivity:intent_type", "rtc_shipping")
            activity.startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS)
        }

        fun openRteAddressForm(activity: AddressBookActivity) {
            val intent = AddressActivity.IntentLauncher.createIntent(activity, 3)
            intent.putExtra("editaddressactivity:intent_type", "rte_shipping")
            activity.startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS)
        }

        /**
         * Each branch hides the other two empty texts and shows its own, so exactly one is
         * visible. It then either rebuilds the rows or shows the empty container. Rows are removed
         * only on the non-empty path, so in the empty case old rows stay inside the hidden
         * container.
         */
        private fun renderState(activity: AddressBookActivity, state: AddressBookViewState) {
            when(state.serviceType) {
                AddressBookViewState.ServiceType.SAME_DAY -> {
                    activity.binding.backgroundImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.same_day_bg))
                    activity.binding.emptyRtcText.visibility = View.GONE
                    activity.binding.emptyRteText.visibility = View.GONE
                    activity.binding.emptySameDayText.visibility = View.VISIBLE
                    activity.binding.subtitleText.setText(activity.getString(R.string.addr_book_subtitle_sameday))
                    // state.addressData is only checked for null here; the rows themselves come
                    // from the static AddressData getters.
                    if (state.addressData != null && AddressData.getSameDayService() != null && !AddressData.getSameDayService().addresses.isEmpty()) {
                        activity.binding.emptyAddressContainer.visibility = View.GONE
                        activity.binding.addressesContainer.visibility = View.VISIBLE
                        activity.binding.addressesContainer.removeAllViews()
                        // Every row learns whether any same-day address is a regular one
                        val hasRegulars = AddressData.getSameDayService().addresses.any { it.regulars }

                        // The index is the address's position in the service list, and the row
                        // hands it back through the listener callbacks.
                        for ((index, address) in AddressData.getSameDayService().addresses.withIndex()) {
                            val rowView = AddressRowView(activity)
                            // Same-day rows always pass true as the fourth argument, while the
                            // other services pass their service's active flag.
                            rowView.setData(AddressBookModel(address, AddressBookViewState.ServiceType.SAME_DAY, hasRegulars, true, index))
                            rowView.setAddressRowListener(activity)
                            activity.binding.addressesContainer.addView(rowView)
                        }
                    } else {
                        activity.binding.addressesContainer.visibility = View.GONE
                        activity.binding.emptyAddressContainer.visibility = View.VISIBLE
                    }
                }

                AddressBookViewState.ServiceType.RTC -> {
                    activity.binding.backgroundImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.weekly_bg))
                    activity.binding.emptySameDayText.visibility = View.GONE
                    activity.binding.emptyRteText.visibility = View.GONE
                    activity.binding.emptyRtcText.visibility = View.VISIBLE
                    activity.binding.subtitleText.setText(activity.getString(R.string.addr_book_subtitle_rtc))
                    if (state.addressData != null && AddressData.getRtcShippingService() != null && !AddressData.getRtcShippingService().addresses.isEmpty()) {
                        activity.binding.emptyAddressContainer.visibility = View.GONE
                        activity.binding.addressesContainer.visibility = View.VISIBLE
                        activity.binding.addressesContainer.removeAllViews()

                        for ((index, address) in AddressData.getRtcShippingService().addresses.withIndex()) {
                            val rowView = AddressRowView(activity)
                            // The third argument is always false here; only same-day rows compute
                            // it.
                            rowView.setData(AddressBookModel(address, AddressBookViewState.ServiceType.RTC, false, AddressData.getRtcShippingService().active, index))
                            rowView.setAddressRowListener(activity)
                            activity.binding.addressesContainer.addView(rowView)
                        }
                    } else {
                        activity.binding.addressesContainer.visibility = View.GONE
                        activity.binding.emptyAddressContainer.visibility = View.VISIBLE
                    }
                }


                AddressBookViewState.ServiceType.RTE -> {
                    activity.binding.backgroundImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.weekly_bg))
                    activity.binding.emptySameDayText.visibility = View.GONE
                    activity.binding.emptyRtcText.visibility = View.GONE
                    activity.binding.emptyRteText.visibility = View.VISIBLE
                    activity.binding.subtitleText.setText(activity.getString(R.string.addr_book_subtitle_rte))
                    if (state.addressData != null && AddressData.getRteShippingService() != null && !AddressData.getRteShippingService().addresses.isEmpty()) {
                        activity.binding.emptyAddressContainer.visibility = View.GONE
                        activity.binding.addressesContainer.visibility = View.VISIBLE
                        activity.binding.addressesContainer.removeAllViews()

                        for ((index, address) in AddressData.getRteShippingService().addresses.withIndex()) {
                            val rowView = AddressRowView(activity)
                            rowView.setData(AddressBookModel(address, AddressBookViewState.ServiceType.RTE, false, AddressData.getRteShippingService().active, index))
                            rowView.setAddressRowListener(activity)
                            activity.binding.addressesContainer.addView(rowView)
                        }
                    } else {
                        activity.binding.addressesContainer.visibility = View.GONE
                        activity.binding.emptyAddressContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Both lateinit fields are set at the start of onCreate, before any listener or observer can
     * read them.
     */
    private lateinit var binding: AddressBookBinding

    private lateinit var viewModel: AddressBookViewModel

    /**
     * Stays false until a matching child result arrives, and is overwritten by each later matching
     * result, including one that carries false.
     */
    private var newAddressAdded = false

    /**
     * The view model must exist before binding.setViewModel and observeViewModel. onReady is
     * called before the observer is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(AddressBookViewModel::class.java)
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_account_address_book)
        binding.setViewModel(viewModel)
        viewModel.onReady()

        observeViewModel(viewModel)

        // A ViewStub can be inflated only once, and the non-null assertion throws if the stub has
        // already been replaced.
        val toolbarView = binding.emptyAddressStub.viewStub!!.inflate()
        val title = toolbarView.findViewById<KerningTextView>(R.id.toolbar_with_back_title)!!
        val backBtn = toolbarView.findViewById<ImageButton>(R.id.toolbar_back_btn)!!
        title.text = resources.getString(R.string.activity_address_book)
        applyTextStyle(title)
        backBtn.setOnClickListener(BackClickListener(this))

        binding.emptyRtcText.setOnClickListener { openPlaidBox(this) }

        binding.emptyRteText.setOnClickListener { openPlaidBox(this) }

        binding.addButton.setOnClickListener {
            // If no state has been published yet, the click does nothing.
            when (viewModel.viewState.value?.serviceType ?: return@setOnClickListener) {
                AddressBookViewState.ServiceType.SAME_DAY -> {
                    openSameDayAddressForm(this)
                }
                AddressBookViewState.ServiceType.RTC -> {
                    openRtcAddressForm(this)
                }

                AddressBookViewState.ServiceType.RTE -> {
                    openRteAddressForm(this)
                }

            }
        }

        // The tab order has to match the positions 0, 1 and 2 that TabSelectedListener maps to
        // SAME_DAY, RTC and RTE. Reordering or inserting a tab means changing that mapping too.
        var tab = binding.bookSwitcher.newTab().setText("SAME DAY ")
        binding.bookSwitcher.addTab(tab)

        tab = binding.bookSwitcher.newTab().setText("COOKING KITS")
        binding.bookSwitcher.addTab(tab)

        tab = binding.bookSwitcher.newTab().setText("READY TO EAT")
        binding.bookSwitcher.addTab(tab)

        // The first child of a TabLayout is the strip holding the tab views. When it is a
        // LinearLayout, a grey divider of 2 by 1 pixels is drawn between neighbouring tabs.
        val root = binding.bookSwitcher.getChildAt(0)
        if (root is LinearLayout) {
            root.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(ContextCompat.getColor(binding.bookSwitcher.context, R.color.munch_light_grey))
            drawable.setSize(2, 1)
            root.dividerDrawable = drawable
        }


        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab fires no callback. The first service shown is whatever the view model's
        // initial state holds.
        binding.bookSwitcher.addOnTabSelectedListener(TabSelectedListener(this))
    }

    /**
     * The non-null assertion below assumes the view model never publishes a null state; a null
     * value would throw inside the observer.
     */
    override fun observeViewModel(observableViewModel: ObservableViewModel) {
        super.observeViewModel(observableViewModel)

        viewModel.viewState.observe(this, Observer { state ->
            renderState(this, state!!)
        })
    }

    /**
     * Started without a result, so changes made from this screen never update newAddressAdded.
     */
    override fun onShippingSelected(addrService: String, index: Int) {
        val intent = AddressActivity.IntentLauncher.createIntent(this, 1)
        intent.putExtra("editaddressactivity:intent_type", addrService)
        intent.putExtra("editaddressactivity:address_index", index)
        startActivity(intent)
    }

    override fun onAddressSelected(index: Int) {
        viewModel.setAutoScheduleAddress(index)
    }

    /**
     * Only same-day changes ask for confirmation, and only when the cart is not empty. For
     * example, an itemCount of 2 shows the dialog and an itemCount of 0 sets the primary address
     * at once. The negative button just closes the dialog.
     */
    override fun onServiceTypeSelected(type: AddressBookViewState.ServiceType, index: Int) {
        when (type) {
            AddressBookViewState.ServiceType.SAME_DAY -> {
                if (CartData.getInstance().itemCount > 0) {
                    DialogUtils.showDualDialog(
                            this,
                            getString(R.string.change_default_address_dialog_title),
                            getString(R.string.addr_picker_switch_warning_msg),
                            object : DialogUtils.DualDialogListener {
                                override fun onPositive() {
                                    dismissDialog(this@AddressBookActivity)
                                    viewModel.setPrimaryAddress(index)
                                }

                                override fun onNegative() {
                                    dismissDialog(this@AddressBookActivity)
                                }
                            })
                } else {
                    viewModel.setPrimaryAddress(index)
                }
            }
            AddressBookViewState.ServiceType.RTC -> {
                viewModel.setDefaultAddress(AddressBookViewState.ServiceType.RTC, index)
            }
            AddressBookViewState.ServiceType.RTE -> {
                viewModel.setDefaultAddress(AddressBookViewState.ServiceType.RTE, index)
            }
        }
    }

    /**
     * Deletes the address at index from the given service's list through the view model.
     */
    override fun onServiceTypeChanged(type: AddressBookViewState.ServiceType, index: Int) {
        viewModel.deleteAddress2(type, index)
    }

    /**
     * Replaces the default back behaviour so that the result and its extra are always set before
     * closing.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_EDIT_ADDRESS && resultCode == RESULT_CODE_ADDRESS_ADDED && data != null) {
            newAddressAdded = data.getBooleanExtra(EXTRA_NEW_ADDRESS_ADDED, false)
        }
    }

    /**
     * setResult has to run before finish so the result reaches the caller.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra(EXTRA_NEW_ADDRESS_ADDED, newAddressAdded)
        setResult(RESULT_CODE_ADDRESS_BOOK, intent)
        finish()
    }


    /**
     * Each known position replaces only the service type and keeps addressData; the assignment
     * triggers the observer and so renderState. A null tab or any other position is ignored.
     */
    private class TabSelectedListener(val activity: AddressBookActivity) : TabSelectionAdapter() {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            when(tab?.position) {
                0 -> {
                    val viewModel = getViewModel(activity)
                    viewModel.viewState.value = viewModel.viewState.value?.copy(AddressBookViewState.ServiceType.SAME_DAY, viewModel.viewState.value?.addressData)
                }
                1 -> {
                    val viewModel = getViewModel(activity)
                    viewModel.viewState.value = viewModel.viewState.value?.copy(AddressBookViewState.ServiceType.RTC, viewModel.viewState.value?.addressData)
                }
                2 -> {
                    val viewModel = getViewModel(activity)
                    viewModel.viewState.value = viewModel.viewState.value?.copy(AddressBookViewState.ServiceType.RTE, viewModel.viewState.value?.addressData)
                }
            }
        }
    }

    /**
     * Gives the toolbar back button the same result-setting finish as the system back button.
     */
    private class BackClickListener(val activity: AddressBookActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            AddressBookActivity.handleBackClick(activity)
        }
    }
}
