// Stand-in for SafeDK's AppLovin network bridge (SafeDK ad-safety SDK): loads the URL into the WebView,
// without SafeDK's monitoring.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

public class AppLovinNetworkBridge {

    public static void webviewLoadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
