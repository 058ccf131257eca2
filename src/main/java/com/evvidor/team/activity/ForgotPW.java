/*
 * Shows the password-reset web page inside the app. onCreate checks connectivity, builds a toolbar
 * whose back button finishes the activity, shows a spinner, and configures a web view with
 * JavaScript and zoom enabled before loading the reset page. The nested client keeps every
 * navigation inside that view and hides the spinner when a page finishes loading.
 */
package com.evvidor.team.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.evvidor.team.R;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.views.KerningTextView;
import com.segment.analytics.Analytics;

public class ForgotPW extends MunchActivity
{

    /**
     * Kept as a field so the nested client can load followed URLs into the same view.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_pw);

        Analytics.with(this).screen("[Android]", "Forgot Password Screen");

        // Check if the internet is available or not
        if ( !NetworkStatus.isNetworkAvailable(this) && !isFinishing() ) {
            DialogUtils.showAlert((Context) this, getResources().getString(R.string.network_no_connection),
                    (DialogUtils.ConfirmDialogListener) null);
            // With no network, onCreate stops after the alert, so no header, web view or spinner
            // is set up. If the activity is already finishing, the check fails and setup
            // continues.
            return;
        }

        // Set header
        View header = ((ViewStub) findViewById(R.id.forgot_pw_header)).inflate();
        KerningTextView title = (KerningTextView) header.findViewById(R.id.toolbar_with_back_title);
        ImageButton close_btn = (ImageButton) header.findViewById(R.id.toolbar_back_btn);
        title.setText(getString(R.string.activity_reset_pw));
        applyTextStyle(title);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set Web View
        webView = (WebView) findViewById(R.id.forgot_pw_webview);

        // Show the progress dialog
        showSpinner(this);

        WebSettings ws = webView.getSettings();
        webView.setWebViewClient(new PasswordWebViewClient());
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);

        // Together with the wide viewport, the page is laid out at its own width and zoomed out to
        // fit the screen.
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);


        // Load the url
        webView.loadUrl("https://meals.example/users/password/new/");

    }

    public final class PasswordWebViewClient extends WebViewClient {

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every followed link, including redirects, is loaded into this same view. Returning
            // true tells the platform the app handled it, so no outside browser is opened.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This is the only place the spinner is hidden. Later pages also reach this point, but
            // the spinner is not shown again for them.
            hideSpinner();
        }
    }

}
