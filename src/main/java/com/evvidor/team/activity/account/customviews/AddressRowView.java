/*
 * One swipeable address row. Every touch first passes through a gesture detector. A leftward drag
 * of more than 50 px on a non-default address starts swipeAnimator, which
 * WeightAnimatorUpdateListener turns into layout weights. It also schedules a reverse after five
 * seconds on the main scheduler. The delete, cancel and confirm clicks are handled by small helper
 * classes that read this view's package-private fields. setData must run before any touch or
 * click, since those paths read model.
 */
package com.evvidor.team.activity.account.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.AddressRowBinding;
import com.evvidor.team.activity.account.address.AddressBookModel;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.viewmodel.account.AddressBookRemoveViewModel;
import com.evvidor.team.viewmodel.account.AddressBookViewState;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public final class AddressRowView extends LinearLayout
        implements AddressRowTagContainer.TagContainerListener,
        AddressBookRemoveViewModel.RemoveAddressAction {

    /**
     * Package-private so the helper click listeners and the consumer can read it. It may be null,
     * and every call on it checks for that.
     */
    AddressRowListener listener;

    AddressBookModel model;

    AddressRowBinding binding;
    /**
     * The animated value becomes the address part's weight, from 0 to 0.2 over 300 ms. reverse()
     * on it collapses the swipe.
     */
    ValueAnimator swipeAnimator =
            ValueAnimator.ofFloat(0F, 0.2F).setDuration(300);
    private GestureDetectorCompat gestureDetector;
    /**
     * Replaced on each swipe. RevealActionsClickListener disposes the current one, which cancels a
     * pending timer so it cannot collapse the row while the delete question is shown.
     */
    Disposable autoCollapseSubscription =
            Disposables.fromAction(Functions.EMPTY_ACTION); // empty placeholder, so it can be disposed without a null check

    public AddressRowView(Context context) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = AddressRowBinding.inflate(layoutInflater, this);

        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent motionEvent, float distanceX, float distanceY) {
                // e1 is the drag start, so a positive difference means a move to the left.
                // Starting at x=300 and now at 240 gives 60 > 50, which starts the swipe.
                // isStarted stops a running animation from being restarted or given a second
                // timer.
                if ((e1.getX() - motionEvent.getX() > 50) && !swipeAnimator.isStarted() && !model.address.getDefault()) {
                    swipeAnimator.start();

                    // collapse the row again after a few seconds
                    autoCollapseSubscription =
                            io.reactivex.Flowable.timer(5L,
                                    TimeUnit.SECONDS)
                                    .observeOn(AppSchedulers.getMainScheduler())
                                    .subscribe(new ReverseAnimationConsumer(AddressRowView.this));
                }

                return true;
            }
        });

        swipeAnimator.addUpdateListener(new WeightAnimatorUpdateListener(this));

        binding.deleteContainer.setOnClickListener(new RevealActionsClickListener(this));

        binding.cancelButton.setOnClickListener(new HideActionsClickListener(this));

        binding.confirmButton.setOnClickListener(new ServiceTypeClickListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is fed before children dispatch, so it sees drags that begin on clickable
        // children too.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setData(AddressBookModel addressBookModel) {
        this.model = addressBookModel;

        AddressBookRemoveViewModel addressBookRemoveViewModel = new AddressBookRemoveViewModel(
                addressBookModel);
        addressBookRemoveViewModel.actions = this;
        binding.setViewModel(addressBookRemoveViewModel);

        AddressRowTagContainer tagContainer = binding.tagContainer;
        tagContainer.setData(addressBookModel);
        tagContainer.setAddressRowTagContainerListener(this);
    }

    @Override
    public void onAddressClick() {
        // Clicks while the swipe animation is running are ignored, so the drag that started it
        // does not also select a shipping method.
        if (listener != null && !swipeAnimator.isStarted()) {
            // Each of the three service types is turned into its method string and sent with the
            // model's index. For any other value no call is made.
            switch (model.serviceType) {
                case RTC:
                    listener.onShippingSelected("rtc_shipping", model.index);
                    break;
                case RTE:
                    listener.onShippingSelected("rte_shipping", model.index);
                    break;
                case SAME_DAY:
                    listener.onShippingSelected("sameday", model.index);
                    break;
            }
        }
    }

    /**
     * A tag-area default click selects the address by its id.
     */
    @Override
    public void onDefaultClicked() {
        if (listener != null) {
            listener.onAddressSelected(model.address.getId());
        }
    }

    /**
     * A tag-area regulars click passes on both the service type and the address id.
     */
    @Override
    public void onRegularsClicked() {
        if (listener != null) {
            listener.onServiceTypeSelected(model.serviceType, model.address.getId());
        }
    }

    public void setAddressRowListener(AddressRowListener listener) {
        this.listener = listener;
    }

    public interface AddressRowListener {
        void onAddressSelected(int id);

        void onServiceTypeSelected(AddressBookViewState.ServiceType serviceType, int addressId);

        void onShippingSelected(String method, int index);

        void onServiceTypeChanged(AddressBookViewState.ServiceType serviceType, int addressId);
    }
}
