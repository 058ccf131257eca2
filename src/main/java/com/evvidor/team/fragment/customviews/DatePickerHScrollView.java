/*
 * Horizontal scroll view that exposes the platform's private scroller, so DatePicker can start a
 * clamped scroll with a fixed duration itself. initScroller runs in each constructor, after the
 * superclass constructor.
 */
package com.evvidor.team.fragment.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class DatePickerHScrollView extends HorizontalScrollView {

    /**
     * Package-private so DatePicker can reach it; it stays null when reflection fails, and
     * DatePicker then falls back to smoothScrollBy.
     */
    OverScroller scroller;

    public DatePickerHScrollView(Context context) {
        super(context);
        initScroller();
    }

    public DatePickerHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public DatePickerHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller();
    }

    // Reads HorizontalScrollView's private mScroller by reflection
    private void initScroller(){
        try {
            Class<?> ownerClass = this.getClass();
            Class superClass;
            // The walk starts at the runtime class, so subclasses still reach the
            // HorizontalScrollView level; getDeclaredField only sees fields declared on that exact
            // class.
            while (true) {
                superClass = ownerClass.getSuperclass();
                if (superClass.getName().equals("android.widget.HorizontalScrollView")) {
                    break;
                }
                ownerClass = superClass;
            }
            Field mScrollerField = superClass.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            scroller = (OverScroller)mScrollerField.get(this);
        }catch (NoSuchFieldException e)    {
            e.printStackTrace();
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }catch (IllegalAccessException e)  {
            e.printStackTrace();
        }
    }
}
