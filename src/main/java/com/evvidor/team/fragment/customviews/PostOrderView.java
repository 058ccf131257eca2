/*
 * Order-status banner that shows the current fulfillment track and redraws whenever
 * FulfillmentData notifies its observers. It reads the track once at construction and again on
 * each update. It registers as an observer only while attached to a window. Button clicks are
 * relayed through PostOrderClickListener to the optional listener set here.
 */
package com.evvidor.team.fragment.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.PostOrderBinding;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.pojo.FulfillmentTrackPojo;
import com.evvidor.team.utility.FontLoader;

import java.util.Observable;
import java.util.Observer;

public class PostOrderView extends LinearLayout implements Observer{

    private PostOrderBinding binding;
    private FulfillmentTrackPojo trackPojo;
    /**
     * Package-private so PostOrderClickListener can read it; null means clicks do nothing.
     */
    OnPostOrderButtonListener clickListener;

    public PostOrderView(Context context) {
        this(context, null);
    }

    public PostOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = PostOrderBinding.inflate(inflater, this);

        // Rendering at construction covers a track that already exists before any notification
        // arrives.
        trackPojo = FulfillmentData.getTrack();
        updateStatus();

        binding.postOrderStatus.setTypeface(FontLoader.getCondBoldTypeface(context));
        binding.viewDetailsText.setTypeface(FontLoader.getBookTypeface(context));
        binding.orderButton.setOnClickListener(new PostOrderClickListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Tying registration to attach and detach means a detached view gets no updates and the
        // observable holds no reference to it.
        FulfillmentData.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FulfillmentData.getInstance().deleteObserver(this);
    }

    private void updateStatus(){
        // With no track yet, the layout defaults stay in place.
        if(trackPojo == null) return;

        String status = trackPojo.getStatus().getCode();

        // Only three codes are handled; any other code leaves the previous text and button
        // background unchanged. The button is orange for processing and on the way, and green once
        // delivered.
        switch (status) {
            case "processing":
                binding.postOrderStatus.setText(getResources().getString(R.string.order_track_processing));
                binding.orderButton.setBackgroundResource(R.drawable.selector_evvidor_orange);
                break;
            case "on_way":
                binding.postOrderStatus.setText(getResources().getString(R.string.order_track_on_way));
                binding.orderButton.setBackgroundResource(R.drawable.selector_evvidor_orange);
                break;
            case "delivered":
                binding.postOrderStatus.setText(getResources().getString(R.string.order_track_delivered));
                binding.orderButton.setBackgroundResource(R.drawable.selector_evvidor_green);
                break;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if(observable instanceof FulfillmentData){
            // The update payload is ignored; the current track is read again from FulfillmentData.
            trackPojo = FulfillmentData.getTrack();
            updateStatus();
        }
    }

    public void setOnPostOrderBtnClickListener(OnPostOrderButtonListener listener){
        this.clickListener = listener;
    }

    public interface OnPostOrderButtonListener {
        void onButtonClick();
    }
}
