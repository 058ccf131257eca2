/*
 * Shows the checkout summary for a weekly shipping subscription and places the order. onCreate
 * restores box size, shipping options, address and payment from saved state or from the launch
 * intent, and stops with an error alert if any of them is missing. It then turns the shipping
 * option days into display labels and an index-to-weekday map. The selected index picks the
 * weekday sent to the server. The view model calls back into onEditDeliveryDay, onEnterPromoCode
 * and onPlaceOrder. Order and promo requests both build the same MealPlanPojo, retry through
 * ErrorHandler, run on the pool scheduler and deliver results on the main scheduler.
 */
package com.evvidor.team.activity.shipping

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v7.app.AlertDialog
import android.text.InputFilter
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.activity.MunchActivity
import com.evvidor.team.databinding.OrderSummaryBinding
import com.evvidor.team.datamodel.shipping.ShippingCodeDiscountData
import com.evvidor.team.integrations.SegmentEvents
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.pojo.MealPlanPojo
import com.evvidor.team.pojo.NewAddressPojo
import com.evvidor.team.pojo.OnboardingContextPojo
import com.evvidor.team.pojo.PaymentPojo
import com.evvidor.team.pojo.ShippingBoxSize
import com.evvidor.team.pojo.ShippingOptionsPojo
import com.evvidor.team.pojo.ShippingOrderObj
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.DialogUtils
import com.evvidor.team.views.KerningTextView
import com.evvidor.team.viewmodel.shipping.OrderSummaryViewModel

open class WeeklyOrderSummaryActivity : MunchActivity(), OrderSummaryViewModel.OrderSummaryListener {

    var boxSize: ShippingBoxSize? = null
    private var address: NewAddressPojo? = null
    private var payment: PaymentPojo? = null
    private var shippingOptions: ShippingOptionsPojo? = null
    /**
     * Assigned only once onCreate passes the null check; after an early return, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel16: OrderSummaryViewModel
    private lateinit var binding: OrderSummaryBinding

    /**
     * Assigned in onEnterPromoCode from the field's text at the moment the dialog opens;
     * submitPromoCode sends whatever value it holds.
     */
    lateinit var promoCode: String
    /**
     * Replaced with a new Dialog each time onEnterPromoCode runs.
     */
    lateinit var promoDialog: Dialog

    /**
     * Display labels in the same order as the shipping option days.
     */
    private var dayLabels: Array<String?>? = null
    /**
     * Maps a list index to that day's weekday value; keys run from 0 to days.size - 1.
     */
    private var dayWeekdays: MutableMap<Int, Int>? = null
    /**
     * Weekday sent in orders and promo checks; it stays 0 until a day is applied.
     */
    private var deliveryWeekday: Int = 0
    /**
     * Index into dayLabels; it defaults to 0, the first day, and survives recreation through saved
     * state.
     */
    private var deliverySelection: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reports the stored zip code, or an empty string when none is stored.
        SegmentEvents.trackScreen(
                "View Shipping Onboarding Checkout", PreferenceManager.getDefaultSharedPreferences(this)
                .getString("set_zipcode", null) ?: "", this)

        // Saved state takes priority over the intent, and only saved state carries the day index
        // and weekday, because createIntent never sets them.
        if (savedInstanceState != null) {
            boxSize = savedInstanceState.getSerializable(SHIPPING_SIZE_INTENT_PARCEL) as ShippingBoxSize?
            shippingOptions = savedInstanceState.getSerializable(SHIPPING_OPTIONS_INTENT_PARCEL) as ShippingOptionsPojo?
            address = savedInstanceState.getSerializable(SHIPPING_DELIVERY_ADDRESS_INTENT_PARCEL) as NewAddressPojo?
            payment = savedInstanceState.getSerializable(SHIPPING_PAYMENT_METHOD_INTENT_PARCEL) as PaymentPojo?
            deliveryWeekday = savedInstanceState.getInt(SHIPPING_DELIVERY_DAY)
            deliverySelection = savedInstanceState.getInt(SHIPPING_DELIVERY_DAY_SELECTION)
        } else {
            boxSize = intent.getSerializableExtra(SHIPPING_SIZE_INTENT_PARCEL) as ShippingBoxSize?
            shippingOptions = intent.getSerializableExtra(SHIPPING_OPTIONS_INTENT_PARCEL) as ShippingOptionsPojo?
            address = intent.getSerializableExtra(SHIPPING_DELIVERY_ADDRESS_INTENT_PARCEL) as NewAddressPojo?
            payment = intent.getSerializableExtra(SHIPPING_PAYMENT_METHOD_INTENT_PARCEL) as PaymentPojo?
        }

        // An early return here leaves binding and viewModel16 uninitialized, and no content view
        // is set.
        if (boxSize == null || shippingOptions == null || address == null || payment == null) {
            DialogUtils.showAlert(this, getString(R.string.shipping_order_summary_place_order_data_error), null)
            return
        }

        binding = DataBindingUtil.setContentView<OrderSummaryBinding>(this, R.layout.activity_shipping_order_summary)

        // The non-null assertions rely on the check above.
        viewModel16 = OrderSummaryViewModel(this, boxSize!!, address!!, payment!!)
        viewModel16!!.listener = this
        binding!!.setViewModel(viewModel16)

        val toolbar = binding!!.viewStubProxy.viewStub!!.inflate()
        val titleView = toolbar.findViewById<View>(R.id.toolbar_with_back_title) as KerningTextView
        // The toolbar is inflated from a view stub; its back button just finishes the activity.
        toolbar.findViewById<ImageButton>(R.id.toolbar_back_btn)!!.setOnClickListener { finish() }
        titleView.setLetterSpacing(1.2f)
        titleView.text = getString(R.string.activity_shipping_order_summary)

        // This check runs after the view model is bound, so a missing or empty day list leaves the
        // screen shown with no delivery day set.
        if (shippingOptions!!.shipping_options == null || shippingOptions!!.shipping_options!!.days.size <= 0) {
            DialogUtils.showAlert(this, getString(R.string.shipping_order_summary_place_order_data_error), null)
            return
        }

        // Example: days monday then thursday give label 0 for Monday and label 1 for Thursday,
        // with key 0 mapped to monday's weekday and key 1 to thursday's.
        dayLabels = arrayOfNulls<String>(shippingOptions!!.shipping_options!!.days.size)
        dayWeekdays = HashMap<Int, Int>()
        var i = 0
        for (option in shippingOptions!!.shipping_options!!.days) {
            // Uppercases only the first character, so tuesday becomes Tuesday; an empty name
            // throws from substring(0, 1).
            val day = option.name.substring(0, 1).toUpperCase() + option.name.substring(1)
            val date = option.start_date
            dayLabels!![i] = String.format(getString(R.string.shipping_order_summary_delivery_day_option), day, date)
            dayWeekdays!![i] = option.weekday
            i++
        }

        if (dayLabels!!.size > 0 && dayWeekdays!!.size > 0) {
            // After recreation, deliverySelection is the saved index; if the rebuilt map has no
            // such key, the !! throws.
            deliveryWeekday = dayWeekdays!![deliverySelection]!!
            viewModel16!!.setDeliveryDay(dayLabels!![deliverySelection])
        }
    }

    /**
     * Writes the same keys that onCreate's saved-state branch reads, so both sides must change
     * together.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SHIPPING_SIZE_INTENT_PARCEL, boxSize)
        outState.putSerializable(SHIPPING_OPTIONS_INTENT_PARCEL, shippingOptions)
        outState.putSerializable(SHIPPING_DELIVERY_ADDRESS_INTENT_PARCEL, address)
        outState.putSerializable(SHIPPING_PAYMENT_METHOD_INTENT_PARCEL, payment)
        outState.putInt(SHIPPING_DELIVERY_DAY, deliveryWeekday)
        outState.putInt(SHIPPING_DELIVERY_DAY_SELECTION, deliverySelection)
    }

    /**
     * Opens the delivery-day picker; it does nothing until day options exist.
     */
    final override fun onEditDeliveryDay() {
        // Guards against an early return in onCreate, which leaves both collections null.
        if (dayLabels == null || dayLabels!!.size <= 0 || dayWeekdays == null || dayWeekdays!!.size <= 0) {
            return
        }

        val builder = AlertDialog.Builder(this, R.style.MemboOptionDialog)
        // The dialog preselects the current index; a tap updates index, weekday and view model
        // label together, then closes the dialog.
        builder.setSingleChoiceItems(dayLabels,
                deliverySelection) { dialog, which ->
            deliverySelection = which
            deliveryWeekday = dayWeekdays!![which]!!
            viewModel16!!.setDeliveryDay(dayLabels!![which])
            dialog.dismiss()
        }
        // Done only closes the dialog, because a tap has already applied the choice.
        builder.setPositiveButton(resources.getString(R.string.done)) { dialog, _ -> dismissDialog(dialog) }
        builder.show()
    }

    /**
     * Opens the promo-code dialog.
     */
    final override fun onEnterPromoCode() {
        promoDialog = Dialog(this)
        // Opens a title-less dialog whose window is widened to full width.
        promoDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        promoDialog!!.setContentView(R.layout.dialog_promocode)
        val layoutParams = promoDialog!!.window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        promoDialog!!.window!!.attributes = layoutParams
        val edittext = promoDialog!!.findViewById<View>(R.id.promo_edittext) as EditText
        val btnok = promoDialog!!.findViewById<View>(R.id.promo_ok) as Button
        val btncancel = promoDialog!!.findViewById<View>(R.id.promo_cancel) as Button
        // The AllCaps filter uppercases letters as they are typed.
        edittext.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        promoCode = edittext.text.toString()
        btnok.setOnClickListener(ProceedOnClickListener(this))
        btncancel.setOnClickListener(DismissDialogListener(this))

        promoDialog!!.show()
    }

    /**
     * Submits the subscription order with the chosen box, weekday and address.
     */
    final override fun onPlaceOrder() {
        // Uses deliveryWeekday, so the order follows the last applied day selection.
        val planPojo = MealPlanPojo(
                boxSize!!.name,
                deliveryWeekday,
                address!!.id,
                shippingOptions!!.shipping_options!!.meal_plan_preferences)

        // The zip sent with the order comes from the chosen address.
        val shippingOrderObj = ShippingOrderObj(OnboardingContextPojo(address!!.zip, planPojo))

        val app = MunchApplication.getInstance().appModel

        val orderObservable = app.webRepository.evvidorService.shippingOrderSubscription(shippingOrderObj)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())

        addDisposable(orderObservable
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, OrderSuccessCallback(this), OrderErrorCallback(this), true))
        )
    }

    internal fun submitPromoCode() {
        // The spinner appears before the request; closing it is left to the callbacks.
        showSpinner(this)

        // Builds the same plan as onPlaceOrder, so the code is checked against the order that
        // would be placed.
        val planPojo = MealPlanPojo(boxSize!!.name, deliveryWeekday, address!!.id, shippingOptions!!.shipping_options!!.meal_plan_preferences)
        val codeSend = ShippingCodeDiscountData(promoCode, OnboardingContextPojo(address!!.zip, planPojo))

        addDisposable(MunchApplication.getInstance().webRepository.evvidorService.shippingDiscountCode(codeSend)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, DiscountCodeCallback(this), DiscountCodeErrorCallback(this), true))
        )
    }

    companion object {
        /**
         * Keys are shared by the intent extras and the saved-state bundle.
         */
        private const val SHIPPING_SIZE_INTENT_PARCEL = "ordersummaryactivity:shipping_size_intent_parcel"
        private const val SHIPPING_OPTIONS_INTENT_PARCEL = "ordersummaryactivity:shipping_options_intent_parcel"
        private const val SHIPPING_DELIVERY_ADDRESS_INTENT_PARCEL = "ordersummaryactivity:delivery_address_intent_parcel"
        private const val SHIPPING_PAYMENT_METHOD_INTENT_PARCEL = "ordersummaryactivity:payment_method_intent_parcel"
        private const val SHIPPING_DELIVERY_DAY = "ordersummaryactivity:delivery_day"
        private const val SHIPPING_DELIVERY_DAY_SELECTION = "ordersummaryactivity:delivery_day_selection"

        /**
         * Builds the launch intent with the four values onCreate requires; a missing address or
         * payment shows the data-error alert.
         */
        fun createIntent(context: Context,
                         boxSize: ShippingBoxSize,
                         shippingOptions: ShippingOptionsPojo,
                         address: NewAddressPojo?,
                         payment: PaymentPojo?): Intent {
            // No day index is passed, so a fresh launch always starts on the first delivery day.
            val intent = Intent(context, WeeklyOrderSummaryActivity::class.java)
            intent.putExtra(SHIPPING_SIZE_INTENT_PARCEL, boxSize)
            intent.putExtra(SHIPPING_OPTIONS_INTENT_PARCEL, shippingOptions)
            intent.putExtra(SHIPPING_DELIVERY_ADDRESS_INTENT_PARCEL, address)
            intent.putExtra(SHIPPING_PAYMENT_METHOD_INTENT_PARCEL, payment)
            return intent
        }

        /**
         * Used by the day picker's Done button.
         */
        fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }
}
