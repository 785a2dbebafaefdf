/*
 * Loads and shows AppLovin MAX interstitial and rewarded ads, keeping one ad of each kind in
 * static fields along with the activity and the callback waiting for the ad to end. The show
 * methods take one of three paths: if an ad is ready, they post a show delayed by one second
 * behind a progress loader; if no ad exists, they start a load that shows the ad when it arrives;
 * otherwise they call the callback at once. The two listener classes carry a showOnLoad flag. On
 * hide, load failure or display failure they clear adShowing, call and clear the pending callback,
 * and null the ad. On hide and display failure they also start a fresh background load. activity
 * must be set before any load, because each ad is built with it.
 */
package com.app.picbucks.Utils;

import android.app.Activity;
import android.os.Handler;

import com.app.picbucks.Models.MainScreen_Response;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.gson.Gson;
import com.valmenex.CommonHelpers;

import java.util.List;

public class PIC_AdsUtils {

    /**
     * Set by loadInterstitial and nulled by InterstitialAdListener after the ad is hidden or
     * fails, so null means no ad is loaded or loading.
     */
    public static MaxInterstitialAd interstitialAd;
    public static MaxRewardedAd rewardedAd;

    /**
     * True from the moment showAd is called until the ad is hidden or fails. While it is true, a
     * show request skips the first branch, and because the ad object is still non-null it lands in
     * the last branch, which calls its callback at once.
     */
    public static boolean adShowing = false;


    /**
     * Callback for the interstitial now pending; each end path calls it once and then nulls it, so
     * a later event cannot call it again.
     */
    public static AdShownListener interstitialListener;
    public static VideoAdShownListener interstitialVideoListener;

    public static AdShownListener rewardedListener;
    public static VideoAdShownListener rewardedVideoListener;


    public interface AdShownListener {
        void onAdFinished();
    }

    public interface VideoAdShownListener {
        void onVideoAdFinished();
    }

    /**
     * The home screen's exit callback. The ad flow reports a closed ad and a failed one alike
     * through onAdFinished, so the exit follows the ad either way.
     */
    public interface AdsCallBack extends AdShownListener {
        void onAdDismiss(boolean isRewarded);

        void onAdFailed();

        void onAdShown();

        /**
         * Maps the generic finish to onAdDismiss(false), so every end looks non-rewarded; nothing
         * in this class calls onAdFailed or onAdShown.
         */
        @Override
        default void onAdFinished() {
            onAdDismiss(false);
        }
    }

    /**
     * Each show call overwrites this, and the background reloads started from listeners reuse
     * whatever activity was stored last.
     */
    public static Activity activity;

    /**
     * Passed to PIC_Common.handleAdFailure when a load meant for showing fails; this class never
     * assigns it.
     */
    public static String adKey;


    /**
     * Reads the cached home response stored under "HomeData" and, only when interstitials are
     * enabled, builds a new ad for one key picked from getLovinInterstitialKey by
     * PIC_Common.getRandomNumber. forShow tells the listener to show the ad as soon as it loads.
     */
    public static void loadInterstitial(boolean forShow) {

        MainScreen_Response mainScreen_response = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);

        if (PIC_Common.isInterstitialEnabled()) {
            List<String> lovinInterstitialKey = mainScreen_response.getLovinInterstitialKey();
            // The previous instance is simply replaced, and the listener is attached before loadAd
            // so the load callbacks reach it.
            interstitialAd = new MaxInterstitialAd(lovinInterstitialKey.get(PIC_Common.getRandomNumber(0 , lovinInterstitialKey.size())), activity);

            interstitialAd.setListener(new InterstitialAdListener(forShow));
            interstitialAd.loadAd();
        }

    }


    /**
     * Same flow as loadInterstitial, using the rewarded keys and MaxRewardedAd.getInstance.
     */
    public static void loadRewarded(boolean forShow) {
        MainScreen_Response mainScreen_response = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);
        if (PIC_Common.isRewardedEnabled()) {

            List<String> lovinRewardKey = mainScreen_response.getLovinRewardKey();
            rewardedAd = MaxRewardedAd.getInstance(lovinRewardKey.get(PIC_Common.getRandomNumber(0 , lovinRewardKey.size())), activity);

            rewardedAd.setListener(new RewardedAdListener(forShow));
            rewardedAd.loadAd();

        }


    }



    /**
     * Example outcomes: an ad is ready and none is showing, so the loader appears and the ad shows
     * after 1000 ms. No ad object exists and interstitials are on, so the loader appears and a
     * load with forShow true shows the ad in onAdLoaded. Otherwise (still loading, already
     * showing, activity finishing, or interstitials off) the callback runs immediately.
     */
    public static void showInterstitial(Activity activity, AdShownListener adShownListener) {
        try {

            PIC_AdsUtils.activity = activity;
            // Stored before branching so whichever callback ends the flow can reach it.
            interstitialListener = adShownListener;


            if (interstitialAd != null && interstitialAd.isReady() && !adShowing && activity != null && !activity.isFinishing()) {
                PIC_Common.showProgressLoader(activity);

                // new Handler() binds to the calling thread's Looper, so this must be called on a
                // thread that has one; the loader stays up for the second before the runnable
                // dismisses it.
                new Handler().postDelayed(new ShowInterstitialRunnable(), 1000);



            } else if (interstitialAd == null && PIC_Common.isInterstitialEnabled()) {
                PIC_Common.showProgressLoader(activity);
                loadInterstitial(true);
            } else {
                if (interstitialListener != null) {
                    interstitialListener.onAdFinished();
                    interstitialListener = null;
                }
            }

        } catch (Exception e) {
            // The exception is only printed, and this method then does not call the callback
            // itself.
            e.printStackTrace();
        }
    }

    /**
     * Mirror of showInterstitial for the rewarded ad, using rewardedListener and the rewarded
     * enabled flag.
     */
    public static void showRewarded(Activity activity, AdShownListener adShownListener) {
        try {
            PIC_AdsUtils.activity = activity;
            rewardedListener = adShownListener;


            if (rewardedAd != null && rewardedAd.isReady() && !adShowing && activity != null && !activity.isFinishing()) {
                PIC_Common.showProgressLoader(activity);

                new Handler().postDelayed(new ShowRewardedRunnable(), 1000);


            } else if (rewardedAd == null && PIC_Common.isRewardedEnabled()) {
                PIC_Common.showProgressLoader(activity);
                loadRewarded(true);
            } else {
                if (rewardedListener != null) {
                    rewardedListener.onAdFinished();
                    rewardedListener = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class ShowInterstitialRunnable implements Runnable {

        /**
         * Runs after the one-second delay without rechecking readiness; it sets adShowing before
         * showAd so a show request arriving meanwhile falls through to its callback.
         */
        @Override
        public final void run() {

            PIC_Common.dismissProgressLoader();
            PIC_AdsUtils.adShowing = true;
            PIC_AdsUtils.interstitialAd.showAd();
        }

        public ShowInterstitialRunnable() {}
    }

    /**
     * The reward callbacks are empty, so the flow ends the same way whether or not the user earned
     * the reward.
     */
    static class RewardedAdListener implements MaxRewardedAdListener {

        public final boolean showOnLoad;

        public RewardedAdListener(boolean showOnLoad) {
            this.showOnLoad = showOnLoad;
        }

        @Override
        public final void onRewardedVideoStarted(MaxAd ad) {}

        @Override
        public final void onRewardedVideoCompleted(MaxAd ad) {}

        @Override
        public final void onUserRewarded(MaxAd ad, MaxReward reward) {}

        /**
         * The ready and activity checks are repeated here because the load may finish after the
         * user has left or another ad has started.
         */
        @Override
        public final void onAdLoaded(final MaxAd maxAd) {

            PIC_Common.dismissProgressLoader();

            if (this.showOnLoad && rewardedAd != null && rewardedAd.isReady() && !PIC_AdsUtils.adShowing && activity != null && !activity.isFinishing()) {
                PIC_AdsUtils.adShowing = true;
                PIC_AdsUtils.rewardedAd.showAd();
            }
        }

        /**
         * Unlike hide and display failure, this path starts no reload; nulling the ad lets the
         * next show call start one through its load branch.
         */
        @Override
        public final void onAdLoadFailed(String adUnitId, MaxError error) {
            PIC_Common.dismissProgressLoader();
            PIC_AdsUtils.adShowing = false;
            if (PIC_AdsUtils.rewardedListener != null) {
                PIC_AdsUtils.rewardedListener.onAdFinished();
                PIC_AdsUtils.rewardedListener = null;
            }
            if (PIC_AdsUtils.rewardedVideoListener != null) {
                PIC_AdsUtils.rewardedVideoListener.onVideoAdFinished();
                PIC_AdsUtils.rewardedVideoListener = null;
            }
            PIC_AdsUtils.rewardedAd = null;

            // Only a load meant for showing reports through handleAdFailure; background reloads
            // fail silently.
            if (this.showOnLoad) {
                PIC_Common.handleAdFailure(PIC_AdsUtils.activity, PIC_AdsUtils.adKey);
            }
        }

        @Override
        public final void onAdDisplayed(MaxAd ad) {}

        /**
         * After the callbacks run, a background load (forShow false) prepares the next ad so a
         * later show finds it ready.
         */
        @Override
        public final void onAdHidden(MaxAd maxAd) {
            PIC_AdsUtils.adShowing = false;
            if (PIC_AdsUtils.rewardedListener != null) {
                PIC_AdsUtils.rewardedListener.onAdFinished();
                PIC_AdsUtils.rewardedListener = null;
            }
            if (PIC_AdsUtils.rewardedVideoListener != null) {
                PIC_AdsUtils.rewardedVideoListener.onVideoAdFinished();
                PIC_AdsUtils.rewardedVideoListener = null;
            }
            PIC_AdsUtils.rewardedAd = null;
            PIC_AdsUtils.loadRewarded(false);
        }

        @Override
        public final void onAdClicked(MaxAd ad) {}

        /**
         * Reports and clears the same way as a hide, then reloads in the background.
         */
        @Override
        public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
            PIC_AdsUtils.adShowing = false;
            if (PIC_AdsUtils.rewardedListener != null) {
                PIC_AdsUtils.rewardedListener.onAdFinished();
                PIC_AdsUtils.rewardedListener = null;
            }
            if (PIC_AdsUtils.rewardedVideoListener != null) {
                PIC_AdsUtils.rewardedVideoListener.onVideoAdFinished();
                PIC_AdsUtils.rewardedVideoListener = null;
            }
            PIC_AdsUtils.rewardedAd = null;

            if (this.showOnLoad) {
                PIC_Common.handleAdFailure(PIC_AdsUtils.activity, PIC_AdsUtils.adKey);
            }
            PIC_AdsUtils.loadRewarded(false);
        }

    }

    /**
     * Same state handling as RewardedAdListener, but for interstitialAd and its two callbacks.
     */
    static class InterstitialAdListener implements MaxAdListener {

        public final boolean showOnLoad;

        public InterstitialAdListener(boolean showOnLoad) {
            this.showOnLoad = showOnLoad;
        }

        @Override
        public final void onAdLoaded(final MaxAd maxAd) {
            PIC_Common.dismissProgressLoader();

            if (this.showOnLoad && interstitialAd != null && interstitialAd.isReady() && !PIC_AdsUtils.adShowing && activity != null && !activity.isFinishing()) {
                PIC_AdsUtils.adShowing = true;
                PIC_AdsUtils.interstitialAd.showAd();
            }
        }

        @Override
        public final void onAdDisplayed(MaxAd ad) {}

        @Override
        public final void onAdHidden(MaxAd maxAd) {

            PIC_Common.dismissProgressLoader();
            PIC_AdsUtils.adShowing = false;
            if (PIC_AdsUtils.interstitialListener != null) {
                PIC_AdsUtils.interstitialListener.onAdFinished();
                PIC_AdsUtils.interstitialListener = null;
            }
            if (PIC_AdsUtils.interstitialVideoListener != null) {
                PIC_AdsUtils.interstitialVideoListener.onVideoAdFinished();
                PIC_AdsUtils.interstitialVideoListener = null;
            }
            PIC_AdsUtils.interstitialAd = null;
            PIC_AdsUtils.loadInterstitial(false);
        }

        @Override
        public final void onAdClicked(MaxAd ad) {}

        /**
         * No reload on load failure; the null ad makes the next showInterstitial load again with
         * forShow true.
         */
        @Override
        public final void onAdLoadFailed(String adUnitId, MaxError error) {
            PIC_Common.dismissProgressLoader();
            PIC_AdsUtils.adShowing = false;
            if (PIC_AdsUtils.interstitialListener != null) {
                PIC_AdsUtils.interstitialListener.onAdFinished();
                PIC_AdsUtils.interstitialListener = null;
            }
            if (PIC_AdsUtils.interstitialVideoListener != null) {
                PIC_AdsUtils.interstitialVideoListener.onVideoAdFinished();
                PIC_AdsUtils.interstitialVideoListener = null;
            }
            PIC_AdsUtils.interstitialAd = null;

            if (this.showOnLoad) {
                PIC_Common.handleAdFailure(PIC_AdsUtils.activity, PIC_AdsUtils.adKey);
            }
        }

        /**
         * Display failure, unlike load failure, also starts a background reload after reporting.
         */
        @Override
        public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
            PIC_AdsUtils.adShowing = false;
            if (PIC_AdsUtils.interstitialListener != null) {
                PIC_AdsUtils.interstitialListener.onAdFinished();
                PIC_AdsUtils.interstitialListener = null;
            }
            if (PIC_AdsUtils.interstitialVideoListener != null) {
                PIC_AdsUtils.interstitialVideoListener.onVideoAdFinished();
                PIC_AdsUtils.interstitialVideoListener = null;
            }
            PIC_AdsUtils.interstitialAd = null;

            if (this.showOnLoad) {
                PIC_Common.handleAdFailure(PIC_AdsUtils.activity, PIC_AdsUtils.adKey);
            }

            PIC_AdsUtils.loadInterstitial(false);
        }

    }

    /**
     * Same as ShowInterstitialRunnable but for the rewarded ad, again without a readiness recheck.
     */
    static class ShowRewardedRunnable implements Runnable {

        @Override
        public final void run() {

            PIC_Common.dismissProgressLoader();
            PIC_AdsUtils.adShowing = true;
            PIC_AdsUtils.rewardedAd.showAd();
        }

        public ShowRewardedRunnable() {}
    }
}
