// Stand-in for SafeDK's logger (SafeDK ad-safety SDK): writes the message to logcat.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
