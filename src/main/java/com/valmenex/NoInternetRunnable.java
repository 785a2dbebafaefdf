/*
 * Runnable that compares a URL against the activity's blockedUrls list and, on the first
 * case-insensitive substring match, loads the bundled offline page into that activity's WebView.
 * It reaches both the list and the WebView through the MyBrowser holder's activity.
 */
package com.valmenex;

import com.app.picbucks.Activity.PIC_Web;
import com.app.picbucks.Utils.PIC_Common;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;

public final class NoInternetRunnable implements Runnable {
    public final PIC_Web.MyBrowser holder;
    public final String url;

    public NoInternetRunnable(PIC_Web.MyBrowser holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            // Shows the offline page when the URL matches one of the blocked entries
            if (!PIC_Common.isStringNullOrEmpty(url) && holder.activity.webView.getUrl() != null && !holder.activity.webView.getUrl().equals("file:///android_asset/no_internet.html")) {
                for (int index = 0; index < holder.activity.blockedUrls.size(); index++) {
                    // Both sides are lower-cased, so the entry "Promo" matches a URL containing
                    // "/PROMO/".
                    if (url.toLowerCase().contains(holder.activity.blockedUrls.get(index).toLowerCase())) {
                        AppLovinNetworkBridge.webviewLoadUrl(holder.activity.webView, "file:///android_asset/no_internet.html");
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null list entry, is printed and swallowed, and the current
            // page stays as it is.
            e.printStackTrace();
        }
    }
}
