/*
 * Clickable text span that underlines its text, colours it from a colour resource through the view
 * model's context, and forwards clicks to the listener when one is set.
 */
package com.evvidor.team.viewmodel;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvidor.team.R;

public final class ShippingLinkSpan extends ClickableSpan {

    final ShippingViewModel viewModel;

    public ShippingLinkSpan(ShippingViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(viewModel.context.getResources().getColor(R.color.selector_evvidor_orange_text));
        ds.setUnderlineText(true);
    }

    @Override
    public final void onClick(View view) {
        if (viewModel.listener != null) viewModel.listener.onLinkClick();
    }
}
