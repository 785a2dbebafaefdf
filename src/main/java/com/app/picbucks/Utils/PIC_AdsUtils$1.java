package com.app.picbucks.Utils;

class PIC_AdsUtils$1 implements Runnable {

    @Override
    public final void run() {

        PIC_Common.dismissProgressLoader();
        PIC_AdsUtils.adShowing = true;
        PIC_AdsUtils.interstitialAd.showAd();
    }
}
