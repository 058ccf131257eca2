/*
 * Clickable text span that reports a click to the SignupViewModel listener's onTermsClicked when
 * one is set, and draws in a fixed color.
 */
package com.evvidor.team.viewmodel.intro;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class TermsClickableSpan extends ClickableSpan {
  final SignupViewModel viewModel;

  public TermsClickableSpan(SignupViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public final void onClick(View widget) {
    if (viewModel.listener != null) {
      viewModel.listener.onTermsClicked();
    }
  }

  @Override
  public final void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // Runs after super, which applies the link color and underline, so this color replaces the
    // link color while the underline stays.
    ds.setColor(Color.parseColor("#b9b9af"));
  }
}
