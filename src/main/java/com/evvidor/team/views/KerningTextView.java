/*
 * Text view that applies its letter spacing divided by 10: natively on API 21 and up, and with
 * ScaleXSpan-scaled no-break spaces between characters below that, except on API 16, where text is
 * set without spaces. getText returns the cached text as given, never the displayed copy.
 * setGravity and onMeasure retry once with plain text when the layout throws
 * IndexOutOfBoundsException.
 */
package com.evvidor.team.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

public class KerningTextView extends AppCompatTextView {

  /**
   * Raw spacing, ten times the native em value.
   */
  private float letterSpacing = 0f;
  /**
   * The text exactly as passed to setText; getText returns it.
   */
  private CharSequence text;

  public KerningTextView(Context context) {
    super(context);
  }

  public KerningTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KerningTextView(Context context, AttributeSet attrs, int defStyle) {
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

  /**
   * On IndexOutOfBoundsException the text is reset through super to the cached plain string, which
   * drops spans and inserted spaces, and the call runs once more; a second failure propagates.
   */
  @Override
  public void setGravity(int gravity) {
    try {
      super.setGravity(gravity);
    } catch (IndexOutOfBoundsException e) {
      super.setText(getText().toString(), BufferType.NORMAL);
      super.setGravity(gravity);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } catch (IndexOutOfBoundsException e) {
      // getText returns the cached unspaced text, so the retry measures it without the inserted
      // spaces.
      super.setText(getText().toString(), BufferType.NORMAL);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    this.text = text;

    if (Build.VERSION.SDK_INT < 21) {
      // On API 16 the text is set directly, without spacing spans. On failure it is replaced with
      // a plain string.
      if(Build.VERSION.SDK_INT == 16) {
        try {
          super.setText(text, type);
        } catch (IndexOutOfBoundsException e) {
          super.setText(text.toString(), type);
        }
      } else {
        applyLetterSpacingSpans();
      }
    } else {
      // Setting the text before the spacing keeps the order the other kerning views use.
      super.setText(text, type);

      applyNativeLetterSpacing();
    }
  }

  /**
   * Returns the text as last passed to setText, not what is displayed, so below API 21 callers
   * never see the inserted no-break spaces.
   */
  @Override
  public CharSequence getText() {
    return text;
  }

  private void applyLetterSpacingSpans() {
    if (this == null || this.text == null)
      return;

    // E.g. "Hi" becomes H, space, i, with one span at index 1. Spacing 0.5 scales that space to
    // (0.5+1)/10 = 0.15 of its width.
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
    // The native call takes em units: a stored 3 becomes 0.3 em.
    super.setLetterSpacing(this.letterSpacing / 10);
  }
}
