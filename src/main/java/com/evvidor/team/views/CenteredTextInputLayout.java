/*
 * Wraps one EditText in a FrameLayout and adds a small uppercase label above it that appears once
 * the field holds text. The constructors create and style the label from FloatLabeledEditText
 * attributes. The EditText arrives later through addView, which centers it vertically and attaches
 * a text watcher and a focus listener to it. The text watcher drives setShowHint, which animates
 * the label in or out and moves the EditText down by hintOffset. The focus listener dims a visible
 * label to 0.33 alpha when focus leaves and brings it back to full alpha when focus returns.
 */
package com.evvidor.team.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.evvidor.team.R;
import com.evvidor.team.utility.FontLoader;

/**
 * Customization of the FloatLabeledEditText layout: the label floats above the text when it is not
 * empty, and the Edittext sits vertically centered in the frame.
 */

public class CenteredTextInputLayout extends FrameLayout {

  /**
   * The floating label. setAttributes adds it from the constructor, so it becomes a child before
   * any children inflated from XML.
   */
  private KerningTextView hintView;
  /**
   * The single wrapped field. It stays null until an EditText child is added, and it is set only
   * once because a second EditText throws.
   */
  private KerningEditTextView editText;
  private Context context;
  /**
   * Pixels the EditText moves down while the label shows; 0 when the attribute is absent.
   */
  private int hintOffset;

  public CenteredTextInputLayout(Context context) {
    super(context);
    this.context = context;
    setAttributes(null);
  }

  public CenteredTextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    setAttributes(attrs);
  }

  public CenteredTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    setAttributes(attrs);
  }

  /**
   * Called from every constructor, with attrs possibly null, in which case obtainStyledAttributes
   * yields only the defaults given below.
   */
  private void setAttributes(AttributeSet attrs) {

    hintView = new KerningTextView(context);

    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FloatLabeledEditText);

    // Values are read by index within the FloatLabeledEditText styleable. Left padding defaults to
    // 2dp in pixels, e.g. 6 px on a screen with density 3.0.
    int paddingDefault = attributes.getDimensionPixelSize(3, 0);
    int paddingLeft = attributes.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources()
        .getDisplayMetrics()));
    int paddingTop = attributes.getDimensionPixelSize(7, 0);
    int paddingRight = attributes.getDimensionPixelSize(6, 0);
    int paddingBottom = attributes.getDimensionPixelSize(4, 0);
    Drawable labelBackground = attributes.getDrawable(0);
    boolean autoCenter = attributes.getBoolean(1, false);
    hintOffset = attributes.getDimensionPixelSize(2, 0);


    // A uniform padding of 0 counts as unset, so the four per-side values are used instead.
    if (paddingDefault != 0) hintView.setPadding(paddingDefault, paddingDefault, paddingDefault, paddingDefault);
    else hintView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    if (labelBackground != null) setHintBackground(labelBackground);

    // The text appearance is applied first, so the typeface, size and spacing set next override
    // it. The label starts invisible at alpha 0 until setShowHint reveals it.
    hintView.setTextAppearance(context, attributes.getResourceId(8, android.R.style.TextAppearance_Small));
    hintView.setVisibility(INVISIBLE);
    hintView.setAlpha(0.0F);
    hintView.setTypeface(FontLoader.getMediumTypeface(context));
    hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
    // KerningTextView divides this value by 10, so on API 21 and up the native spacing is 0.15.
    hintView.setLetterSpacing(1.5f);

    // With autoCenter the label is centered horizontally; otherwise default FrameLayout params
    // place it at the top-start.
    if (autoCenter) {
      LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      hintParams.gravity = Gravity.CENTER_HORIZONTAL;
      addView(hintView, hintParams);
    } else {
      addView(hintView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    // Recycled only after every attribute has been read; the TypedArray must not be used after
    // this.
    attributes.recycle();
  }

  /**
   * setBackground exists from Jelly Bean on; older versions fall back to setBackgroundDrawable.
   */
  @SuppressLint("NewApi")
  private void setHintBackground(Drawable labelBackground) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      hintView.setBackground(labelBackground);
    } else {
      hintView.setBackgroundDrawable(labelBackground);
    }
  }

  /**
   * ViewGroup's addView overloads, including those used by XML inflation, reach this method. An
   * EditText child gets new params with vertical-center gravity, which replace any gravity set in
   * the layout. It must be a KerningEditTextView, or the cast throws ClassCastException.
   */
  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (child instanceof EditText) {
      // A second EditText is rejected before any state changes, so the first one stays wired.
      if(editText != null){
        throw new IllegalArgumentException("Can only have one Edittext subview");
      }
      FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(params);
      lParams.gravity = Gravity.CENTER_VERTICAL;
      params = lParams;
      // Listeners are attached before super.addView, so they are already in place when the view is
      // attached.
      setEditText((KerningEditTextView) child);
    }

    super.addView(child, index, params);
  }

  /**
   * The EditText must have a hint, or the toString call below throws NullPointerException.
   */
  private void setEditText(KerningEditTextView edittext) {

    editText = edittext;
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //not needed
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //not needed
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Clearing the text hides the label, and any text shows it. setShowHint does nothing when
        // the label already matches.
        setShowHint(!TextUtils.isEmpty(editable));
      }
    });
    editText.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        // Only a visible label reacts. Gaining focus fades it from 0.33 to full alpha. Losing
        // focus snaps it to full alpha and then fades it to 0.33.
        if (b && hintView.getVisibility() == View.VISIBLE) {
          ObjectAnimator.ofFloat(hintView, "alpha", 0.33f, 1).start();
        } else if (hintView.getVisibility() == View.VISIBLE){
          hintView.setAlpha(1.0F);
          ObjectAnimator.ofFloat(hintView, "alpha", 1, 0.33f).start();
        }
      }
    });
    // The label mirrors the hint in uppercase, converted with the default locale.
    hintView.setText(editText.getHint().toString().toUpperCase());

    // Text that is already present makes the label visible at once, without running setShowHint.
    if (!TextUtils.isEmpty(editText.getText())) {
      hintView.setVisibility(VISIBLE);
    }
  }

  /**
   * Picks one of three cases from the label's current visibility and the wanted state: hide a
   * visible label, show a hidden one, or do nothing when they already match.
   */
  private void setShowHint(final boolean show) {
    final AnimatorSet listAnimation;
    ObjectAnimator cursor;
    ObjectAnimator alpha;
    ObjectAnimator offset;
    if (hintView.getVisibility() == View.VISIBLE && !show) {
      listAnimation = new AnimatorSet();
      // Hiding slides the label down by an eighth of its height in integer pixels while fading it
      // out, and moves the EditText from hintOffset back to 0; e.g. a 42 px label drops 5 px.
      cursor = ObjectAnimator.ofFloat(hintView, "translationY", 0, hintView.getHeight() / 8);
      alpha = ObjectAnimator.ofFloat(hintView, "alpha", 1, 0);
      offset = ObjectAnimator.ofFloat(editText, "translationY", hintOffset, 0);
      listAnimation.playTogether(cursor, alpha, offset);
    } else if (hintView.getVisibility() != View.VISIBLE && show) {
      listAnimation = new AnimatorSet();
      // Showing is the reverse. The label fades in to full alpha only when the EditText is
      // focused, and to 0.33 otherwise.
      cursor = ObjectAnimator.ofFloat(hintView, "translationY", hintView.getHeight() / 8, 0);
      offset = ObjectAnimator.ofFloat(editText, "translationY", 0, hintOffset);
      if(editText.isFocused()) {
        alpha = ObjectAnimator.ofFloat(hintView, "alpha", 0, 1);
      } else {
        alpha = ObjectAnimator.ofFloat(hintView, "alpha", 0, 0.33f);
      }
      listAnimation.playTogether(cursor, alpha, offset);
    } else {
      listAnimation = null;
    }

    if (listAnimation != null) {
      listAnimation.addListener(new AnimatorListenerAdapter() {

        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
          // The label is made visible at the start so the fade-in can be seen; the end listener
          // then fixes the final visibility and alpha from show.
          hintView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // Hiding ends as INVISIBLE rather than GONE, so the label keeps its space in the layout.
          hintView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
          hintView.setAlpha(show ? 1.0F : 0.0F);
        }

      });
      listAnimation.start();
    }
  }

  /**
   * Returns null until an EditText child has been added.
   */
  public EditText getEditText() {
    return editText;
  }

  /**
   * The EditText must already be added and the hint must be non-null. Both the field's hint and
   * the uppercase label are updated.
   */
  public void setHint(String hint) {
    editText.setHint(hint);
    hintView.setText(hint.toUpperCase());
  }

  public CharSequence getHint() {
    return hintView.getHint();
  }
}
