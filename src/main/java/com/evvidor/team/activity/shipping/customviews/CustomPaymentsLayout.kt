/*
 * Shows the user's saved payment methods and lets them add a card or choose the default. Every
 * server result flows through setPaymentsInfo, which publishes the list to paymentMethods and
 * rebuilds one CustomPaymentLayout row per entry. The initial load, adding a card and tapping a
 * card all take this route. All subscriptions go into disposables, which is cleared on detach.
 * baseView is handed to ApiSubscriber at subscribe time, so it must be set before a request starts
 * to have any effect.
 */
package com.evvidor.team.activity.shipping.customviews

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import timber.log.Timber
import com.evvidor.EvvidorException
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.databinding.PaymentsLayoutBinding
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.interfaces.ScreenActions
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.pojo.MakeDefault
import com.evvidor.team.pojo.PaymentObj
import com.evvidor.team.pojo.PaymentObjData
import com.evvidor.team.pojo.PaymentPojo
import com.evvidor.team.rx.AppSchedulers
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class CustomPaymentsLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defs: Int = 0
) : LinearLayout(context, attrs, defs) {

    private val binding: PaymentsLayoutBinding
    /**
     * This single Flowable is shared by loadPaymentMethods and by MakeDefaultMapper's reload.
     */
    private val paymentMethodsSource: Flowable<List<PaymentPojo>>

    /**
     * Observers get an empty list, never null, when the user has no payment methods.
     */
    val paymentMethods = MutableLiveData<List<PaymentPojo>>()

    var baseView: ScreenActions? = null

    val disposables = CompositeDisposable()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = PaymentsLayoutBinding.inflate(inflater, this)
        // Fetched once at construction, so the application instance and its web repository must
        // already exist.
        paymentMethodsSource = MunchApplication.getInstance().webRepository.evvidorService.paymentMethods

        binding.addPayment.setOnClickListener { togglePaymentSection() }
        binding.addNewPayment.setOnClickListener { submitPaymentMethod() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() disposes pending requests but leaves the container usable, so requests made
        // after the view is reattached are still tracked.
        disposables.clear()
    }

    fun loadPaymentMethods() {
        // The request runs on the pool scheduler and results arrive on the main scheduler, because
        // setPaymentsInfo touches views; load errors are only logged.
        disposables.add(paymentMethodsSource
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(baseView, PaymentsListHandler(this), LoadPaymentsErrorHandler, true)))
    }

    fun setPaymentsInfo(payments: List<PaymentPojo>) {
        // Resets the toggle label, since either the list or the form is about to be shown fresh.
        binding.addPayment.setText(context.getString(R.string.payment_add))

        // With entries, the list is shown and the form hidden. With none, the toggle is hidden and
        // the form shown, so adding a card is the only action; cardsContainer visibility is then
        // left untouched.
        if (payments.isNotEmpty()) {
            paymentMethods.value = payments

            binding.addPaymentContainer.visibility = View.GONE
            binding.addPayment.visibility = View.VISIBLE
            binding.cardsContainer.visibility = View.VISIBLE
        } else {
            paymentMethods.value = ArrayList()

            binding.addPayment.visibility = View.GONE
            binding.addPaymentContainer.visibility = View.VISIBLE
        }

        // Old rows are dropped first so that a refresh does not duplicate cards.
        binding.cardsContainer.removeAllViews()

        for (paymentMethod in payments) {
            val card = CustomPaymentLayout(context)
            card.setPaymentInfo(paymentMethod)
            binding.cardsContainer.addView(card)

            // Any tapped card, including the current default, triggers a make-default request.
            card.setOnClickListener { setDefaultPayment(it as CustomPaymentLayout) }
        }
    }

    companion object {

        /**
         * Switches between the add form and the card list; the button label names the view you
         * would switch to, e.g. form visible leads to list shown and label payment_add.
         */
        private fun CustomPaymentsLayout.togglePaymentSection() {
            if (binding.addPaymentContainer.visibility == View.VISIBLE) {
                binding.addPaymentContainer.visibility = View.GONE
                binding.cardsContainer.visibility = View.VISIBLE
                binding.addPayment.text = context.getString(R.string.payment_add)
            } else {
                binding.cardsContainer.visibility = View.GONE
                binding.addPaymentContainer.visibility = View.VISIBLE
                binding.addPayment.text = context.getString(R.string.payment_select)
            }
        }

        private fun CustomPaymentsLayout.submitPaymentMethod() {
            val fieldHolder = binding.paymentFieldHolder

            // Invalid input only reveals the error message; no request is sent.
            if (fieldHolder.isFieldsValid()) {
                binding.cardErrorMessage.visibility = View.INVISIBLE
                val number = fieldHolder.cardNumber
                val month = fieldHolder.exprMonth
                val year = fieldHolder.exprYear
                val billingZip = fieldHolder.zip
                val cvv = fieldHolder.cvv
                val payment = PaymentObj(PaymentObjData(number, month, year, billingZip, cvv))

                val disposable = MunchApplication.getInstance().webRepository
                        .evvidorService
                        .addPaymentMethod(payment)
                        .retryWhen(ErrorHandler.createRetryHandler())
                        .subscribeOn(AppSchedulers.getPoolScheduler())
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribeWith(ApiSubscriber(
                                baseView, PaymentsRefreshHandler(this), AddPaymentErrorHandler(this), true))

                disposables.add(disposable)
            } else {
                binding.cardErrorMessage.visibility = View.VISIBLE
            }
        }

        private fun CustomPaymentsLayout.setDefaultPayment(card: CustomPaymentLayout) {
            val disposable = MunchApplication.getInstance().webRepository
                    .evvidorService
                    .makeDefaultPayment(card.payment.id)
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .flatMap(MakeDefaultMapper(this))
                    .subscribeOn(AppSchedulers.getPoolScheduler())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(ApiSubscriber(
                            baseView, DefaultPaymentsRefreshHandler(this), DefaultPaymentErrorHandler, true)) as Disposable

            disposables.add(disposable)
        }
    }

    private class PaymentsRefreshHandler(private val layout: CustomPaymentsLayout)
        : ResultCallback<List<PaymentPojo>> {

        override fun onResult(data: List<PaymentPojo>) {
            layout.setPaymentsInfo(data)
        }
    }

    private class AddPaymentErrorHandler(private val layout: CustomPaymentsLayout)
        : ResultCallback<EvvidorException> {

        override fun onResult(data: EvvidorException) {
            // Joins the fixed text with the server's message; nothing is shown when baseView is
            // null.
            layout.baseView?.showMessage(data.appendServerMessage(
                    "Sorry, we are unable to add this payment method"))
        }
    }

    class PaymentsListHandler(private val layout: CustomPaymentsLayout)
        : ResultCallback<List<PaymentPojo>> {

        override fun onResult(data: List<PaymentPojo>) {
            layout.setPaymentsInfo(data)
        }
    }

    object LoadPaymentsErrorHandler : ResultCallback<EvvidorException> {
        override fun onResult(data: EvvidorException) {
            // The failure is only logged and the UI stays as it was.
            Timber.e(EvvidorException("unable to load payment methods", data))
        }
    }

    // Reloads the payment methods once the new default has been set.
    private class MakeDefaultMapper(private val layout: CustomPaymentsLayout) : Function<(MakeDefault), Flowable<List<PaymentPojo>>> {
        /**
         * The MakeDefault value is ignored; only its arrival matters.
         */
        override fun apply(it: MakeDefault) = layout.paymentMethodsSource
    }

    private class DefaultPaymentsRefreshHandler(private val layout: CustomPaymentsLayout)
        : ResultCallback<List<PaymentPojo>> {

        override fun onResult(data: List<PaymentPojo>) {
            layout.setPaymentsInfo(data)
        }
    }

    private object DefaultPaymentErrorHandler : ResultCallback<EvvidorException> {
        override fun onResult(data: EvvidorException) {
            Timber.e(EvvidorException("unable to load payment methods", data))
        }
    }
}
