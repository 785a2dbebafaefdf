package com.app.picbucks.Utils;

import android.app.Activity;
import android.os.Handler;

import com.app.picbucks.Models.MainScreen_Response;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.gson.Gson;
import com.valmenex.CommonHelpers;

import java.util.List;
import java.util.Objects;

public class PIC_AdsUtils {

    public static MaxInterstitialAd interstitialAd;
    public static MaxRewardedAd rewardedAd;

    public static boolean adShowing = false;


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

        @Override
        default void onAdFinished() {
            onAdDismiss(false);
        }
    }

    public static Activity activity;

    public static String adKey;


    public static void loadInterstitial(boolean forShow) {

        MainScreen_Response mainScreen_response = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);

        PIC_Common.isInterstitialEnabled();
        if (PIC_Common.isInterstitialEnabled()) {
            List<String> lovinInterstitialKey = mainScreen_response.getLovinInterstitialKey();
            interstitialAd = new MaxInterstitialAd(lovinInterstitialKey.get(PIC_Common.getRandomNumber(0 , lovinInterstitialKey.size())), activity);

            interstitialAd.setListener(new PIC_AdsUtils$4(forShow));
            interstitialAd.loadAd();
        }

    }


    public static void loadRewarded(boolean forShow) {
        MainScreen_Response mainScreen_response = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);
        if (PIC_Common.isRewardedEnabled()) {

            List<String> lovinRewardKey = mainScreen_response.getLovinRewardKey();
            rewardedAd = MaxRewardedAd.getInstance(lovinRewardKey.get(PIC_Common.getRandomNumber(0 , lovinRewardKey.size())), activity);

            rewardedAd.setListener(new PIC_AdsUtils$3(forShow));
            rewardedAd.loadAd();

        }


    }



    public static void showInterstitial(Activity activity, AdShownListener adShownListener) {
        try {

            Objects.toString(adShownListener);

            PIC_AdsUtils.activity = activity;
            interstitialListener = adShownListener;


            if (interstitialAd != null && interstitialAd.isReady() && !adShowing && activity != null && !activity.isFinishing()) {
                PIC_Common.showProgressLoader(activity);

                new Handler().postDelayed(new PIC_AdsUtils$2(), 1000);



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
            e.printStackTrace();
        }
    }

    public static void showRewarded(Activity activity, AdShownListener adShownListener) {
        try {
            PIC_AdsUtils.activity = activity;
            rewardedListener = adShownListener;


            if (rewardedAd != null && rewardedAd.isReady() && !adShowing && activity != null && !activity.isFinishing()) {
                PIC_Common.showProgressLoader(activity);

                new Handler().postDelayed(new PIC_AdsUtils$5(), 1000);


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



}
