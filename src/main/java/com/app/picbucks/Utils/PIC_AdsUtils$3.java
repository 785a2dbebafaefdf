package com.app.picbucks.Utils;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

class PIC_AdsUtils$3 implements MaxRewardedAdListener {

    public final boolean showOnLoad;

    public PIC_AdsUtils$3(boolean showOnLoad) {
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {}

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {}

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {}

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {

        PIC_Common.dismissProgressLoader();

        MaxRewardedAd rewardedAd = PIC_AdsUtils.rewardedAd;
        Activity activity = PIC_AdsUtils.activity;
        if (this.showOnLoad && rewardedAd != null && rewardedAd.isReady() && !PIC_AdsUtils.adShowing && activity != null && !activity.isFinishing()) {
            PIC_AdsUtils.adShowing = true;
            PIC_AdsUtils.rewardedAd.showAd();
        }
    }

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

        if (this.showOnLoad) {
            PIC_Common.handleAdFailure(PIC_AdsUtils.activity, PIC_AdsUtils.adKey);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {}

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
