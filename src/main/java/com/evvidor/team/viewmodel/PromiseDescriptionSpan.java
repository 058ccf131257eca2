/*
 * Clickable text span that keeps the base link styling, recolours the text orange from the view
 * model's context, and forwards clicks to the listener when one is set.
 */
package com.evvidor.team.viewmodel;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvidor.team.R;

public final class PromiseDescriptionSpan extends ClickableSpan {

    final LinkViewModel viewModel;

    public PromiseDescriptionSpan(LinkViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(viewModel.context, R.color.evvidor_orange));
    }

    @Override
    public final void onClick(View view) {
        if (viewModel.listener != null) viewModel.listener.onLinkClick();
    }
}
