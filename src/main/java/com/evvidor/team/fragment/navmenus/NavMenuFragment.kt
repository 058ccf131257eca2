/*
 * Shows one day's menu as a sectioned RecyclerView with a TabLayout kept in step, plus a date
 * picker, pull-to-refresh, a checkout button and a post-order view. loadMenu fetches a menu
 * through appModel, and showMenu filters its sections by the dietary set stored under
 * "menu_filter_set" and gives them to the SectionAdapter behind a null placeholder at index 0,
 * which is why tab and list positions differ by one. The inner MenuListener is at once the scroll
 * listener, the tab listener and the item-action listener. Cart and fulfillment singletons notify
 * the fragment through update between onCreateView and onDestroyView. A SharedPreferences
 * listener, registered only between onResume and onPause, refilters the menu when the stored set
 * changes.
 */
package com.evvidor.team.fragment.navmenus

import android.content.Context
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.design.widget.TabLayout
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.util.Pair
import android.support.v4.view.ViewCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import timber.log.Timber
import com.appsee.Appsee
import com.evvidor.EvvidorException
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.activity.main.MainActivity
import com.evvidor.team.activity.menu.MenuDetailActivity
import com.evvidor.team.activity.menu.customviews.MenuItemView2
import com.evvidor.team.adapter.dailymenu.MenuItemAdapter
import com.evvidor.team.adapter.dailymenu.SectionAdapter
import com.evvidor.team.databinding.MenuFragmentBinding
import com.evvidor.team.datamodel.CartData
import com.evvidor.team.datamodel.FulfillmentData
import com.evvidor.team.fragment.controllers.DailyMenuLayoutManager
import com.evvidor.team.fragment.controllers.MenuTabScrollListener
import com.evvidor.team.integrations.SegmentEvents
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.interfaces.NavigationListener
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.pojo.v7.MenuItemDetailPojo
import com.evvidor.team.pojo.v7.MenuItemPojo
import com.evvidor.team.pojo.v7.MenuPojo
import com.evvidor.team.pojo.v7.SectionPojo
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.dialogs.AppSnackbar
import com.evvidor.team.dialogs.CutoffDialogFragment
import com.evvidor.team.utility.BitmapUtils
import com.evvidor.team.utility.DimensionUtils
import com.segment.analytics.Analytics
import org.joda.time.LocalDate
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Observable
import java.util.Observer
import kotlin.properties.Delegates

/**
 * Implements java.util.Observer so that CartData and FulfillmentData can push changes into update.
 */
class NavMenuFragment : BaseFragment(), Observer {
    /**
     * Set in onAttach and nulled in onDetach; onStart dereferences it with !!, so it must be
     * attached by then.
     */
    @JvmField internal var callbacks: NavigationListener? = null
    private var sectionHeaderPositions: MutableList<Int>? = null
    internal lateinit var binding: MenuFragmentBinding
    /**
     * Remembers the item whose detail screen was opened, so that onStart can play its fade
     * animation on return.
     */
    internal var pendingItemView: MenuItemView2? = null



    companion object {
        @JvmStatic
        fun newInstance(sectionNumber: Int): NavMenuFragment {
            val fragment = NavMenuFragment()
            val args = Bundle()
            // The section number is stored only as an argument under "section_number"; the code
            // shown here never reads it back.
            args.putInt("section_number", sectionNumber)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun reportDetailsError(t: Throwable) {
            Timber.e(EvvidorException("unable to show details screen", t))
        }

        // Intentionally empty error handler.
        @JvmStatic
        fun doNothing() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before anything reads it, because the notNull delegate throws on an
        // earlier read; onResume and loadMenu both depend on it.
        preferences = PreferenceManager.getDefaultSharedPreferences(MunchApplication.getInstance())
        Analytics.with(activity).screen("[Android]","Menu Screen")
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no container, no view is built and none of the setup below runs.
        if (parent == null) {
            return null
        }

        binding = DataBindingUtil.inflate(activity!!.getLayoutInflater(), R.layout.fragment_nav_menu_pager, null, false)

        val sectionAdapter = SectionAdapter()
        val layoutManager = DailyMenuLayoutManager(context)
        // One MenuListener instance serves as the adapter's item listener, the scroll listener and
        // the tab listener.
        sectionAdapter.menuListener = listener
        binding.menuRecyclerView.setAdapter(sectionAdapter)
        binding.menuRecyclerView.setHasFixedSize(true)
        binding.menuRecyclerView.setLayoutManager(layoutManager)
        // Existing listeners are cleared before adding, so a recreated view does not deliver each
        // event twice.
        binding.menuRecyclerView.clearOnScrollListeners()
        binding.menuRecyclerView.addOnScrollListener(listener)
        binding.menuTabLayout.clearOnTabSelectedListeners()
        binding.menuTabLayout.addOnTabSelectedListener(listener)
        binding.menuTabContainer.visibility = View.GONE

        var errorButton : Button = binding.root.findViewById<Button>(R.id.menu_error_reload)!!
        errorButton.setOnClickListener(ReloadClickListener(this))

        val red1 = Color.parseColor("#f27242")
        val redAccent = Color.parseColor("#f15a22")
        val red2 = Color.parseColor("#f27242")
        val red3 = Color.parseColor("#f15a22")
        binding.datePicker.setOnDatePickerListener({it ->
            SegmentEvents.trackDatePicked(activity!!)
            // A picked date loads from cache rather than forcing a refresh, because pullToRefresh
            // is false.
            loadMenu(it, false)
        })
        binding.refreshLayout.setColorSchemeColors(red1, redAccent, red2, red3)
        // The refresh gesture fires only after a pull of half the screen height.
        binding.refreshLayout.setDistanceToTriggerSync(DimensionUtils.getScreenHeight(context) / 2)
        binding.refreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            // A pull always reloads the currently selected date with pullToRefresh set to true.
            loadMenu(getSelectedDate(), true)
        })
        updatePostOrderButton()
        binding.postOrderView.setOnPostOrderBtnClickListener(TrackOrderListener(this))
        // One-shot flag: it is reset after the first view is built, even when the activity is
        // finishing and the snackbar was skipped.
        if (showMemberSnackbar) {
            val memberWelcomeMessage = getString(R.string.snackbar_evvidor_member)
            if (!activity!!.isFinishing) {
                val builder = AppSnackbar.Builder(memberWelcomeMessage, binding.coordinatorLayout)
                // Shown for 5000 ms.
                builder.duration = 5000
                builder.backgroundColor = resources.getColor(R.color.evvidor_green)
                builder.textColor = resources.getColor(R.color.white)
                builder.build().show()
            }
            showMemberSnackbar = false
        }
        // Kept invisible until a successful loadMenu result makes it visible.
        binding.menuRecyclerView.visibility = View.INVISIBLE
        // Applies the current cart state before subscribing, so the checkout button is correct
        // even before the first notification.
        updateCart(CartData.getInstance())
        CartData.getInstance().addObserver(this)
        FulfillmentData.getInstance().addObserver(this)
        binding.checkoutButton.setOnClickListener(ChangeClickListener(this))
        // distinctUntilChanged passes only real orientation changes on to LayoutSwitchListener,
        // and the subscription ends with the view.
        untilDestroy(appModel.observeLayoutOrientation()
                .distinctUntilChanged()
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribe(LayoutSwitchListener(this), LayoutSwitchErrorListener(this)))
        observeMenuAvailability()
        preferenceListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, s: String?) {
                // Matches the key case-insensitively; a null key never matches.
                if (s.equals("menu_filter_set", true)) {
                    // Cancels a filter fetch still in flight, so only the latest preference change
                    // reaches showMenu.
                    filterDisposable.dispose()
                    // Refetches without forcing a refresh on the IO scheduler, drops empty
                    // results, and rereads the filter set before each showMenu call.
                    filterDisposable = appModel.fetchMenu(getSelectedDate(), false)
                            .subscribeOn(AppSchedulers.getIoScheduler())
                            .filter({ it.isPresent() })
                            .map({ it.get() })
                            .observeOn(AppSchedulers.getMainScheduler())
                            .subscribe({ menu ->
                                dietaryFilters = sharedPreferences.getStringSet(s, null)
                                showMenu(menu)
                            }) { t ->
                                Timber.e(EvvidorException("unable to filter menu", t))
                            }
                    untilDestroy(filterDisposable)
                }
            }
        }

        return binding.root
    }



    private fun observeMenuAvailability() {
        // Skips empty availability values and repeats whose menuAvailabilityPojo is equal, so the
        // listener runs only on a real change.
        untilDestroy(appModel.getMenuAvailabilityObservable()
                .filter({ it.isPresent() })
                .map({ it.get() })
                .distinctUntilChanged({ t1, t2 -> t1.menuAvailabilityPojo == t2.menuAvailabilityPojo})
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribe(AvailabilityListener(this)) {
                    Timber.e(EvvidorException("error when updating data picker", it))
                    // An error ends the stream, so it logs and then subscribes again by calling
                    // itself; the ended subscription stays in the destroy container.
                    observeMenuAvailability()
                })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as MainActivity).applyPendingCartSelect()
        callbacks = context as NavigationListener
    }

    override fun onStart() {
        super.onStart()
        // Back navigation is turned off each time the menu becomes visible.
        callbacks!!.setBackEnabled(false)
        Appsee.startScreen("Sameday Menu Screen")
        if (pendingItemView != null) {
            pendingItemView!!.animateFadeManual()
        }

        // Refetches availability on every start and shows the cutoff dialog at most once per zip
        // code. Example: the first available day equals today's parsed date, today is marked
        // closed, and the zip is not yet in pendingIds, so the dialog shows and the zip is
        // recorded. The next start with the same zip skips it.
        untilDestroy(appModel.fetchMenuAvailability()
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(baseView,
                        { availability ->
                            appModel.getMenuAvailability().ifPresent { data ->

                                if (data.firstAvailableDay.isEqual(availability.today!!.parsedDate) && !appModel.pendingIds.contains(availability.zip_code) && availability.today.is_closed) {
                                    val closedMessage = availability.today.closed_message
                                    try {
                                        // The dialog is shown only while the fragment is added and
                                        // visible and the activity is not finishing; a failure to
                                        // show it is only logged.
                                        if (isAdded && isVisible() && !activity!!.isFinishing) {
                                            CutoffDialogFragment.newInstance(closedMessage).show(fragmentManager, "cutoff_dialog")
                                        }
                                    } catch (t: Throwable) {
                                        Log.e(NavMenuFragment::class.java.name, "Unable to show closed dialog", t)
                                    }

                                    // Recorded even when the dialog was skipped or failed, so this
                                    // zip is not prompted again.
                                    appModel.pendingIds.add(availability.zip_code!!)
                                }

                            }

                        }
                        , { doNothing() }))
        )
    }

    override fun onResume() {
        super.onResume()
        // Preference changes made while paused are not delivered to this listener.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        MunchApplication.getInstance().firebaseAnalytics.setCurrentScreen(activity, javaClass.simpleName, javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    /**
     * With no filters, or an empty set, the original sections are returned as they are. Otherwise
     * each section is rebuilt with its name and description and only the items that match every
     * filter. Sections left with no items stay in the list, so the section count still matches the
     * tabs.
     */
    private fun filterSections(menuItems: List<SectionPojo>): MutableList<SectionPojo?> {
        val filteredMenus = LinkedList<SectionPojo?>()
        val filters = dietaryFilters
        if (filters != null && filters.size > 0) {
            for (sectionPojo in menuItems) {
                val sectionPojoNew = SectionPojo(sectionPojo.name, sectionPojo.description, ArrayList<MenuItemPojo>())
                filteredMenus.add(sectionPojoNew)
                val items = ArrayList<MenuItemPojo>()
                // The items are copied into a local list before they are iterated.
                items.addAll(sectionPojo.items)
                for (menuItemPojo in items) {
                    if (matchesDietaryFilters(filters, menuItemPojo)) {
                        (sectionPojoNew.items as MutableList<MenuItemPojo>).add(menuItemPojo)
                    }
                }
            }
        } else {
            filteredMenus.addAll(menuItems)
        }
        return filteredMenus
    }

    /**
     * All filters must be present (AND), compared in lower case. Example: filters {"Vegan",
     * "Gluten-Free"} reject an item whose lowercase list holds only "vegan". An empty set accepts
     * every item.
     */
    private fun matchesDietaryFilters(dietaryPreferences: Set<String>, item: MenuItemPojo): Boolean {
        for (filter in dietaryPreferences) {
            if (!item.dietaryPreferencesLowerCase.contains(filter.toLowerCase())) {
                return false
            }
        }
        return true
    }

    private fun showMenu(menu: MenuPojo) {
        if (sectionHeaderPositions == null) {
            sectionHeaderPositions = ArrayList<Int>()
        }

        sectionHeaderPositions!!.clear()
        // After the placeholder is inserted, section i of the menu sits at adapter position i+1,
        // which is the offset scrollToSection and onPositionSelected rely on.
        val filteredSections = filterSections(menu.sections)
        // Adds an empty placeholder section at the beginning.
        filteredSections.add(0, null)
        val adapter = binding.menuRecyclerView.adapter as SectionAdapter
        adapter.setData(appModel.getPromoBanners(), filteredSections)
        // Cart quantities are applied again after setData, so the new rows show the current cart
        // counts.
        adapter.updateCartQuantities(CartData.getInstance().getCartItems())
        adapter.notifyDataSetChanged()
    }



    private var preferences: SharedPreferences by Delegates.notNull()
    /**
     * Null or empty means no filtering; loadMenu and the preference listener overwrite it from
     * preferences before each showMenu call.
     */
    private var dietaryFilters: Set<String>? = LinkedHashSet<String>()
    /**
     * Read in onCreateView, so it must be set before the view is created.
     */
    var showMemberSnackbar = false
    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    private val listener: MenuListener = MenuListener()


    override fun update(o: Observable, arg: Any?) {
        when (o) {
            is FulfillmentData -> updatePostOrderButton()
            is CartData -> updateCart(o)
        }
    }

    /**
     * Pushes the cart's quantities into the adapter; the checkout button is visible only while
     * itemCount is above zero.
     */
    private fun updateCart(cartData: CartData) {
        (binding.menuRecyclerView.adapter as SectionAdapter).
                updateCartQuantities(cartData.getCartItems())

        if (cartData.itemCount > 0) {
            binding.checkoutButton.visibility = View.VISIBLE
        } else {
            binding.checkoutButton.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Deregisters from both singletons, so they no longer call update on a view that has been
        // torn down.
        CartData.getInstance().deleteObserver(this)
        FulfillmentData.getInstance().deleteObserver(this)
        // Detaching the adapter and listeners releases the old view hierarchy from the
        // RecyclerView and TabLayout.
        binding.menuRecyclerView.setAdapter(null)
        binding.menuRecyclerView.clearOnScrollListeners()
        binding.menuTabLayout.clearOnTabSelectedListeners()
    }

    fun reload() {
        // Hides the error layout, then force-refreshes the selected date.
        binding.menuErrorLayout!!.getRoot().setVisibility(View.GONE);
        loadMenu(getSelectedDate(), true)
    }

    private fun getSelectedDate(): LocalDate {
        // Derives the date from the stored availability through MenuAvailabilityMapper, and falls
        // back to today when no availability is present.
        return appModel.getMenuAvailability().map(MenuAvailabilityMapper.INSTANCE).orElse(LocalDate.now())
    }

    /**
     * These start as no-op disposables, so dispose() can be called safely before the first real
     * subscription.
     */
    private var menuDisposable = io.reactivex.disposables.Disposables.fromAction(io.reactivex.internal.functions.Functions.EMPTY_ACTION)
    private var itemDetailsDisposable = io.reactivex.disposables.Disposables.fromAction(io.reactivex.internal.functions.Functions.EMPTY_ACTION)
    private var filterDisposable = io.reactivex.disposables.Disposables.fromAction(io.reactivex.internal.functions.Functions.EMPTY_ACTION)
    private fun loadMenu(date: LocalDate, pullToRefresh: Boolean) {
        // Resets the UI to a loading state and cancels the previous load, so a late result for an
        // earlier date cannot replace the new one.
        binding.refreshLayout.setRefreshing(false)
        if (binding.menuErrorLayout != null) {
            binding.menuErrorLayout!!.getRoot().setVisibility(View.GONE)
        }
        binding.menuRecyclerView.setVisibility(View.GONE)
        menuDisposable.dispose()
        // Needs an attached BaseView; the !! throws while detached.
        baseView!!.hideLoading()
        // Drops empty results and suppresses a menu equal to the one just shown.
        menuDisposable = appModel.fetchMenu(date, pullToRefresh)
                .filter({ it.isPresent() })
                .map({ it.get() })
                .distinctUntilChanged()
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(
                        baseView,
                        { menu ->
                            if (menu.error == null) {
                                dietaryFilters = preferences.getStringSet("menu_filter_set", null)
                                binding.refreshLayout.setRefreshing(false)
                                binding.menuRecyclerView.setVisibility(View.VISIBLE)
                                showMenu(menu)
                                // The listener is removed while tabs are rebuilt, because
                                // TabLayout selects the first added tab and would otherwise
                                // trigger a scroll.
                                binding.menuTabLayout.removeOnTabSelectedListener(listener)
                                binding.menuTabLayout.removeAllTabs()
                                // Tabs come from the unfiltered sections; since filtering keeps
                                // every section, tab i still lines up with adapter position i+1.
                                for (section in menu.sections) {
                                    binding.menuTabLayout.addTab(binding.menuTabLayout.newTab().setText(section.name))
                                }
                                binding.menuTabLayout.addOnTabSelectedListener(listener)
                            } else {
                                // A menu that carries an error shows the reload layout instead of
                                // the list.
                                showError()
                            }
                        }, RetryCallback(this) as ResultCallback<EvvidorException>, true))
        untilDestroy(menuDisposable)
    }

    fun showError() {
        binding.menuErrorLayout!!.root.visibility = View.VISIBLE
        binding.menuRecyclerView.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
    }

    fun openItemDetail(position: Int, itemView: MenuItemView2, menuItemDetail: MenuItemDetailPojo, b: ByteArray?) {
        // The shared-element name is the item name plus "-image", so it has to match the name the
        // detail activity uses.
        ViewCompat.setTransitionName(itemView.imageView, menuItemDetail.name + "-image")
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, Pair.create(itemView.imageView, ViewCompat.getTransitionName(itemView.imageView)))
        // The adapter position is converted to an item position first; request code 11 identifies
        // this launch in onActivityResult.
        val intent = MenuDetailActivity.createIntent(activity, 0, toItemPosition(position), menuItemDetail, menuItemDetail.name)
        // May be null when the image was not shown yet.
        intent.putExtra("small-image", b)
        startActivityForResult(intent, 11, options.toBundle())
    }

    // Waits for the item view before opening the details; when the image is already shown,
    // its bitmap is encoded and passed along together with the view's result.
    fun openDetailsWithTransition(position: Int, itemView: MenuItemView2, menuItemDetail: MenuItemDetailPojo) {
        try {
            pendingItemView = itemView
            val drawable: Drawable? = itemView.imageView.drawable
            // Without a drawable, only the view's prepareTransition result is awaited, and no
            // image bytes are sent.
            if (drawable == null) {
                itemView.prepareTransition()
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribe(MenuItemLoadListener(this, position, itemView, menuItemDetail), ErrorHandlerCallback(this))
                return
            }
            // The drawable is assumed to be a RoundedDrawable; zip waits for both the WebP bytes
            // and the ready flag and emits them as one pair. A failed cast or any other throw is
            // reported by reportDetailsError.
            io.reactivex.Flowable.zip(BitmapUtils.toWebpBytes((drawable as com.makeramen.roundedimageview.RoundedDrawable).sourceBitmap), itemView.prepareTransition(),
                    io.reactivex.functions.BiFunction<ByteArray, Boolean, Pair<ByteArray, Boolean>> { imageBytes, ready -> Pair.create(imageBytes, ready) })
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribe(MenuItemImageLoadListener(this, position, itemView, menuItemDetail), ImageErrorCallback(this))
        } catch (t: Throwable) {
            reportDetailsError(t)
        }
    }

    /**
     * Subtracts one for each header strictly before the position. Example: headers [0, 5] map
     * position 7 to 5 and position 5 to 4. A null or empty list returns the position unchanged.
     */
    private fun toItemPosition(recyclerViewPosition: Int): Int {
        var adjustedPosition = recyclerViewPosition
        if (sectionHeaderPositions != null && sectionHeaderPositions!!.isNotEmpty()) {
            for (headerPosition in sectionHeaderPositions!!) {
                if (recyclerViewPosition > headerPosition) {
                    adjustedPosition--
                }
            }
        }
        return adjustedPosition
    }

    private fun updatePostOrderButton() {
        // update may arrive while the fragment is not added, so the view is left untouched.
        if (!isAdded) {
            return
        }
        // A fulfillmentId of -1 means there is no order to track.
        if (FulfillmentData.getInstance().fulfillmentId != -1) {
            binding.postOrderView.visibility = View.VISIBLE

        } else {
            binding.postOrderView.visibility = View.GONE
        }

    }


    inner class MenuListener : MenuTabScrollListener(), TabLayout.OnTabSelectedListener, MenuItemAdapter.MenuItemActionListener {
        @JvmField val navMenuFragment = this@NavMenuFragment

        override fun onItemViewed(adapterPosition: Int, itemView: MenuItemView2, item: MenuItemPojo) {
            // Cancels the previous details fetch, so only the most recently tapped item opens.
            itemDetailsDisposable.dispose()
            itemDetailsDisposable = item.getOrFetchDetails()
                    .subscribeOn(AppSchedulers.getComputationScheduler())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .filter({ it.isPresent() })
                    .map({ it.get() })
                    .subscribeWith(ApiSubscriber(
                            baseView, { openDetailsWithTransition(adapterPosition, itemView, it) },
                            {
                                Timber.e(EvvidorException("Unable to open details for menu item :" + item.id, it))
                            },
                            !item.isDetailAvailable()
                    ))
            // Tied to onStop, so leaving the screen cancels a detail open that has not run yet.
            untilStop(itemDetailsDisposable)
        }

        override fun onItemAdded(itemView: MenuItemView2, menuItemPojo: MenuItemPojo) {
            // The !! checks throw if the item has no id, name or price total; the price total is
            // sent as a Double.
            untilDestroy(MunchApplication.getInstance().appModel
                    .addItemToCart(menuItemPojo.id!!, menuItemPojo.name!!, menuItemPojo.price!!.total!!.toDouble())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(ApiSubscriber(baseView,
                            {
                            },
                            {
                                // On failure the item view's cart state is restored and the server
                                // message is shown.
                                itemView.addToCart()
                                baseView!!.showMessage(it.appendServerMessage("Sorry, we are unable to add this item to cart, please try again"))
                            })))
        }

        override fun onItemRemoved(itemView: MenuItemView2, menuItemPojo: MenuItemPojo) {
            // Removes the item's whole cart quantity at once, and does nothing when that quantity
            // is zero.
            if (menuItemPojo.cartQty > 0) {
                val appModel = MunchApplication.getInstance().appModel
                untilDestroy(appModel.removeItemFromCart(menuItemPojo.id!!, menuItemPojo.cartQty)
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribeWith(ApiSubscriber(baseView, {
                        }, {
                            // On failure the view is made removable again and its cart state is
                            // restored.
                            itemView.setRemovable(true)
                            itemView.addToCart()
                            baseView!!.showMessage(it.appendServerMessage("Sorry, we are unable to remove this item from cart, please try again"))

                        }))
                )
            }
        }

        override fun onPositionSelected(adapterPosition: Int) {
            // Subtracts one for the placeholder: adapter position 3 selects tab 2.
            binding.menuTabLayout.setScrollPosition(adapterPosition - 1, 0f, true)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Selecting or reselecting a tab scrolls the list to that section.
            scrollToSection(tab.getPosition())
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            scrollToSection(tab.getPosition())
        }

        private fun scrollToSection(position: Int) {
            (binding.menuRecyclerView.layoutManager as DailyMenuLayoutManager).smoothScrollToPosition(
                    binding.menuRecyclerView, null, position.toInt() + 1)


        }
    }
}
