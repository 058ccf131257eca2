/*
 * Wraps another RecyclerView adapter and inserts extra rows at the raw positions kept in
 * bannerPositions: position 0 shows a swipeable banner pager and every other banner position shows
 * a header. getItemViewType, onCreateViewHolder, onBindViewHolder and getItemId each first ask
 * isBannerPosition. Other positions go to the wrapped adapter after toAdapterPosition removes the
 * banners before them, and their view types are shifted up by VIEW_DISHES_OFFSET on the way out
 * and back down on the way in. setBannerItems must be called before the RecyclerView queries the
 * adapter, because bannerPositions is only created there.
 */
package com.evvidor.team.adapter.shipping;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.databinding.ShippingBannerBinding;
import com.evvidor.team.databinding.ShippingHeaderBinding;
import com.evvidor.team.pojo.ShippingOptionsPojo;
import com.evvidor.team.viewmodel.shipping.ActionViewModel;

import java.util.Arrays;
import java.util.Comparator;

public final class ShippingAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Banner view types; wrapped types are raised by VIEW_DISHES_OFFSET, so wrapped types of 0 or
     * more never collide with these two.
     */
    private static final int VIEW_BANNER_PAGE = 0;
    private static final int VIEW_HEADER = 1;
    private static final int VIEW_DISHES_OFFSET = 2;

    private static final int INVALID_POSITION = -1;

    /**
     * sortIndex orders the banners and decides where each lands; position is the raw adapter
     * position, which setBannerItems fills in.
     */
    public static final class BannerItem {
        public int sortIndex = 0;
        public int position;
    }

    /**
     * Keyed by raw adapter position; SparseArray keeps its keys ascending, which the early break
     * in toAdapterPosition relies on.
     */
    public SparseArray<BannerItem> bannerPositions;

    private RecyclerView.Adapter wrappedAdapter;
    private Context context;
    private FragmentManager fragmentManager;
    private ShippingOptionsPojo options;

    /**
     * Handed to each banner holder in onCreateViewHolder, so it must be set before holders are
     * created; changing it later does not reach holders that already exist.
     */
    public OnboardingBannerHolder.OnboardingBannerListener bannerListener;

    public ShippingAdapter2(Context context, FragmentManager fragmentManager,
                            RecyclerView.Adapter wrappedAdapter, ShippingOptionsPojo options) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.wrappedAdapter = wrappedAdapter;
        this.options = options;
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(ShippingHeaderBinding binding) {
            super(binding.getRoot());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == VIEW_BANNER_PAGE) {
            ShippingBannerBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.adapter_shipping_onboarding_banner, parent, false);

            OnboardingBannerHolder holder = new OnboardingBannerHolder(binding, fragmentManager, options, context);
            holder.listener = bannerListener;
            return holder;
        } else if(viewType == VIEW_HEADER) {
            ShippingHeaderBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.adapter_shipping_onboarding_dish_header, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(binding);
            return holder;
        } else {
            // any item type in wrapped adapter
            return wrappedAdapter.onCreateViewHolder(parent, viewType - VIEW_DISHES_OFFSET);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int rawPosition) {

        if(isBannerPosition(rawPosition)) {
            // Only the banner at position 0 is bound; header rows at other banner positions are
            // left as inflated.
            if(rawPosition == 0) {
                // The cast holds because getItemViewType gives position 0 the banner type whenever
                // position 0 is a banner.
                OnboardingBannerHolder bannerHolder = ((OnboardingBannerHolder)holder);

                ActionViewModel actionViewModel = new ActionViewModel(bannerHolder);
                bannerHolder.binding.setViewModel(actionViewModel);

                bannerHolder.pages =
                        bannerHolder.context.getResources().getStringArray(R.array.shipping_onboarding_banner_list);

                // Each bind builds a new pager adapter from the page strings and the options'
                // video URL.
                ShippingPagerAdapter adapter =
                        new ShippingPagerAdapter(bannerHolder.fragmentManager,
                                bannerHolder.pages,
                                bannerHolder.options.getVideo_url());
                bannerHolder.binding.bannerPager.setAdapter(adapter);
                // setOnPageChangeListener keeps a single listener, so rebinding replaces the old
                // one instead of adding another; selecting a page moves the dots.
                bannerHolder.binding.bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        bannerHolder.updateDots(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The dots start at page 0 to match the first page of the new adapter.
                bannerHolder.updateDots(0);
            }
        } else {
            // real position is the position without banners
            wrappedAdapter.onBindViewHolder(holder, toAdapterPosition(rawPosition));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(isBannerPosition(position)) {
            if(position == 0) {
                return VIEW_BANNER_PAGE;
            } else if(position == 1) {
                return VIEW_HEADER;
            } else {
                // Banner positions past 1 use the header type, so onCreateViewHolder never sends
                // them to the wrapped adapter.
                return VIEW_HEADER;
            }
        } else {
            // Example: wrapped type 0 is reported as 2, and onCreateViewHolder subtracts 2 before
            // asking the wrapped adapter to create it.
            return wrappedAdapter.getItemViewType(toAdapterPosition(position)) + VIEW_DISHES_OFFSET;
        }
    }

    /**
     * Sorts the items by sortIndex and adds each to bannerPositions at its sortIndex plus the
     * number of items placed before it in this call. Example: sortIndex values 0 and 0 give
     * positions 0 and 1, so wrapped item 0 shows at raw position 2; values 0 and 3 give positions
     * 0 and 4. A second call adds to the existing entries, and an equal key replaces the earlier
     * item.
     */
    public void setBannerItems(BannerItem[] items) {

        if(bannerPositions == null) {
            bannerPositions = new SparseArray<>();
        }

        int hardcodedBannerItems = 1;

        // Arrays.sort on objects is stable, so items with equal sortIndex keep their input order.
        Arrays.sort(items, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        BannerItem i1 = (BannerItem)lhs;
                        BannerItem i2 = (BannerItem)rhs;

                        if(i1.sortIndex == i2.sortIndex) {
                            return 0;
                        }
                        else if(i1.sortIndex < i2.sortIndex) {
                            return -1;
                        }
                        else {
                            return 1;
                        }
                    }
                });
        int added = 0;
        // Change notifications go to positions 1, 2 and so on, one per item, independent of the
        // position the item is placed at.
        int currentPosition = hardcodedBannerItems;
        for(BannerItem item: items) {

            // each earlier banner shifts this one to the right
            item.position = item.sortIndex + added;
            bannerPositions.append(item.position, item);
            notifyItemChanged(currentPosition);

            currentPosition += 1;
            added += 1;
        }
    }

    // subtracts the banners at or before the given position
    private int toAdapterPosition(int bannerPosition) {

        // A banner row has no wrapped position, so INVALID_POSITION (-1) is returned.
        if(isBannerPosition(bannerPosition)) {
            return INVALID_POSITION;
        }
        else {
            // Counts the banners whose keys are at or below the position; keys ascend, so the loop
            // stops at the first larger one. Example: banners at 0 and 1 with raw position 5 give
            // 5 - 2 = 3.
            int adjust = 0;
            for (int i = 0; i < bannerPositions.size(); i++) {
                BannerItem item = bannerPositions.valueAt(i);
                if(item.position <= bannerPosition)
                    adjust -= 1;
                else {
                    break;
                }
            }

            int adapterPosition = bannerPosition + adjust;
            return adapterPosition;
        }
    }

    /**
     * Reads bannerPositions, so setBannerItems must have run first.
     */
    public boolean isBannerPosition(int position) {
        return (bannerPositions.get(position) != null);
    }

    @Override
    public long getItemId(int position) {
        if(isBannerPosition(position)) {
            // Banner ids count down from Integer.MAX_VALUE by their index in bannerPositions: the
            // first banner gets 2147483647, the second 2147483646.
            return Integer.MAX_VALUE - bannerPositions.indexOfKey(position);
        } else {
            return wrappedAdapter.getItemId(toAdapterPosition(position));
        }
    }

    @Override
    public int getItemCount() {

        // Total rows are the wrapped rows plus one per banner.
        return wrappedAdapter.getItemCount() + bannerPositions.size();
    }
}
