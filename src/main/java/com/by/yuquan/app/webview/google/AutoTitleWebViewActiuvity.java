package com.by.yuquan.app.webview.google;

import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

/**
 * The web screen for outside pages (e.g. all reviews of a goods), titled by the page.
 */
public class AutoTitleWebViewActiuvity extends AutoTitleWebViewActivity1 {
}
