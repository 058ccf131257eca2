/*
 * Wraps another RecyclerView adapter and inserts extra step rows at chosen positions. A header at
 * position 0 binds an order-placed title, and any other header binds a share card. insertHeaders
 * records each StepItem in a SparseArray, keyed by its shifted position. Every adapter method
 * first calls isHeaderPosition: headers are handled here, and other positions are mapped through
 * toAdapterPosition to the wrapped adapter. insertHeaders must run before the adapter is queried,
 * because it creates positionedItems.
 */
package com.evvidor.team.adapter.shipping;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.databinding.ShippingCardBinding;
import com.evvidor.team.databinding.ShippingTitleBinding;
import com.evvidor.team.viewmodel.shipping.OrderPlacedViewModel;
import com.evvidor.team.viewmodel.shipping.ShareWithFriendsViewModel;

import java.util.Arrays;
import java.util.Comparator;

public final class ShippingStepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private android.support.v7.widget.RecyclerView.Adapter wrappedAdapter;
    private String orderText;
    private Context context;

    /**
     * The key is the header's position in this adapter. SparseArray keeps its keys sorted, which
     * toAdapterPosition relies on when it walks valueAt in order.
     */
    private SparseArray<StepItem> positionedItems;


    public ShippingStepsAdapter(RecyclerView.Adapter adapter, String orderText, Context context) {
        this.wrappedAdapter = adapter;
        this.orderText = orderText;
        this.context = context;
    }

    /**
     * Sorts the items by position, then shifts each one by the number of headers before it so that
     * it names a slot in the combined list. Example: positions 0 and 1 become 0 and 2, since the
     * first header pushes later rows down by one.
     */
    public final void insertHeaders(StepItem[] items) {
        if (positionedItems == null) {
            positionedItems = new SparseArray<>();
        }

        Arrays.sort(items, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                StepItem iOne = (StepItem) o1;
                StepItem iTwo = (StepItem) o2;
                if (iOne.position == iTwo.position) return 0;
                if (iOne.position < iTwo.position) return -1;
                return 1;
            }
        });

        int shift = 1;
        int position = 1;
        for (StepItem item : items) {
            item.shiftedPosition = item.position + shift - 1;

            positionedItems.append(item.shiftedPosition, item);

            notifyItemChanged(position);
            position ++;
            shift += 1;
        }
    }

    @Override
    public final int getItemCount() {
        // Total rows are the wrapped rows plus one per inserted header.
        return wrappedAdapter.getItemCount() + positionedItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            if (position == 0) return 0;
            if (position == 2) return 1;
            return position;
        }
        // Wrapped view types are offset by 2 to leave room for the two header types.
        return 2 + wrappedAdapter.getItemViewType(toAdapterPosition(position));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ShippingTitleBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_shipping_management_order_placed, parent, false);
            return new OrderPlacedViewHolder(titleBinding);
        } else if (viewType == 1) {
            ShippingCardBinding shareBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_shipping_management_share_with_friends, parent, false);
            return new ShareWithFriendsViewHolder(shareBinding, context);
        }
        return this.wrappedAdapter.onCreateViewHolder(parent, viewType - 2);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            if (position == 0) {
                OrderPlacedViewHolder vh = (OrderPlacedViewHolder) holder;
                vh.binding.setViewModel(new OrderPlacedViewModel(orderText, context));
            } else {
                ShareWithFriendsViewHolder vh = (ShareWithFriendsViewHolder) holder;
                ShareWithFriendsViewModel viewModel = new ShareWithFriendsViewModel(vh.context);
                viewModel.listener = vh;
                vh.binding.setViewModel(viewModel);
            }
        } else {
            this.wrappedAdapter.onBindViewHolder(holder, toAdapterPosition(position));
        }
    }


        @Override
    public final long getItemId(int position) {
        if (isHeaderPosition(position)) {
            // Header ids count down from Integer.MAX_VALUE by the header's index: the first header
            // gets MAX_VALUE, the second MAX_VALUE - 1.
            return Integer.MAX_VALUE - positionedItems.indexOfKey(position);
            } else {
            return this.wrappedAdapter.getItemId(toAdapterPosition(position));
        }
    }

    private boolean isHeaderPosition(int position) {
        return positionedItems.get(position) != null;
    }

    // Maps a position in this adapter to the wrapped adapter's position by skipping inserted headers.
    private int toAdapterPosition(int position) {
        if (isHeaderPosition(position)) {
            return RecyclerView.NO_POSITION;
        }
        int offset = 0;
        // Subtracts one for each header at or before the position. Example: with headers at 0 and
        // 2, position 3 passes two headers and maps to wrapped position 1.
        for (int positionedItemIndex = 0; positionedItemIndex < positionedItems.size() && positionedItems.valueAt(positionedItemIndex).shiftedPosition <= position; positionedItemIndex++) {
            offset--;
        }
        return position + offset;
    }


    /**
     * position is where the caller places the header before shifting, and shiftedPosition is its
     * final slot in this adapter, computed by insertHeaders.
     */
    public static final class StepItem {
        int position;
        int shiftedPosition;
        public StepItem(int pos) {
            this.position = pos;
        }
    }

    public static final class OrderPlacedViewHolder extends RecyclerView.ViewHolder {

        private ShippingTitleBinding binding;

        public OrderPlacedViewHolder(ShippingTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * On each bind it becomes the ShareWithFriendsViewModel's listener, and its context comes from
     * the adapter.
     */
    public static final class ShareWithFriendsViewHolder extends RecyclerView.ViewHolder implements ShareWithFriendsViewModel.ShareWithFriendsListener {

        private ShippingCardBinding binding;
        private Context context;

        public ShareWithFriendsViewHolder(ShippingCardBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }
    }
}
