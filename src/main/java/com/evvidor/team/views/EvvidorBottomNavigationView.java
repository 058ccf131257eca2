/*
 * Bottom navigation bar that, after each measure pass, turns off the menu view's shifting mode
 * through reflection and sets a font on every item label. Reflection failures only write a log
 * line, and the font step still runs.
 */
package com.evvidor.team.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.internal.BaselineLayout;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvidor.team.R;

import java.lang.reflect.Field;

public class EvvidorBottomNavigationView extends BottomNavigationView {
  public EvvidorBottomNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The first child is taken to be the menu view, a ViewGroup whose children are all
    // BottomNavigationItemView; any other layout throws ClassCastException.
    ViewGroup menuView = (ViewGroup) getChildAt(0);
    try {
      // The private field is looked up by name on the menu view's runtime class. If it is missing
      // or cannot be written, measuring continues with the default mode.
      Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
      shiftingMode.setAccessible(true);
      shiftingMode.setBoolean(menuView, false);
      // This only resets the reflection access flag; the value written above stays.
      shiftingMode.setAccessible(false);
    } catch (NoSuchFieldException e) {
      Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
    } catch (IllegalAccessException e) {
      Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
    }
    for (int i = 0; i < menuView.getChildCount(); i++) {
      BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
      // Each item keeps the checked state of its menu item. Both of its label TextViews get the same font.
      item.setChecked(item.getItemData().isChecked());
      // The item's child at index 1 must be a BaselineLayout holding at least two TextViews, or
      // the cast or a null access throws.
      BaselineLayout layout = (BaselineLayout) item.getChildAt(1);
      TextView tv1 = (TextView) layout.getChildAt(0);
      TextView tv2 = (TextView) layout.getChildAt(1);
      // The font is resolved from resources again for each item on every measure pass.
      tv1.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.benton_book), Typeface.NORMAL);
      tv2.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.benton_book), Typeface.NORMAL);
    }
  }
}
