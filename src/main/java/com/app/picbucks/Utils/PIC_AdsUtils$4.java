package com.app.picbucks.Utils;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.Objects;

class PIC_AdsUtils$4 implements MaxAdListener {

    public final boolean showOnLoad;

    public PIC_AdsUtils$4(boolean showOnLoad) {
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        Objects.toString(PIC_AdsUtils.interstitialAd);

        PIC_Common.dismissProgressLoader();

        MaxInterstitialAd interstitialAd = PIC_AdsUtils.interstitialAd;
        Activity activity = PIC_AdsUtils.activity;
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
    public final void onAdClicked(MaxAd ad) {
        Objects.toString(PIC_AdsUtils.interstitialAd);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Objects.toString(error);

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
