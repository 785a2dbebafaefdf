package com.app.picbucks.Utils;

class PIC_AdsUtils$5 implements Runnable {

    @Override
    public final void run() {

        PIC_Common.dismissProgressLoader();
        PIC_AdsUtils.adShowing = true;
        PIC_AdsUtils.rewardedAd.showAd();
    }

    public PIC_AdsUtils$5() {}
}
