/*
 * Toggle button that applies its letter spacing divided by 10: natively on API 21 and up, and with
 * ScaleXSpan-scaled no-break spaces between characters below that. ToggleButton's own on/off label
 * changes go through setText, so they get the same spacing. The unspaced text is cached so the
 * spacing can be rebuilt when either the text or the spacing changes.
 */
package com.evvidor.team.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class KerningToggleButton extends ToggleButton {
	
	private float letterSpacing = 0f;
	private CharSequence text;
	
	public KerningToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KerningToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);			
	}

	public KerningToggleButton(Context context) {
		super(context);
	}
	
	/**
	 * Overrides TextView's method of the same signature even without the annotation; returns the
	 * raw stored value.
	 */
	public float getLetterSpacing() {
		return this.letterSpacing;
	}
	
	public void setLetterSpacing(float letterSpacing) {
		this.letterSpacing = letterSpacing;
		if (Build.VERSION.SDK_INT < 21)
			applyLetterSpacingSpans();
		else
			applyNativeLetterSpacing();
	}
	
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
	
	public CharSequence getText() {
		// Refreshes the cache from the displayed text when that text is not spaced.
		if (Build.VERSION.SDK_INT >= 21)
			this.text = super.getText();
		// Below API 21 the returned text includes the inserted no-break spaces.
		return super.getText();
	}
	
	private void applyLetterSpacingSpans() {
		if (this == null || this.text == null)
			return;
				
		// E.g. "OK" becomes O, space, K, with a span at index 1. Spacing 4 scales that space to
		// (4+1)/10 = 0.5 of its width.
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			builder.append(text.charAt(i));
			if (i + 1 < text.length())
				builder.append("\u00A0");
		}	
		SpannableString finalText = new SpannableString(builder.toString());
		if (builder.toString().length() > 1)
			for (int i = 1; i < builder.toString().length(); i += 2)
				finalText.setSpan(new ScaleXSpan((letterSpacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		super.setText(finalText, BufferType.SPANNABLE);
	}
	
	@TargetApi(21)
	private void applyNativeLetterSpacing() {
	    super.setLetterSpacing(this.letterSpacing / 10); // Scaled down by 10 for the native API (e.g. 1.5 spacing becomes 0.15)
	}
	
}
