/*
 * Builds the account screen. onCreateView inflates the binding, wires each row to an activity or a
 * helper listener, and starts loadAccountData. loadAccountData zips four requests into one Tuple4
 * that reaches AccountOverviewCallback on the main thread; showAccountOverview and
 * showRewardProgress then fill the views. The referral section's top and height are captured after
 * the first layout, and onScrollChanged sends one referral-view event per created view once the
 * scroll position passes that section.
 */
package com.evvidor.team.fragment.navmenus

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.appsee.Appsee
import com.bumptech.glide.Glide
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.activity.account.AddressBookActivity
import com.evvidor.team.activity.account.ChangeAccountInfo
import com.evvidor.team.activity.account.ChangeAppSettings
import com.evvidor.team.activity.account.CommunicationSetting
import com.evvidor.team.activity.account.ManageMembership
import com.evvidor.team.activity.account.OrdersActivity
import com.evvidor.team.activity.review.ReminderSetting
import com.evvidor.team.activity.support.ContactSupportActivity
import com.evvidor.team.databinding.AccountBinding
import com.evvidor.team.activity.main.MainActivity
import com.evvidor.team.datamodel.AppModel
import com.evvidor.team.interfaces.NavigationListener
import com.evvidor.team.integrations.SegmentEvents
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.pojo.AccountOverviewPojo
import com.evvidor.team.pojo.NewAddressServicePojo
import com.evvidor.team.pojo.NewServiceAddressObjPojo
import com.evvidor.team.pojo.RewardProgressPojo
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.DimensionUtils
import com.evvidor.team.utility.Tuple4
import com.google.gson.Gson
import com.segment.analytics.Analytics
import java.text.NumberFormat
import java.util.Locale

class AccountFragment : BaseFragment(), ViewTreeObserver.OnScrollChangedListener {
    internal lateinit var binding: AccountBinding
    private var navigationListener: NavigationListener? = null
    /**
     * Reset in every onCreateView, so the referral event can fire again after the view is
     * recreated.
     */
    private var analyticsSent: Boolean = false
    /**
     * Shared buffer for getHitRect and getGlobalVisibleRect; it is created once and then reused.
     */
    private var visibleRect: Rect? = null

    /**
     * Zero until ContentLayoutListener records the social layout's geometry.
     */
    private var contentTop: Int = 0
    private var contentHeight: Int = 0
    /**
     * Read from the decor view when the view is created; it is 0 if the decor view has not been
     * laid out yet.
     */
    private var windowHeight: Int = 0

    private var needsRefresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_account, container, false)

        Analytics.with(context).screen("[Android]", "Account Screen")

        analyticsSent = false

        loadAccountData()

        if (visibleRect == null)
            visibleRect = Rect()

        // Must be set before any scroll event, because onScrollChanged reads it.
        windowHeight = requireActivity().window.decorView.height

        binding!!.scrollView.getHitRect(visibleRect)
        // This scroll listener is removed again in onDestroyView.
        binding!!.scrollView.viewTreeObserver.addOnScrollChangedListener(this)
        binding.socialLayout.viewTreeObserver.addOnGlobalLayoutListener(ContentLayoutListener(this))
        binding.invite.setOnClickListener(ScrollToSectionListener(this))
        binding.socialLayout.setSharedContext("account_page")
        // Request code 1 pairs with onActivityResult, which reloads the data when result 100 comes
        // back.
        binding.editButton.setOnClickListener { startActivityForResult(Intent(activity, ChangeAccountInfo::class.java), 1) }
        binding.addressBook.setOnClickListener { startActivity(Intent(activity, AddressBookActivity::class.java)) }
        binding.trackOrder.setOnClickListener { startActivity(Intent(activity, OrdersActivity::class.java)) }
        binding.button2.setOnClickListener(PaymentClickListener(this))
        binding.button3.setOnClickListener { startActivity(Intent(activity, CommunicationSetting::class.java)) }
        binding.changePassword.setOnClickListener(ChangePasswordClickListener(this))
        binding.button5.setOnClickListener { startActivity(Intent(activity, ChangeAppSettings::class.java)) }
        // Found by id rather than through a binding field; the non-null assertion throws if the
        // layout lacks account_reminders.
        binding.root.findViewById<View>(R.id.account_reminders)!!.setOnClickListener { startActivity(Intent(activity, ReminderSetting::class.java)) }
        binding.contactSupport.setOnClickListener { startActivity(ContactSupportActivity.createIntent(activity)) }
        binding.logoutButton.setOnClickListener(ActionClickListener(this))
        // If the package lookup fails, the exception is printed and the version label keeps its
        // layout text.
        try {
            val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val version = pInfo.versionName
            binding!!.appVersion.text = "v" + version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return binding!!.root
    }

    /**
     * The host must be a MainActivity that also implements NavigationListener; any other host
     * fails the cast.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        (context as MainActivity).applyPendingCartSelect()
        navigationListener = context as NavigationListener
    }

    override fun onStart() {
        super.onStart()
        (activity as NavigationListener).setTitle("Account")
        Appsee.startScreen("Account Screen")
    }

    override fun onResume() {
        super.onResume()
        // The drawer is closed only when needsRefresh is set; the Firebase screen report below
        // runs on every resume.
        if (needsRefresh) {

            if(navigationListener != null)
                navigationListener!!.closeDrawer()
        }
        MunchApplication.getInstance()
                .firebaseAnalytics
                .setCurrentScreen(activity, javaClass.simpleName, javaClass.simpleName)
    }

    private inner class ContentLayoutListener(private val fragment: AccountFragment) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Captures the geometry from the first global layout only. The listener removes itself
            // afterwards, so later size changes are not tracked.
            if (fragment.binding!!.socialLayout == null) return

            fragment.contentTop = fragment.binding!!.socialLayout.top
            fragment.contentHeight = fragment.binding!!.socialLayout.height
            fragment.binding!!.socialLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is unregistered here to match the registration in onCreateView.
        if (binding!!.scrollView != null) {
            binding!!.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from ChangeAccountInfo (request 1) with result code 100 triggers a reload.
        if (requestCode == 1 && resultCode == 100) {
            loadAccountData()
        }
    }

    private fun loadAccountData() {

        // zip emits only once all four sources have emitted, and only one tuple per round. An
        // error from any source ends the zipped stream and goes to the error lambda, which shows
        // the server message.
        val overviewObservable = appModel.accountOverview()
        val addressesObservable = appModel.fetchAddressBook()
        val entitlementObservable = appModel.entitlement()
        val apiService = appModel.webRepository.evvidorService
        // Only the monthly-progress call gets the retry handler and the pool scheduler here; the
        // other three sources are used as appModel returns them.
        val progressObservable = apiService.monthlyProgress
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())

        val overviewSubscription = io.reactivex.Flowable.zip(overviewObservable, addressesObservable, entitlementObservable, progressObservable) { accountOverviewPojo, addressBookData, entitlementData, monthlyProgressPojo ->

            Tuple4(accountOverviewPojo, addressBookData, entitlementData, monthlyProgressPojo)

        }
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(baseView,
                                AccountOverviewCallback(this),
                                { error ->
                                    baseView?.showMessage(error.appendServerMessage(getString(R.string.api_error_msg)))
                                },
                        true))

        untilDestroy(overviewSubscription)
    }

    fun showAccountOverview(overview: AccountOverviewPojo, addressBook: NewServiceAddressObjPojo) {
        binding.name.text = overview.name
        binding.email.text = overview.email
        binding.phone.text = overview.phone
        // The credit is always formatted as US currency, e.g. 12.5 becomes "$12.50".
        binding.creditBalance.text = NumberFormat.getCurrencyInstance(Locale.US).format(overview.credit_balance)
        // Without a picture the initials stand in for it.
        val avatar = overview.avatar?.medium__retina
        binding.picture.visibility = if (avatar.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.noPicture.visibility = if (avatar.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Initials are the first letter of each name; first_name "ab" and last_name "cd" give
        // "ac", and an empty name adds nothing.
        binding.noPictureText.text = overview.first_name.take(1) + overview.last_name.take(1)
        if (!avatar.isNullOrEmpty()) Glide.with(this).load(avatar).into(binding.picture)
        // A missing address book, service key or default address leaves the matching label empty.
        val services = addressBook.address_book?.services
        binding.samedayAddressValue.text = defaultAddressLine(services?.get("sameday"))
        binding.weeklyRtcAddressValue.text = defaultAddressLine(services?.get("rtc_shipping"))
        binding.weeklyRteAddressValue.text = defaultAddressLine(services?.get("rte_shipping"))
        // Membership can be managed only by members; the screen shows the subscription it is given.
        binding.button7.visibility = if (overview.subscription != null) View.VISIBLE else View.GONE
        binding.membershipLine.visibility = binding.button7.visibility
        // The subscription is passed to ManageMembership as JSON under the "billing_history"
        // extra.
        binding.button7.setOnClickListener { startActivity(Intent(activity, ManageMembership::class.java).putExtra("billing_history", Gson().toJson(overview.subscription))) }
    }

    /**
     * Picks the first address flagged default; if the second of two addresses is the default, its
     * std_line_1 is returned. With no default or no addresses the result is "".
     */
    private fun defaultAddressLine(service: NewAddressServicePojo?): String = service?.addresses?.firstOrNull { it.default }?.std_line_1 ?: ""

    fun showRewardProgress(pojo: RewardProgressPojo) {
        // For non-members nothing is changed, so rewardLayout keeps its visibility from the
        // layout.
        if (pojo.is_membo) {
            binding.rewardLayout.visibility = View.VISIBLE
            binding.rewardContainer.bindProgress(pojo, false)
            binding.membershipReward.setOnClickListener(MembershipRewardClickListener(this, pojo))
        }
    }

    // Reports the referral section view once, when it scrolls into sight
    override fun onScrollChanged() {
        // getGlobalVisibleRect is true only while some part of the social layout is on screen.
        if (binding.socialLayout != null && binding.socialLayout.getGlobalVisibleRect(visibleRect)) {
            if (!analyticsSent && DimensionUtils.sumExceeds(binding.scrollView.scrollY, windowHeight, contentTop, contentHeight)) {
                // Set before the event is sent, so later scroll callbacks skip the block until the
                // view is recreated.
                analyticsSent = true
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                // The stored zipcode may be null when none was ever set; an empty one is sent then.
                SegmentEvents.trackViewReferralCta(requireContext(),
                        "account_page",
                        prefs.getString("set_zipcode", null) ?: "")
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(sectionNumber: Int): AccountFragment {
            // The section number is stored in the arguments under "section_number".
            val fragment = AccountFragment()
            val args = Bundle()
            args.putInt("section_number", sectionNumber)
            fragment.arguments = args
            return fragment
        }
    }


    fun logout() {
        // On failure, the message shown is "Logout Failed" with the server message appended; on
        // success, SignedOutCallback receives the result on the main thread.
        val overviewSubscription = appModel.logout()
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(baseView, SignedOutCallback(this), { error -> baseView?.showMessage(error.appendServerMessage("Logout Failed")) }, true))

        untilDestroy(overviewSubscription)
    }
}
