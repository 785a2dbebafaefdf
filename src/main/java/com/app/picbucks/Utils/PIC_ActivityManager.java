/*
 * Keeps three shared-preference values in step, totalOpen, todayOpen and lastOpenDate, and changes
 * all three in one onStateChanged call per ON_START. todayOpen only means something next to
 * lastOpenDate, so the stored date is read before it is overwritten.
 */
package com.app.picbucks.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Counts the app's opens from the process lifecycle; its activity callbacks do nothing. Each time
 * the app comes to the foreground it counts one open in totalOpen and in todayOpen, which starts
 * again at 1 on a new day; every request sends both.
 */
public class PIC_ActivityManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Every other event, such as ON_RESUME or ON_STOP, returns here, so each start is counted
        // once.
        if (event != Lifecycle.Event.ON_START) {
            return;
        }
        PIC_SharedPrefs prefs = PIC_SharedPrefs.getInstance();
        String today = PIC_Common.getCurrentDate();
        prefs.putInt("totalOpen", prefs.getInt("totalOpen") + 1);
        // With the same stored date, todayOpen 3 on "2026-12-15" becomes 4; any other or missing
        // date restarts it at 1.
        prefs.putInt("todayOpen", today.equals(prefs.getString("lastOpenDate")) ? prefs.getInt("todayOpen") + 1 : 1);
        // Written last: storing today first would make the comparison above always match.
        prefs.putString("lastOpenDate", today);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
