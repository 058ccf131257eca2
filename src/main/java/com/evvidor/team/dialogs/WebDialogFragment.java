/*
 * Shows a web page full-screen inside an alert dialog whose OK button dismisses it. The caller
 * sets url before showing. onCreateDialog inflates the layout, configures the WebView, loads the
 * url and hides the progress bar once a page finishes, and onStart styles the button and stretches
 * the window. The url is saved in the instance state and read back when the fragment is recreated
 * with a null url, so the same page reloads.
 */
package com.evvidor.team.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evvidor.team.R;
import com.evvidor.team.databinding.WebDialogBinding;

public final class WebDialogFragment extends DialogFragment {
    private WebDialogBinding binding;

    public String url;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Inflated without a parent because the root view is handed to the AlertDialog builder
        // below.
        binding = (WebDialogBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_web_view, null, false);

        WebSettings webSettings = binding.webView.getSettings();

        // Tints the spinner orange only when the progress bar has an indeterminate drawable.
        if (binding.progressBar.getIndeterminateDrawable() != null) {
            binding.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.evvidor_orange), PorterDuff.Mode.SRC_IN);
        }

        binding.webView.setWebViewClient(new ProgressWebViewClient(binding.progressBar));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // A url set by the caller takes precedence over the saved one.
        if (url == null && savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_URL);
        }
        binding.webView.loadUrl(url);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MunchDialogBase)
                .setPositiveButton("OK", new DismissClickListener(this));
        builder.setView(binding.getRoot());
        return builder.create();
    }

    /**
     * Inner class so it can reach binding. The progress bar is made visible at construction and
     * hidden on each finished page; it is not shown again for later pages.
     */
    public final class ProgressWebViewClient extends WebViewClient {

        private ProgressBar progressBar;

        public ProgressWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every followed link in the same WebView and returns true, so the system does
            // not hand the link to another app.
            binding.webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
                .setBackgroundColor(getResources().getColor(R.color.white));
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.evvidor_orange));

        // Done in onStart because the dialog has been shown by then, so its buttons and window
        // exist; the window is stretched to fill the screen.
        this.getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private static final String KEY_URL = "url";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreateDialog reads back.
        outState.putString(KEY_URL, url);
    }
}
