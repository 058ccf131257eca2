/*
 * Compound view that inflates its layout with itself as parent, binds a LinkViewModel, and relays
 * that model's link callback to a PromiseActionListener set from outside. Header visibility and
 * icon size are set through fields of the view model, and notifyChange then makes the binding
 * redraw.
 */
package com.evvidor.team.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.EvvidorPromiseBinding;
import com.evvidor.team.viewmodel.LinkViewModel;

/**
 * The Evvidor promise: a header and a description whose link asks for support. The header can be
 * hidden, and the icon drawn large.
 */
public class EvvidorPromiseView extends LinearLayout {

    private final EvvidorPromiseBinding binding;
    private final LinkViewModel viewModel;
    private PromiseActionListener listener;

    public EvvidorPromiseView(Context context) {
        this(context, null);
    }

    public EvvidorPromiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = EvvidorPromiseBinding.inflate(LayoutInflater.from(context), this);
        // Without LinkMovementMethod, clickable spans in the description would not react to taps.
        binding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        viewModel = new LinkViewModel(context);
        // The link in the description forwards to whoever listens to this view.
        viewModel.listener = () -> {
            // A tap before setListener is called is dropped. The field is read at tap time, so the
            // listener can be replaced later.
            if (listener != null) {
                listener.onSupportClicked();
            }
        };
        binding.setViewModel(viewModel);
    }

    public void setListener(PromiseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the promise header above the description.
     */
    public void setHeader(boolean header) {
        viewModel.visible = header;
        viewModel.notifyChange();
    }

    public void setIsIconLarge(boolean large) {
        // The large-icon flag is stored in the model's clicked field.
        viewModel.clicked = large;
        viewModel.notifyChange();
    }

    public interface PromiseActionListener {
        void onSupportClicked();
    }
}
