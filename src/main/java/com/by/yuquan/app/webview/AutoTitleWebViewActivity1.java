/*
 * Web screen that first shows the title extra its parent sets, then replaces it with each title
 * the loaded page reports.
 */
package com.by.yuquan.app.webview;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web screen titled by the page's own title.
 */
public class AutoTitleWebViewActivity1 extends AutoWebViewActivity1 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, once webView exists.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitleName(title);
            }
        });
    }
}
