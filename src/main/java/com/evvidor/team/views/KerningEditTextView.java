/*
 * Edit field that applies its letter spacing divided by 10: natively on API 21 and up, and below
 * that with no-break spaces scaled by ScaleXSpan between characters. setText and setLetterSpacing
 * rebuild the spacing from the cached text. getText refreshes that cache from the field's current
 * contents, so edits are kept when the spacing is applied again.
 */
package com.evvidor.team.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

public class KerningEditTextView extends AppCompatEditText {

	/**
	 * Raw spacing, ten times the native em value; getLetterSpacing returns it unchanged.
	 */
	private float letterSpacing = 0f;
	private CharSequence text;

  public KerningEditTextView(Context context) {
    super(context);
  }

  public KerningEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KerningEditTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public float getLetterSpacing() {
    return this.letterSpacing;
  }

  @Override
  public void setLetterSpacing(float letterSpacing) {
    this.letterSpacing = letterSpacing;
    if (Build.VERSION.SDK_INT < 21)
      applyLetterSpacingSpans();
    else
      applyNativeLetterSpacing();
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    this.text = text;

    // Below API 21 the given type is ignored and the spaced copy is set as SPANNABLE.
    if (Build.VERSION.SDK_INT < 21)
      applyLetterSpacingSpans();
    else {
      super.setText(text, type);

      applyNativeLetterSpacing();
    }
  }

  /**
   * Each call refreshes the cache from the field. Below API 21 it strips every no-break space,
   * typed ones included, so a later re-spacing starts from the bare characters. The returned
   * Editable still contains the spaces.
   */
  @Override
  public Editable getText() {
    String current = super.getText().toString();
    this.text = Build.VERSION.SDK_INT < 21 ? current.replace("\u00A0", "") : current;
    return super.getText();
  }

  private void applyLetterSpacingSpans() {
    if (this == null || this.text == null)
      return;

    // E.g. "ab" becomes a, space, b, 3 characters long, with one span at index 1. Spacing 0 still
    // scales that space to 0.1 of its width.
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      builder.append(text.charAt(i));
      if (i + 1 < text.length())
        builder.append("\u00A0");
    }
    SpannableString finalText = new SpannableString(builder.toString());
    if (builder.toString().length() > 1)
      for (int i = 1; i < builder.toString().length(); i += 2)
        finalText.setSpan(new ScaleXSpan((letterSpacing + 1) / 10), i, i + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    super.setText(finalText, BufferType.SPANNABLE);
  }

  @TargetApi(21)
  private void applyNativeLetterSpacing() {
    // The native call takes em units: a stored 2 becomes 0.2 em.
    super.setLetterSpacing(this.letterSpacing / 10);
  }
}
