/*
 * Static setters that put a colour mode on a Configuration and turn off Safe Browsing in WebView
 * settings.
 */
package com.valmenex;

import android.content.res.Configuration;
import android.webkit.WebSettings;

public abstract class WebConfigUtils {
    public static void setColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }

    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }
}
