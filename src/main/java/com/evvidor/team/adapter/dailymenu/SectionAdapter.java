/*
 * Builds the daily menu screen as one list: a promo banner header, one row per menu section, and a
 * filter footer. Row positions map onto the sections list, with position 0 taken by the header and
 * the last position by the footer. setData fills sections and banners. updateCartQuantities copies
 * cart quantities into the section items and pushes each section through its SectionHolder stream,
 * which bound section rows subscribe to for their cart total. The header also owns a one-second
 * timer that auto-scrolls the banners and is disposed when that row is rebound or recycled.
 */
package com.evvidor.team.adapter.dailymenu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvidor.EvvidorException;
import com.evvidor.team.R;
import com.evvidor.team.adapter.BindingViewHolder;
import com.evvidor.team.adapter.FilterToggleClickListener;
import com.evvidor.team.adapter.PromiseHelpClickListener;
import com.evvidor.team.databinding.MenuBannerBinding;
import com.evvidor.team.databinding.MenuFilterBinding;
import com.evvidor.team.databinding.SectionBinding;
import com.evvidor.team.pojo.CartItem;
import com.evvidor.team.pojo.PromoBannerPojo;
import com.evvidor.team.pojo.v7.MenuItemPojo;
import com.evvidor.team.pojo.v7.SectionPojo;
import com.evvidor.team.rx.AppSchedulers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index i holds the section bound at row position i; index 0 sits under the header position
     * and is never bound as a section row.
     */
    private List<SectionHolder> sections = new LinkedList<>();
    private List<PromoBannerPojo> banners;
    /**
     * true shows items in a horizontal strip with editable quantities; false shows a two-column
     * vertical grid.
     */
    public boolean linearLayout = true;
    public MenuItemAdapter.MenuItemActionListener menuListener;

    public SectionAdapter() {
    }

    /**
     * Replaces all sections with new SectionHolders but does not notify the RecyclerView. data
     * must be non-null; null banners leave the pager hidden on bind.
     */
    public void setData(List<PromoBannerPojo> banners, List<SectionPojo> data) {
        this.banners = banners;
        sections.clear();
        for (SectionPojo section : data) {
            sections.add(new SectionHolder(section));
        }
    }

    public void updateCartQuantities(List<CartItem> cartItems) {
        // Starts at 1 to match the positions that are bound as section rows.
        for (int i = 1; i < sections.size(); i++) {
            final SectionHolder sHolder = sections.get(i);
            if (sHolder.section != null) {
                for (MenuItemPojo mItem : sHolder.section.getItems()) {

                    long itemId = mItem.getId();
                    CartItem cItem = null;
                    // Each item is matched to a cart entry by id with a linear scan; for example
                    // item id 7 with a cart entry of id 7 and qty 2 gets 2. No match, or null
                    // cartItems, sets the quantity to 0, so items no longer in the cart are
                    // cleared.
                    if (cartItems != null) {
                        for (CartItem newItem : cartItems) {
                            if (itemId == newItem.getId()) {
                                cItem = newItem;
                                break;
                            }
                        }
                    }
                    if (cItem != null) {
                        mItem.setCartQty(cItem.getQty());
                    } else {
                        mItem.setCartQty(0);
                    }
                }
                // Emits once after all items in the section are updated, so the subscribed row
                // recounts its total once; with no subscriber the emission is dropped.
                sHolder.changes.onNext(sHolder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View types follow getItemViewType: 0 is the header, 1 a section row, 2 the footer.
        if (viewType == 0) {
            MenuBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_daily_menu_header, parent, false);
            holder = new PromoBannerHeaderViewHolder(binding);
        } else if (viewType == 1) {
            SectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_daily_menu_horizontal_rv, parent, false);
            holder = new HorizontalItemsViewHolder(binding);
        } else if (viewType == 2) {
            MenuFilterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_daily_menu_footer, parent, false);
            holder = new BindingViewHolder<>(binding, parent.getContext());
        } else {
            throw new EvvidorException("Not supported view type: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {

            final PromoBannerHeaderViewHolder bannerHolder = (PromoBannerHeaderViewHolder) holder;
            bannerHolder.banners = banners;
            // No header listener is provided, so the pager adapter and its fragments receive null.
            bannerHolder.listener = null;
            // The pager stays hidden unless there is at least one banner.
            bannerHolder.binding.bannerPager.setVisibility(View.GONE);
            if (bannerHolder.banners != null && bannerHolder.banners.size() > 0) {
                // The holder's context must be a FragmentActivity, since its support fragment
                // manager hosts the banner fragments.
                PromoBannerPagerAdapter pagerAdapter = new PromoBannerPagerAdapter(((FragmentActivity) bannerHolder.context).getSupportFragmentManager(), bannerHolder.listener, bannerHolder.banners);
                bannerHolder.binding.bannerPager.setAdapter(pagerAdapter);
                bannerHolder.binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int page) {
                        // Records the shown page in currentPage, which AutoScrollConsumer reads on
                        // its next tick.
                        bannerHolder.currentPage = page;
                        bannerHolder.updateDots(page);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int page, float offset, int offsetPixels) {
                    }
                });
                // Width is the full screen width and height is 160dp, centered horizontally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bannerHolder.screenWidth, bannerHolder.maxWidth);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                bannerHolder.binding.bannerPager.setLayoutParams(params);
                bannerHolder.binding.bannerPager.setVisibility(View.VISIBLE);
                // Dots appear only with two or more banners; a single banner shows none.
                if (bannerHolder.banners.size() > 1) {
                    bannerHolder.binding.indicatorView.setVisibility(View.VISIBLE);
                    bannerHolder.updateDots(0);
                }
                if (bannerHolder.banners.size() > 1) {
                    // Any timer from an earlier bind of this holder is stopped first, so only one
                    // timer drives the pager.
                    if (bannerHolder.autoScroll != null && !bannerHolder.autoScroll.isDisposed()) {
                        bannerHolder.autoScroll.dispose();
                    }
                    // timer that pages through the banners automatically
                    io.reactivex.Observable<Long> ticks = io.reactivex.Observable.interval(1, TimeUnit.SECONDS, AppSchedulers.getMainScheduler());
                    AutoScrollConsumer onNext = new AutoScrollConsumer(bannerHolder);
                    Consumer onError = Functions.ON_ERROR_MISSING;
                    Action onComplete = Functions.EMPTY_ACTION;
                    Consumer onSubscribe = Functions.emptyConsumer();
                    ObjectHelper.requireNonNull(onNext, "onNext is null");
                    ObjectHelper.requireNonNull(onError, "onError is null");
                    ObjectHelper.requireNonNull(onComplete, "onComplete is null");
                    ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
                    // Equivalent to subscribing with only an onNext consumer: errors go to
                    // RxJava's global error handler and completion does nothing.
                    LambdaObserver observer = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
                    // Ticks arrive on the main scheduler, so the consumer can change the pager
                    // directly.
                    ticks.subscribe(observer);
                    // The observer doubles as the Disposable that onViewRecycled and the next bind
                    // use to stop the timer.
                    bannerHolder.autoScroll = observer;
                }
            }

        } else if (position > 0 && position < sections.size()) {
            final HorizontalItemsViewHolder sectionHolder = (HorizontalItemsViewHolder) holder;
            SectionHolder section = sections.get(position);
            MenuItemAdapter.MenuItemActionListener listener = menuListener;
            boolean linear = linearLayout;
            Context context = sectionHolder.binding.getRoot().getContext();
            // Stops updates for whichever section this holder showed before, so it reacts only to
            // the section bound now.
            sectionHolder.cartSubscription.dispose();
            // Linear mode uses edge margins and a horizontal list; grid mode uses half spacing
            // between cells in two vertical columns.
            if (linear) {
                sectionHolder.spacingDecoration.enabled = false;
                sectionHolder.marginDecoration.enabled = true;
                sectionHolder.binding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            } else {
                sectionHolder.marginDecoration.enabled = false;
                sectionHolder.spacingDecoration.enabled = true;
                sectionHolder.binding.horizontalRecycler.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            }
            SectionPojo sectionPojo = section.section;
            if (sectionPojo != null) {
                sectionHolder.binding.sectionTitle.setText(sectionPojo.getName());
                sectionHolder.binding.sectionDesc.setText(sectionPojo.getDescription());
                sectionHolder.itemsAdapter.listener = listener;
                MenuItemAdapter itemsAdapter = sectionHolder.itemsAdapter;
                itemsAdapter.items = sectionPojo.getItems();
                // Quantities are editable only in the linear layout.
                itemsAdapter.qtyEditable = linear;
                sectionHolder.itemsAdapter.notifyDataSetChanged();
                // Sets the counter right away, since the change stream carries no earlier value.
                sectionHolder.updateCartTotal(sectionPojo.getItems());
                // refresh the section's cart total whenever the section reports changes
                sectionHolder.cartSubscription = section.changes.map(SectionItemsMapper.INSTANCE).map(SectionPojo::getItems).subscribe(items -> {
                    sectionHolder.updateCartTotal(items);
                });
            }

        } else {

            // The last position falls here and is bound as the filter footer.
            final BindingViewHolder<MenuFilterBinding> footerHolder = (BindingViewHolder<MenuFilterBinding>) holder;
            footerHolder.binding.filterButton.setVisibility(View.VISIBLE);
            footerHolder.binding.filterButton.setOnClickListener(new FilterToggleClickListener(footerHolder));

            footerHolder.binding.promiseView.setListener(new PromiseHelpClickListener(footerHolder));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, while the header takes position 0 in place of section
        // index 0; for example 4 sections give 5 rows: header, sections 1 to 3, footer.
        return sections.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position > 0 && position < sections.size()) {
            return 1;
        } else return 2;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only the banner header owns a timer; disposing it stops auto-scroll while the row is off
        // screen.
        if (holder instanceof PromoBannerHeaderViewHolder) {
            PromoBannerHeaderViewHolder bannerHolder = (PromoBannerHeaderViewHolder) holder;
            if (bannerHolder.autoScroll != null && !bannerHolder.autoScroll.isDisposed()) {
                bannerHolder.autoScroll.dispose();
            }
        }
    }

}
