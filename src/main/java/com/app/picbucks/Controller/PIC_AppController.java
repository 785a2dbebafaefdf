/*
 * Application class that runs once per process. It loads the native library "picbucks" when the
 * class loads and wires app-wide services in onCreate. Those services are activity and process
 * lifecycle tracking, Firebase topic subscriptions, the stored app version and OneSignal
 * notification handling. The class also offers two offerwall launchers, for Pubscale and ValmeNex.
 * Each launcher destroys any earlier session, initialises the wall for either the logged-in user
 * ID or a random guest ID, and opens it once init succeeds.
 */
package com.app.picbucks.Controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.multidex.MultiDex;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.picbucks.Activity.PIC_MainScreen;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_ActivityManager;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;
import com.valmenex.ValmeNex;
import com.valmenex.CommonHelpers;
import com.pubscale.sdkone.offerwall.OfferWall;
import com.pubscale.sdkone.offerwall.OfferWallConfig;
import com.pubscale.sdkone.offerwall.models.OfferWallInitListener;
import com.pubscale.sdkone.offerwall.models.OfferWallListener;
import com.pubscale.sdkone.offerwall.models.Reward;
import com.pubscale.sdkone.offerwall.models.errors.InitError;
import com.pubscale.sdkone.offerwall.models.errors.MissingConfigException;

public class PIC_AppController extends Application {
    /**
     * Set in onCreate; initOfferWall passes it as the config context, so onCreate must have run
     * first.
     */
    public static PIC_AppController instance;

    public final void initOfferWall(Activity activity) throws MissingConfigException {
        // A guest gets a fresh random ID each time, e.g. "GU_48213", so one guest's sessions are
        // not linked; a logged-in user gets the stored userId.
        String uniqueId = "GU_" + PIC_Common.getRandomNumber(1, 1000000);
        if (CommonHelpers.getPrefFlag("isLogin")) {
            uniqueId = PIC_SharedPrefs.getInstance().getString("userId");
        }
        // A 600x300 bitmap filled with the primary colour becomes the loader background, with the
        // logo drawn on top as the foreground.
        Bitmap backgroundBitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        canvas.drawColor(getColor(R.color.colorPrimary));
        Bitmap foregroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
        OfferWallConfig offerWallConfig = new OfferWallConfig.Builder(instance, "YOUR_PUBSCALE_APP_ID")
                .setUniqueId(uniqueId)
                .setLoaderBackgroundBitmap(backgroundBitmap)
                .setLoaderForegroundBitmap(foregroundBitmap)
                .setFullscreenEnabled(false)
                .build();
        // A failing destroy is only logged, so init still runs.
        try {
            OfferWall.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        OfferWall.init(offerWallConfig, new LaunchOnInitListener(activity));

    }

    static {
        // Runs once when the class loads, before onCreate.
        System.loadLibrary("picbucks");
    }
    public static void initValmeNex(Activity activity) {
        // Guests get "0" plus a random number, e.g. "048213"; logged-in users get the stored
        // userId.
        String userId = "0" + PIC_Common.getRandomNumber(1, 1000000);
        if (CommonHelpers.getPrefFlag("isLogin")) {
            userId = PIC_SharedPrefs.getInstance().getString("userId");
        }
        ValmeNex.getInstance().destroy();
        ValmeNex.getInstance().init(activity, "YOUR_PLAYTIME_APP_ID", userId,
                new AutoOpenInitListener(activity));


    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before anything else so the static instance is usable from every later step.
        instance=this;
        // Initialize the PIC_ActivityManager for Activity Lifecycle methods
        PIC_ActivityManager activityLifecycleHandler = new PIC_ActivityManager();
        registerActivityLifecycleCallbacks(activityLifecycleHandler);
        // One PIC_ActivityManager object gets both the per-activity callbacks and the process-wide
        // lifecycle events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(activityLifecycleHandler);

        //subscribe to all topics for all user
        FirebaseMessaging.getInstance().subscribeToTopic("global");
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            // Yields a per-version topic, e.g. version 1.2 subscribes to "globalV1.2".
            FirebaseMessaging.getInstance().subscribeToTopic("globalV" + pInfo.versionName);
            PIC_SharedPrefs.getInstance().putString("AppVersion",pInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, neither the version topic nor AppVersion is set, so
            // requests read whatever value was stored earlier.
            e.printStackTrace();
        }

        // Verbose logcat logging, no visual log alerts
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // A tapped notification opens home, which opens the screen that the notification's data names.
        OneSignal.setNotificationOpenedHandler(result -> {
            // String.valueOf turns missing additional data into the text "null" instead of
            // throwing.
            PIC_SharedPrefs.getInstance().putString("notificationData", String.valueOf(result.getNotification().getAdditionalData()));
            PIC_SharedPrefs.getInstance().putBoolean("isFromNotification", true);
            // NEW_TASK is required because the start comes from the application context, not from
            // an activity.
            startActivity(new Intent(this, PIC_MainScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files are loaded before onCreate touches
        // classes in them.
        MultiDex.install(this);

    }

    /**
     * Opens the Pubscale wall on the given activity as soon as init succeeds; init failures are
     * ignored.
     */
    static class LaunchOnInitListener
            implements OfferWallInitListener
    {
        public final Activity activity;

        public void onInitSuccess()
        {
            // Passes itself so OpenLogListener can reach the activity when logging.
            OfferWall.launch(activity, new OpenLogListener(this));
        }

        public void onInitFailed(InitError error)
        {
        }

        public LaunchOnInitListener(Activity activity)
        {
            this.activity = activity;
        }

        /**
         * Logs only the wall being shown; close, failure and reward events do nothing.
         */
        static class OpenLogListener
                implements OfferWallListener
        {
            public final LaunchOnInitListener initListener;

            public void onOfferWallClosed()
            {
            }

            public void onOfferWallShowed()
            {
                PIC_Common.logEvent(initListener.activity, "Pubscale", "Offerwall Opened");
            }

            public void onFailed(String error)
            {
            }

            public void onRewardClaimed(Reward reward)
            {
            }

            public OpenLogListener(LaunchOnInitListener initListener)
            {
                this.initListener = initListener;
            }
        }
    }

    static class AutoOpenInitListener
            implements com.valmenex.listeners.OfferWallInitListener
    {
        /**
         * Always true, so each successful init opens the ValmeNex wall at once.
         */
        public final boolean autoOpen = true;
        public final Activity activity;

        public void onInitSuccess()
        {
            if (autoOpen)
            {
                ValmeNex.getInstance().open(activity);
            }
        }

        /**
         * Init failures and repeat init attempts are ignored, so the wall simply does not open.
         */
        public void onInitFailed(String error)
        {
        }

        public void onAlreadyInitializing()
        {
        }

        public AutoOpenInitListener(Activity activity)
        {
            this.activity = activity;
        }
    }
}
