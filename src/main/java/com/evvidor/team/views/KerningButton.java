/*
 * Button that applies its letter spacing divided by 10. On API 21 and up it uses the native
 * setLetterSpacing. Below that it puts a no-break space between each pair of characters and scales
 * each space with a ScaleXSpan. The unspaced text is cached, so the spacing can be rebuilt
 * whenever the text or the spacing changes.
 */
package com.evvidor.team.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

public class KerningButton extends AppCompatButton {

	/**
	 * Raw spacing, ten times the native em value; getLetterSpacing returns this raw value.
	 */
	private float letterSpacing = 0f;
	/**
	 * Text as last given, without the inserted spaces; the span path builds from it.
	 */
	private CharSequence text;

	public KerningButton(Context context) {
		super(context);
	}

	public KerningButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KerningButton(Context context, AttributeSet attrs, int defStyle) {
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

		// Below API 21 only the spaced copy reaches super; the given type is ignored and the
		// result is always SPANNABLE.
		if (Build.VERSION.SDK_INT < 21)
			applyLetterSpacingSpans();
		else {
			super.setText(text, type);

			applyNativeLetterSpacing();
		}
	}

	@Override
	public CharSequence getText() {
		// Refreshes the cache from what is actually displayed when that text is not spaced.
		if (Build.VERSION.SDK_INT >= 21)
			this.text = super.getText();
		// Below API 21 the returned text includes the inserted no-break spaces.
		return super.getText();
	}

	private void applyLetterSpacingSpans() {
		// Returns without change until some text has been cached.
		if (this == null || this.text == null)
			return;

		// E.g. "ABC" becomes A, space, B, space, C, 5 characters long, with spans at indices 1 and
		// 3. Spacing 1.5 scales each space to (1.5+1)/10 = 0.25 of its width.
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
		// E.g. a stored 1.5 becomes 0.15 em natively.
		super.setLetterSpacing(this.letterSpacing / 10);
	}
}
