/*
 * Activity that loads the Intent's url into one WebView with JavaScript and DOM storage on, shows
 * the title extra, and lets the back key walk the page history before the screen closes.
 */
package com.by.yuquan.app.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * Shows the web page at the Intent's "url" (H5 pages of the app and outside links), titled by its
 * "title" extra.
 */
public class AutoWebViewActivity1 extends BaseActivity {
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autowebviewactivity_layout);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String title = getIntent().getStringExtra("title");
        // A missing extra is passed on as an empty title rather than null.
        setTitleName(title == null ? "" : title);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
