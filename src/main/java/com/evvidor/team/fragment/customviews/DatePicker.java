/*
 * Builds a horizontal strip of day cells from menu availability data, with one DayView per day
 * keyed by its date. setupScrollView must run before selectDate, because selection looks the cell
 * up in the map that setup fills. selectDate highlights one cell and notifies the listener. After
 * the next layout pass it scrolls the strip to center that cell, clamped to the scrollable range
 * when the reflected scroller is available.
 */
package com.evvidor.team.fragment.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.DatePickerBinding;
import com.evvidor.team.datamodel.menus.MenuAvailabilityData;
import com.evvidor.team.pojo.v7.DayPojo;
import com.evvidor.team.utility.DimensionUtils;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;

public class DatePicker extends LinearLayout {

    private DatePickerBinding binding;
    /**
     * Maps each date to its cell for selectDate; if two days share a date, the later cell replaces
     * the earlier one here while both stay in the container.
     */
    private Map<LocalDate, DayView> dayViews = new HashMap<>();

    private OnDatePickerListener dateListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DatePickerBinding.inflate(inflater, this);
    }

    public void setupScrollView(MenuAvailabilityData menuAvailabilityData){

        // Clearing both the map and the container lets the strip be rebuilt on new data without
        // duplicate cells.
        dayViews.clear();
        binding.datePickerItemContainer.removeAllViews();

        // One params object is shared by every cell: a fixed width from the dimension resource and
        // the full height of the strip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.date_picker_width), LayoutParams.MATCH_PARENT);

        for(DayPojo day : menuAvailabilityData.menuAvailabilityPojo.getDays()){
            LocalDate date = day.getParsedDate();

            DayView dayView = new DayView(getContext());
            dayViews.put(date, dayView);
            dayView.setLayoutParams(params);
            dayView.setOrientation(LinearLayout.VERTICAL);
            dayView.setGravity(Gravity.CENTER);

            dayView.setDate(date);

            // Only open days get a click listener; closed days are greyed, and the closed flag is
            // kept so deselecting restores the grey.
            if(!day.is_closed()){
                dayView.setOnClickListener(new DatePickerClickListener(this, menuAvailabilityData));
            } else {
                dayView.closed = true;
                dayView.applyClosedColors();
            }

            binding.datePickerItemContainer.addView(dayView);
        }
    }

    public final void selectDate(LocalDate date) {

        final int screenWidth = DimensionUtils.getScreenWidth(getContext());

        final DayView selected = dayViews.get(date);

        // Resetting every cell first leaves only the chosen cell highlighted.
        for(DayView dayView : dayViews.values()){
            dayView.setSelectedBg(false);
        }

        selected.setSelectedBg(true);

        ViewTreeObserver vto = selected.getViewTreeObserver();
        // Cell position and width are only reliable after layout, so the scroll waits for the next
        // global layout, and the listener removes itself so it runs once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                selected.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DatePickerHScrollView hsv = binding.datePickerScrollView;

                // Scroll so the selected day ends up centered on screen
                int x = (int)selected.getX() - screenWidth/2 + selected.getWidth()/2 - hsv.getScrollX();
                int y = 0 - hsv.getScrollY();
                if (hsv.scroller == null){
                    hsv.smoothScrollBy(x, y);
                } else {

                    if (hsv.getChildCount() == 0) {
                        return;
                    }

                    // Example with no padding: a cell at x=600 and width 100, screen 1080 and
                    // scrollX 0 gives x = 600 - 540 + 50 = 110. With a 1080 viewport and 2000-wide
                    // content, maxX = 920, so the target stays 110 and the view animates 110 px
                    // over 500 ms.
                    int width = hsv.getWidth() - hsv.getPaddingRight() - hsv.getPaddingLeft();
                    int dx = x;

                    int right1 = hsv.getChildAt(0).getWidth();
                    int maxX = Math.max(0, right1 - width);
                    int scrollX = hsv.getScrollX();
                    // startScroll does not clamp the way smoothScrollBy does, so the target is
                    // bounded to 0..maxX here.
                    x = Math.max(0, Math.min(scrollX + dx, maxX));

                    hsv.scroller.startScroll(hsv.getScrollX(), hsv.getScrollY(), x - scrollX, 0, 500);
                    // Invalidating forces a redraw so the scroller's animation is drawn.
                    hsv.invalidate();
                }
            }
        });

        // The listener fires right away, before the deferred scroll runs.
        if(dateListener != null){
            dateListener.onDateSelected(date);
        }
    }

    public void setOnDatePickerListener(OnDatePickerListener listener){
        this.dateListener = listener;
    }

    public interface OnDatePickerListener{
        void onDateSelected(LocalDate date);
    }
}
