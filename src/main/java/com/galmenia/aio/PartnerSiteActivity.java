/*
 * Base class for fixed-site screens. Each subclass passes its URL through a no-argument
 * constructor, which Android needs in order to create an activity, and onCreate shows that page
 * full-screen in a JavaScript-enabled WebView.
 */
package com.galmenia.aio;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public abstract class PartnerSiteActivity extends AppCompatActivity {
    private final String url;

    protected PartnerSiteActivity(String url) {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }
}
