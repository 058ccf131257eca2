/*
 * Shows a two-column grid of dishes for the chosen delivery day and keeps the selection labels in
 * step with how many dishes are picked. It uses the activity-scoped RTEViewModel: a delivery-date
 * change triggers loadWeeklyItems, whose result arrives through menuState and fills the adapter.
 * Selected-count changes are checked against the smallest and biggest box sizes from
 * shippingOptions to set the next-button text, the savings message and the count label. A dish
 * click fetches its detail, turns its rounded image into WebP bytes off the main thread, and then
 * opens MenuDetailActivity with a shared-element transition. Scrolling the grid drives the host
 * RTEActivity's header collapse animation.
 */
package com.evvidor.team.activity.shipping.rte

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v4.view.ViewCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.makeramen.roundedimageview.RoundedDrawable
import com.evvidor.EvvidorException
import com.evvidor.team.R
import com.evvidor.team.activity.menu.MenuDetailActivity
import com.evvidor.team.activity.menu.customviews.MenuItemView2
import com.evvidor.team.activity.review.decoration.GridSpacingDecoration
import com.evvidor.team.adapter.shipping.ShippingDishAdapter
import com.evvidor.team.databinding.DishSelectionBinding
import com.evvidor.team.fragment.navmenus.BaseFragment
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.pojo.ShippingBoxDay
import com.evvidor.team.pojo.ShippingBoxSize
import com.evvidor.team.pojo.v7.MenuItemDetailPojo
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.BitmapUtils
import com.evvidor.team.utility.PulseAnimator
import com.evvidor.team.viewmodel.ObservableViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Comparator
import java.util.Optional
import timber.log.Timber

/**
 * Registered as the adapter's DishSelectionListener, so dish clicks, adds and removes from the
 * grid all land in this class.
 */
class WeeklyDishesFragment : BaseFragment(), ShippingDishAdapter.DishSelectionListener {
    private lateinit var binding: DishSelectionBinding
    private lateinit var viewModel: RTEViewModel
    /**
     * Starts as an empty Disposable so the first click can dispose it without a null check; after
     * that it holds only the latest detail request.
     */
    private var disposable: Disposable = Disposables.empty()
    private val adapter = ShippingDishAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_dishes, null, false)

        // Scoped to the activity, so every fragment of the same RTEActivity shares this state;
        // activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!).get(RTEViewModel::class.java)

        val spacing = resources.getDimension(R.dimen.menu_item_spacing_half).toInt()
        val decoration = GridSpacingDecoration(spacing)
        decoration.enable()
        binding.dishesRecycler.layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        binding.dishesRecycler.addItemDecoration(decoration)
        binding.dishesRecycler.adapter = adapter
        // Without this the adapter has no listener, so clicks and quantity changes would not reach
        // onItemClicked, onItemAdded or onItemRemoved.
        adapter.setListener(this)

        binding.dishesRecycler.addOnScrollListener(HeaderScrollListener(this))

        // The override reads the viewModel field instead of its parameter, so the field must be
        // assigned first, as it is above.
        observeViewModel(viewModel)

        binding.nextButton.setOnClickListener {
            viewModel.advanceStep()
        }

        return binding.root
    }

    override fun observeViewModel(observableViewModel: ObservableViewModel) {
        viewModel.deliveryDate.observe(this, object : Observer<ShippingBoxDay> {
            override fun onChanged(shippingBoxDay: ShippingBoxDay?) {
                // A null date is ignored; a real date reloads that weekday's dishes, which return
                // through the menuState observer below.
                shippingBoxDay?.let { day ->
                    viewModel.loadWeeklyItems(day.weekday)
                }
            }
        })

        viewModel.menuState.observe(this, object : Observer<RTEDayItems> {
            override fun onChanged(dayItems: RTEDayItems?) {
                dayItems?.let { items ->
                    adapter.setItems(items.items)
                    // A full refresh is used because the whole item list is replaced.
                    adapter.notifyDataSetChanged()
                }
            }
        })

        viewModel.selectedDishCount.observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                integer?.let { added ->
                    viewModel.shippingOptions.value?.let {
                        // box sizes ordered by entrees: first is the smallest box, last the biggest
                        val sizes = it.shipping_options?.sizes
                        // The !! throws if shipping_options or sizes is null, and first()/last()
                        // throw on an empty list. Sorting is by entrees, while the limits below
                        // read servings; sortedWith is stable, so ties keep their input order.
                        val sortedSizes = sizes?.sortedWith(SizeEntreesComparator())!!
                        val smallestBox = sortedSizes.first().servings
                        val biggestBox = sortedSizes.last().servings

                        // With servings of 4 and 8, a count of 8 or more blocks adding any more
                        // dishes, and a count of 7 or less allows adding.
                        if (added >= biggestBox) {
                            adapter.setAllCanBeAdded(false)
                        } else {
                            adapter.setAllCanBeAdded(true)
                        }

                        // With limits 4 and 8: 3 shows "CHOOSE MINIMUM 4 DISHES" with the message
                        // hidden, 5 shows "Chose 3 more dishes…" on yellow, and 8 shows the green
                        // saved message. Together the three branches cover every count.
                        if (added < smallestBox) {
                            binding.nextButton.text = "CHOOSE MINIMUM $smallestBox DISHES"
                            binding.messageText.visibility = View.GONE
                        } else if (smallestBox <= added && added <= biggestBox - 1) {
                            binding.nextButton.text = "CONTINUE"
                            binding.messageText.text = "Chose ${biggestBox - added} more dishes to save $10"
                            binding.messageText.setBackgroundColor(ContextCompat.getColor(context!!, R.color.evvidor_yellow))
                            binding.messageText.visibility = View.VISIBLE
                        } else if (added >= biggestBox) {
                            binding.nextButton.text = "CONTINUE"
                            binding.messageText.text = "Great, you have saved $10 by choosing $added dishes"
                            binding.messageText.setBackgroundColor(ContextCompat.getColor(context!!, R.color.evvidor_green))
                            binding.messageText.visibility = View.VISIBLE
                        }

                        // A negative count matches none of these branches, so the label keeps its
                        // previous text.
                        if (added == 0) {
                            binding.dishesNumberText.text = "0 Meals Selected"
                            binding.dishesNumberText.setTextColor(ContextCompat.getColor(context!!, R.color.munch_light_warm_grey))
                        } else if (added == 1) {
                            binding.dishesNumberText.text = "1 Meal Selected"
                            binding.dishesNumberText.setTextColor(ContextCompat.getColor(context!!, R.color.evvidor_green))
                        } else if (added > 1) {
                            binding.dishesNumberText.setTextColor(ContextCompat.getColor(context!!, R.color.evvidor_green))
                            binding.dishesNumberText.text = "$added Meals Selected"
                        }
                    }

                }
            }
        })

    }

    /**
     * Orders box sizes by ascending entrees; only used to find the smallest and biggest box in the
     * count observer.
     */
    class SizeEntreesComparator : Comparator<ShippingBoxSize> {
        override fun compare(o: ShippingBoxSize, o1: ShippingBoxSize): Int {
            return compareValues(o.entrees, o1.entrees)
        }

    }

    /**
     * Lets only non-empty Optionals through, so ResponseBodyMapper's get() never meets an empty
     * one.
     */
    object SuccessFilter : Predicate<Optional<MenuItemDetailPojo>> {
        override fun test(o: Optional<MenuItemDetailPojo>): Boolean {
            return o.isPresent
        }
    }

    object ResponseBodyMapper : Function<Optional<MenuItemDetailPojo>, MenuItemDetailPojo> {
        override fun apply(o: Optional<MenuItemDetailPojo>): MenuItemDetailPojo {
            return o.get() as MenuItemDetailPojo
        }
    }

    override fun onItemClicked(id: Long, menuItem: MenuItemView2) {
        disposable.dispose() // drop the previous detail request
        // Yields null when the id is not in the current menu or no menu has loaded yet, and the
        // click then does nothing.
        val found = viewModel.menuState.value?.items?.find { it.id == id }

        found ?: return

        // The response passes on only when it holds the detail; otherwise the stream completes
        // without calling either callback.
        disposable = found.getOrFetchDetails()
                .subscribeOn(AppSchedulers.getComputationScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .filter(SuccessFilter)
                .map(ResponseBodyMapper)
                .subscribeWith(
                        ApiSubscriber(
                                baseView,
                                ResultCallback({ detailPojo ->
                                    loadDetailImage(menuItem, detailPojo)
                                }),
                                ResultCallback { error ->
                                    Timber.e(EvvidorException("Unable to open details for menu item :" + id, error))
                                },
                                !found.isDetailAvailable()
                        )
                )
        // The field keeps this handle so the next click can dispose it; untilStop receives it as
        // well.
        untilStop(disposable)

    }

    /**
     * Any throw inside the try block is logged, and no screen opens. That includes a drawable that
     * is not a RoundedDrawable.
     */
    private fun loadDetailImage(view: MenuItemView2, pojo: MenuItemDetailPojo) {
        try {
            val roundImage = view.imageView.drawable
            // With no image drawn yet, the detail screen opens straight away with no image bytes.
            if (roundImage == null) {
                startDetailActivity(view, pojo, null)
                return
            }
            // The WebP encoding runs on the IO scheduler and the result is delivered on the main
            // thread, where the activity is started.
            BitmapUtils.toWebpBytes((roundImage as RoundedDrawable).getSourceBitmap()).subscribeOn(AppSchedulers.getIoScheduler()).observeOn(AppSchedulers.getMainScheduler()).subscribe(ImageReadyConsumer(this, view, pojo), ImageErrorConsumer).let { untilDestroy(it) }
        } catch (th: Throwable) {
            Timber.e(EvvidorException("Sorry, we are unable to show details screen", th))
        }
    }

    /**
     * Holds the fragment, view and detail until the encoded bytes arrive, then opens the detail
     * screen with them.
     */
    class ImageReadyConsumer(val fragment: WeeklyDishesFragment, val view: MenuItemView2, val pojo: MenuItemDetailPojo) : Consumer<ByteArray> {
        override fun accept(t: ByteArray) {
            fragment.startDetailActivity(view, pojo, t)
        }
    }

    /**
     * A failed image conversion is only logged, so the detail screen does not open.
     */
    object ImageErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(EvvidorException("Sorry, we are unable to show details screen", throwable))
        }
    }

    private fun startDetailActivity(view: MenuItemView2, pojo: MenuItemDetailPojo, data: ByteArray?) {
        // pojo.name must be non-null or !! throws; for example, a dish named "Soup" gets the
        // transition name "Soup-image", which the pair below passes on.
        ViewCompat.setTransitionName(view.imageView, pojo.name!! + "-image")
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity!!,
                Pair.create(view.imageView, ViewCompat.getTransitionName(view.imageView))
        )
        val intent = MenuDetailActivity.createIntent(activity, 1, 0, pojo, pojo.name)
        // data is null when the view had no drawable.
        intent.putExtra("small-image", data)
        startActivity(intent, options.toBundle())
    }

    override fun onItemAdded(id: Long, view: MenuItemView2) {
        // The count label text changes only if the view model updates selectedDishCount; here the
        // grid is refreshed and the label pulses.
        viewModel.incrementCartQty(id)
        adapter.notifyDataSetChanged()
        PulseAnimator.createPulseAnimator(binding.dishesNumberText).start()

    }

    override fun onItemRemoved(id: Long, view: MenuItemView2) {
        // Mirrors onItemAdded: the view model lowers the quantity, the grid is redrawn, and the
        // count label pulses.
        viewModel.decrementCartQty(id)
        adapter.notifyDataSetChanged()
        PulseAnimator.createPulseAnimator(binding.dishesNumberText).start()
    }

    /**
     * Needs the host to be an RTEActivity; the casts below throw otherwise.
     */
    class HeaderScrollListener(private val fragment: WeeklyDishesFragment) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // When scrolling stops, the activity is asked to schedule its header animation.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val activity = fragment.activity as RTEActivity
                activity.scheduleHeaderAnimation()
                return
            }

            val activity = fragment.activity as RTEActivity
            // Any other scroll state clears the activity's disposables before the collapse is
            // considered.
            activity.disposables.clear()
            // The collapse starts only once: it is skipped while the set is running or the
            // animating flag is set.
            if (!activity.animatorSet.isStarted && !activity.animating) {
                activity.binding.toolbar!!.let {
                    // Heights are read at this moment, so the toolbar and wizard steps animate
                    // from their current laid-out heights down to 0.
                    activity.headerHeight = it.root.height
                    activity.headerAnimator.setIntValues(activity.headerHeight, 0)
                }
                activity.binding.wizardSteps.let {
                    activity.wizardStepsHeight = it.height
                    activity.wizardStepsAnimator.setIntValues(activity.wizardStepsHeight, 0)
                }
                activity.animatorSet.start()
                // The flag is set after start, so later scroll events in the same drag skip the
                // block above.
                activity.animating = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
